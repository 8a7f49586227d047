/*
 * Holds typed handles to the views of the fragment_battery_info layout, plus a slot for a
 * BatteryViewModel, and offers static factories that create the object. inflate builds a new view
 * tree from that layout, and bind wraps a view that was already inflated from it. Each overload
 * ends in a ViewDataBinding helper with a binding component, which is the default one unless the
 * caller passes another. A concrete subclass supplies setViewModel, and the base class stores the
 * value in mViewModel so that getViewModel can return it.
 */
package app.com.kickass.databinding;

import activity.battery.BatteryViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.com.kickass.R;

import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentBatteryInfoBinding extends ViewDataBinding {
  @NonNull
  public final LayoutBatteryValueBinding baLayoutBatteryHealth;

  @NonNull
  public final LayoutBatteryValueBinding baLayoutCell1;

  @NonNull
  public final LayoutBatteryValueBinding baLayoutCell2;

  @NonNull
  public final LayoutBatteryValueBinding baLayoutCell3;

  @NonNull
  public final LayoutBatteryValueBinding baLayoutCell4;

  @NonNull
  public final LayoutBatteryValueBinding baLayoutCycles;

  @NonNull
  public final LayoutBatteryValueBinding baLayoutRatedCapacity;

  @NonNull
  public final LayoutBatteryValueBinding baLayoutSerial;

  @NonNull
  public final ImageView batteryIvLogo;

  /**
   * The four guidelines are layout anchors only; nothing in this class reads or changes them.
   */
  @NonNull
  public final Guideline btDashboardGlBottom;

  @NonNull
  public final Guideline btDashboardGlEnd;

  @NonNull
  public final Guideline btDashboardGlStart;

  @NonNull
  public final Guideline btDashboardGlTop;

  @NonNull
  public final MaterialTextView layoutBaValueTvTempLeft;

  @Bindable
  protected BatteryViewModel mViewModel;

  /**
   * _localFieldCount goes straight to the superclass, which sizes its table of observed fields
   * from it; the fields are final and are assigned only here, so every view must already be
   * resolved when this runs.
   */
  protected FragmentBatteryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBatteryValueBinding baLayoutBatteryHealth,
      LayoutBatteryValueBinding baLayoutCell1, LayoutBatteryValueBinding baLayoutCell2,
      LayoutBatteryValueBinding baLayoutCell3, LayoutBatteryValueBinding baLayoutCell4,
      LayoutBatteryValueBinding baLayoutCycles, LayoutBatteryValueBinding baLayoutRatedCapacity,
      LayoutBatteryValueBinding baLayoutSerial, ImageView batteryIvLogo,
      Guideline btDashboardGlBottom, Guideline btDashboardGlEnd, Guideline btDashboardGlStart,
      Guideline btDashboardGlTop, MaterialTextView layoutBaValueTvTempLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baLayoutBatteryHealth = baLayoutBatteryHealth;
    this.baLayoutCell1 = baLayoutCell1;
    this.baLayoutCell2 = baLayoutCell2;
    this.baLayoutCell3 = baLayoutCell3;
    this.baLayoutCell4 = baLayoutCell4;
    this.baLayoutCycles = baLayoutCycles;
    this.baLayoutRatedCapacity = baLayoutRatedCapacity;
    this.baLayoutSerial = baLayoutSerial;
    this.batteryIvLogo = batteryIvLogo;
    this.btDashboardGlBottom = btDashboardGlBottom;
    this.btDashboardGlEnd = btDashboardGlEnd;
    this.btDashboardGlStart = btDashboardGlStart;
    this.btDashboardGlTop = btDashboardGlTop;
    this.layoutBaValueTvTempLeft = layoutBaValueTvTempLeft;
  }

  /**
   * Subclasses decide how a new view model is stored and whether it triggers a rebind; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable BatteryViewModel viewModel);

  @Nullable
  public BatteryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root can still supply
    // layout parameters without becoming the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBatteryInfoBinding>inflateInternal(inflater, R.layout.fragment_battery_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBatteryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is detached and has no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBatteryInfoBinding>inflateInternal(inflater, R.layout.fragment_battery_info, null, false, component);
  }

  public static FragmentBatteryInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBatteryInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the fragment_battery_info layout, because the cast relies on the
    // binding created for that layout being this type.
    return (FragmentBatteryInfoBinding)bind(component, view, R.layout.fragment_battery_info);
  }
}
