/*
 * Exposes the label and status variables of R.layout.layout_info_value through getters over
 * protected fields, and creates bindings by inflating the layout or by attaching to a view already
 * inflated from it. In the subclass, each setter writes its field, marks it dirty and schedules a
 * rebind that copies the value into a text view. The factories without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind, keyed by the layout id.
 */
package app.com.kickass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.com.kickass.R;

/**
 * Binding for layout_info_value, a label and its value. Its two nullable string variables are label
 * and status; the matching setters are abstract.
 */
public abstract class LayoutInfoValueBinding extends ViewDataBinding {
  /**
   * Read by the subclass's executeBindings on the pass after setLabel; a null value leaves the
   * label view empty.
   */
  @Bindable
  protected String mLabel;

  @Bindable
  protected String mStatus;

  protected LayoutInfoValueBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLabel(@Nullable String label);

  /**
   * Returns the last value given to setLabel, which can differ from the text on screen until the
   * pending rebind runs.
   */
  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setStatus(@Nullable String status);

  @Nullable
  public String getStatus() {
    return mStatus;
  }

  @NonNull
  public static LayoutInfoValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInfoValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutInfoValueBinding>inflateInternal(inflater, R.layout.layout_info_value, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInfoValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInfoValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutInfoValueBinding>inflateInternal(inflater, R.layout.layout_info_value, null, false, component);
  }

  /**
   * The view must be the root of a layout_info_value inflation, since the lookup is keyed by that
   * layout id.
   */
  public static LayoutInfoValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInfoValueBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutInfoValueBinding)bind(component, view, R.layout.layout_info_value);
  }
}
