/*
 * Declares the view handles and four bindable strings for the layout_dual_temperature layout: two
 * temperatures and two fan statuses. The layout exposes nine views (five guidelines and four text
 * views), and the constructor stores each as a final field. The static inflate and bind methods
 * without a component pass DataBindingUtil's default component to the Object-typed overloads.
 * Those overloads call ViewDataBinding.inflateInternal or bind with this layout's id. Subclasses
 * implement the four setters, and the getters return the stored fields unchanged.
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

public abstract class LayoutDualTemperatureBinding extends ViewDataBinding {
  /**
   * The guidelines are only held here. In the subclass shown, executeBindings writes only
   * layoutDualTvTempLeft and layoutDualTvTempRight among these views.
   */
  @NonNull
  public final Guideline layoutDualBottom;

  @NonNull
  public final Guideline layoutDualEnd;

  @NonNull
  public final Guideline layoutDualMiddle;

  @NonNull
  public final Guideline layoutDualStart;

  @NonNull
  public final Guideline layoutDualTop;

  @NonNull
  public final MaterialTextView layoutDualTvTempLeft;

  @NonNull
  public final MaterialTextView layoutDualTvTempLeftLabel;

  @NonNull
  public final MaterialTextView layoutDualTvTempLeftRight;

  @NonNull
  public final MaterialTextView layoutDualTvTempRight;

  /**
   * The temperature strings are shown as given. The subclass shown replaces a side's temperature
   * with "--" when that side's fan status is "FAN_OFF".
   */
  @Bindable
  protected String mTempRight;

  @Bindable
  protected String mTempLeft;

  /**
   * The fan statuses are compared to "FAN_OFF" and also passed to
   * IImageViewBinding.setImageFromFan. A null status is not treated as off.
   */
  @Bindable
  protected String mFanLeftStatus;

  @Bindable
  protected String mFanRightStatus;

  /**
   * The subclass passes 0 for _localFieldCount, since none of the four strings is observed for
   * field changes.
   */
  protected LayoutDualTemperatureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline layoutDualBottom, Guideline layoutDualEnd,
      Guideline layoutDualMiddle, Guideline layoutDualStart, Guideline layoutDualTop,
      MaterialTextView layoutDualTvTempLeft, MaterialTextView layoutDualTvTempLeftLabel,
      MaterialTextView layoutDualTvTempLeftRight, MaterialTextView layoutDualTvTempRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDualBottom = layoutDualBottom;
    this.layoutDualEnd = layoutDualEnd;
    this.layoutDualMiddle = layoutDualMiddle;
    this.layoutDualStart = layoutDualStart;
    this.layoutDualTop = layoutDualTop;
    this.layoutDualTvTempLeft = layoutDualTvTempLeft;
    this.layoutDualTvTempLeftLabel = layoutDualTvTempLeftLabel;
    this.layoutDualTvTempLeftRight = layoutDualTvTempLeftRight;
    this.layoutDualTvTempRight = layoutDualTvTempRight;
  }

  public abstract void setTempRight(@Nullable String TempRight);

  @Nullable
  public String getTempRight() {
    return mTempRight;
  }

  public abstract void setTempLeft(@Nullable String TempLeft);

  @Nullable
  public String getTempLeft() {
    return mTempLeft;
  }

  public abstract void setFanLeftStatus(@Nullable String FanLeftStatus);

  @Nullable
  public String getFanLeftStatus() {
    return mFanLeftStatus;
  }

  public abstract void setFanRightStatus(@Nullable String FanRightStatus);

  @Nullable
  public String getFanRightStatus() {
    return mFanRightStatus;
  }

  @NonNull
  public static LayoutDualTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which the subclass constructor requires to be non-null for its
    // image binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_dual_temperature, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutDualTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDualTemperatureBinding>inflateInternal(inflater, R.layout.layout_dual_temperature, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDualTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add the returned root view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_dual_temperature, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutDualTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDualTemperatureBinding>inflateInternal(inflater, R.layout.layout_dual_temperature, null, false, component);
  }

  @NonNull
  public static LayoutDualTemperatureBinding bind(@NonNull View view) {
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
  public static LayoutDualTemperatureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a layout_dual_temperature layout.
    return (LayoutDualTemperatureBinding)bind(component, view, R.layout.layout_dual_temperature);
  }
}
