/*
 * Declares the view handles and the two bindable strings for the layout_battery_value_linear
 * layout, plus the static entry points that inflate that layout or attach to an inflated one. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * Object-typed overloads. Those overloads hand off to ViewDataBinding.inflateInternal or bind,
 * using this layout's resource id. Subclasses supply the setters, and the getters only read back
 * the protected fields.
 */
package app.com.kickass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.com.kickass.R;

import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutBatteryValueLinearBinding extends ViewDataBinding {
  /**
   * The four guidelines and two text views are set once by the constructor and are final, so the
   * handles stay fixed for the life of the binding.
   */
  @NonNull
  public final Guideline layoutBaValueBottom;

  @NonNull
  public final Guideline layoutBaValueEnd;

  @NonNull
  public final Guideline layoutBaValueStart;

  @NonNull
  public final Guideline layoutBaValueTop;

  @NonNull
  public final MaterialTextView layoutBaValueTvLinear;

  @NonNull
  public final MaterialTextView layoutBaValueTvLinearValue;

  /**
   * Holds the value last passed to setLabel, which getLabel returns unchanged. The subclass shown
   * assigns it only in that setter, so it stays null until then.
   */
  @Bindable
  protected String mLabel;

  @Bindable
  protected String mDesc;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The subclass shown passes 0, and its
   * onFieldChange always returns false.
   */
  protected LayoutBatteryValueLinearBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline layoutBaValueBottom, Guideline layoutBaValueEnd,
      Guideline layoutBaValueStart, Guideline layoutBaValueTop,
      MaterialTextView layoutBaValueTvLinear, MaterialTextView layoutBaValueTvLinearValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBaValueBottom = layoutBaValueBottom;
    this.layoutBaValueEnd = layoutBaValueEnd;
    this.layoutBaValueStart = layoutBaValueStart;
    this.layoutBaValueTop = layoutBaValueTop;
    this.layoutBaValueTvLinear = layoutBaValueTvLinear;
    this.layoutBaValueTvLinearValue = layoutBaValueTvLinearValue;
  }

  public abstract void setLabel(@Nullable String Label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setDesc(@Nullable String Desc);

  @Nullable
  public String getDesc() {
    return mDesc;
  }

  @NonNull
  public static LayoutBatteryValueLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot work as in LayoutInflater.inflate: root supplies layout params, and it
    // also becomes the parent when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_battery_value_linear, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutBatteryValueLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBatteryValueLinearBinding>inflateInternal(inflater, R.layout.layout_battery_value_linear, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBatteryValueLinearBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_battery_value_linear, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutBatteryValueLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBatteryValueLinearBinding>inflateInternal(inflater, R.layout.layout_battery_value_linear, null, false, component);
  }

  @NonNull
  public static LayoutBatteryValueLinearBinding bind(@NonNull View view) {
    // The cast in the Object-typed overload relies on view being the root of a
    // layout_battery_value_linear layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static LayoutBatteryValueLinearBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutBatteryValueLinearBinding)bind(component, view, R.layout.layout_battery_value_linear);
  }
}
