/*
 * Binding for layout_battery_current. It exposes four guidelines, two text views, and two bindable
 * variables: a String label and an Integer current. The getters here only return the stored
 * fields; the abstract setters are implemented by a concrete subclass, which decides how the text
 * views are refreshed. Instances come from inflate, which builds the tree from
 * R.layout.layout_battery_current, or from bind, which wraps a tree that already exists.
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

public abstract class LayoutBatteryCurrentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline layoutBaValueBottom;

  @NonNull
  public final Guideline layoutBaValueEnd;

  @NonNull
  public final Guideline layoutBaValueStart;

  @NonNull
  public final Guideline layoutBaValueTop;

  /**
   * Despite its TempLeft name, this view receives the label text in the shown subclass, while
   * layoutBaValueTvTempLeftLabel receives the current value.
   */
  @NonNull
  public final MaterialTextView layoutBaValueTvTempLeft;

  @NonNull
  public final MaterialTextView layoutBaValueTvTempLeftLabel;

  @Bindable
  protected String mLabel;

  /**
   * A boxed Integer, so it is null until a value is set, and getCurrent then returns null rather
   * than zero.
   */
  @Bindable
  protected Integer mCurrent;

  /**
   * The four Guideline arguments share one type and must keep the order bottom, end, start, top.
   * The two text views follow, the value view before its label view.
   */
  protected LayoutBatteryCurrentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline layoutBaValueBottom, Guideline layoutBaValueEnd, Guideline layoutBaValueStart,
      Guideline layoutBaValueTop, MaterialTextView layoutBaValueTvTempLeft,
      MaterialTextView layoutBaValueTvTempLeftLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBaValueBottom = layoutBaValueBottom;
    this.layoutBaValueEnd = layoutBaValueEnd;
    this.layoutBaValueStart = layoutBaValueStart;
    this.layoutBaValueTop = layoutBaValueTop;
    this.layoutBaValueTvTempLeft = layoutBaValueTvTempLeft;
    this.layoutBaValueTvTempLeftLabel = layoutBaValueTvTempLeftLabel;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  /**
   * Takes a boxed value. Null is allowed, and the subclass decides what the view shows for it.
   */
  public abstract void setCurrent(@Nullable Integer current);

  @Nullable
  public Integer getCurrent() {
    return mCurrent;
  }

  @NonNull
  public static LayoutBatteryCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBatteryCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBatteryCurrentBinding>inflateInternal(inflater, R.layout.layout_battery_current, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBatteryCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBatteryCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach getRoot() before layout params apply.
    return ViewDataBinding.<LayoutBatteryCurrentBinding>inflateInternal(inflater, R.layout.layout_battery_current, null, false, component);
  }

  public static LayoutBatteryCurrentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBatteryCurrentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout_battery_current inflation.
    return (LayoutBatteryCurrentBinding)bind(component, view, R.layout.layout_battery_current);
  }
}
