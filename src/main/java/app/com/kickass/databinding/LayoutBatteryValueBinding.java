/*
 * Binding for layout_battery_value. It exposes four guidelines, a label text view and a value text
 * view, along with two bindable String variables, label and desc. The getters return the stored
 * fields directly; the abstract setters belong to a concrete subclass, which decides which view
 * each string reaches and when it is redrawn. inflate builds the tree from
 * R.layout.layout_battery_value, with or without a parent, and bind wraps a tree already inflated
 * from that layout.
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

public abstract class LayoutBatteryValueBinding extends ViewDataBinding {
  /**
   * These share their names with the guideline fields of LayoutBatteryCurrentBinding, but they
   * belong to a separate layout and class.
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
  public final MaterialTextView layoutBaValueTvLabel;

  @NonNull
  public final MaterialTextView layoutBaValueTvValue;

  /**
   * Null until a subclass setter stores a value; getLabel returns whatever was last stored.
   */
  @Bindable
  protected String mLabel;

  /**
   * Like mLabel, this holds whatever the last setDesc call stored, null included.
   */
  @Bindable
  protected String mDesc;

  /**
   * The four Guideline arguments share one type, so passing them out of the order bottom, end,
   * start, top still compiles. The two text views follow, label before value.
   */
  protected LayoutBatteryValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline layoutBaValueBottom, Guideline layoutBaValueEnd, Guideline layoutBaValueStart,
      Guideline layoutBaValueTop, MaterialTextView layoutBaValueTvLabel,
      MaterialTextView layoutBaValueTvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBaValueBottom = layoutBaValueBottom;
    this.layoutBaValueEnd = layoutBaValueEnd;
    this.layoutBaValueStart = layoutBaValueStart;
    this.layoutBaValueTop = layoutBaValueTop;
    this.layoutBaValueTvLabel = layoutBaValueTvLabel;
    this.layoutBaValueTvValue = layoutBaValueTvValue;
  }

  /**
   * Abstract, so the subclass decides whether storing a label marks a view dirty.
   */
  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setDesc(@Nullable String desc);

  @Nullable
  public String getDesc() {
    return mDesc;
  }

  @NonNull
  public static LayoutBatteryValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBatteryValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned root itself.
    return ViewDataBinding.<LayoutBatteryValueBinding>inflateInternal(inflater, R.layout.layout_battery_value, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBatteryValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBatteryValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach getRoot() before layout params apply.
    return ViewDataBinding.<LayoutBatteryValueBinding>inflateInternal(inflater, R.layout.layout_battery_value, null, false, component);
  }

  public static LayoutBatteryValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBatteryValueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout_battery_value inflation.
    return (LayoutBatteryValueBinding)bind(component, view, R.layout.layout_battery_value);
  }
}
