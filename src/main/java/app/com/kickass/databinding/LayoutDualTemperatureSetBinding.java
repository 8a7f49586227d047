/*
 * Declares the binding type for R.layout.layout_dual_temperature_set: it carries one
 * BottomViewModel variable, declares no view fields and offers the usual inflate and bind
 * factories. The public factories pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take a component. Those overloads call ViewDataBinding.inflateInternal or bind
 * with this layout's id. The subclass stores the model in setViewModel without scheduling a
 * rebind.
 */
package app.com.kickass.databinding;

import activity.fridge.ui.BottomViewModel;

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
 * Binding for layout_dual_temperature_set, included in the settings page, which hands it the view
 * model.
 */
public abstract class LayoutDualTemperatureSetBinding extends ViewDataBinding {
  /**
   * Set through setViewModel, or through setVariable with BR.viewModel; getViewModel returns null
   * until then.
   */
  @Bindable
  protected BottomViewModel mViewModel;

  /**
   * No view references are passed, since the layout maps no views by id; the subclass keeps only
   * the root.
   */
  protected LayoutDualTemperatureSetBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable BottomViewModel viewModel);

  @Nullable
  public BottomViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout parameters.
   */
  @NonNull
  public static LayoutDualTemperatureSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDualTemperatureSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDualTemperatureSetBinding>inflateInternal(inflater, R.layout.layout_dual_temperature_set, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDualTemperatureSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDualTemperatureSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDualTemperatureSetBinding>inflateInternal(inflater, R.layout.layout_dual_temperature_set, null, false, component);
  }

  public static LayoutDualTemperatureSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns a binding for a view already inflated from this layout, because bind looks the view up
   * by R.layout.layout_dual_temperature_set.
   */
  @Deprecated
  public static LayoutDualTemperatureSetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutDualTemperatureSetBinding)bind(component, view, R.layout.layout_dual_temperature_set);
  }
}
