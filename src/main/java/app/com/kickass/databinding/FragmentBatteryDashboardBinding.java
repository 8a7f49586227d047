/*
 * Holds typed references to the views of the fragment_battery_dashboard layout, including nested
 * bindings for included layouts, plus a BatteryViewModel variable. It also offers static factories
 * that inflate that layout or attach to an existing root. The factories end in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_battery_dashboard, which builds
 * the concrete subclass; that subclass implements setViewModel and so decides what a new model
 * updates.
 */
package app.com.kickass.databinding;

import activity.battery.BatteryViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.com.kickass.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class FragmentBatteryDashboardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView baLabelTvState;

  /**
   * These nested bindings come from included layouts. The four LayoutBatteryValueBinding fields
   * share one layout and the two LayoutBatteryValueLinearBinding fields share another, yet each
   * instance has its own views and variables.
   */
  @NonNull
  public final LayoutBatteryValueBinding baLayoutCurrent;

  @NonNull
  public final LayoutBatteryValueBinding baLayoutStatus;

  @NonNull
  public final LayoutBatteryValueBinding baLayoutTemp;

  @NonNull
  public final LayoutBatteryValueLinearBinding baLayoutTimeToEmpty;

  @NonNull
  public final LayoutBatteryValueLinearBinding baLayoutTimeToNull;

  @NonNull
  public final LayoutBatteryValueBinding baLayoutVoltage;

  /**
   * Circular progress bar from an external library; this class only holds the reference and sets
   * no value on it.
   */
  @NonNull
  public final CircularProgressBar baProgressCharge;

  @NonNull
  public final MaterialTextView baTvPercentage;

  @NonNull
  public final ImageView batteryIvLogo;

  @NonNull
  public final MaterialCardView btCvState;

  @NonNull
  public final Guideline btDashboardGlBottom;

  @NonNull
  public final Guideline btDashboardGlEnd;

  @NonNull
  public final Guideline btDashboardGlStart;

  @NonNull
  public final Guideline btDashboardGlTop;

  @NonNull
  public final AppCompatTextView btDashboardTvLabelTitle;

  /**
   * Stays null until setViewModel runs; getViewModel returns it exactly as stored.
   */
  @Bindable
  protected BatteryViewModel mViewModel;

  /**
   * Called only by a subclass with views already located in the inflated layout; the nested
   * bindings must exist before this call because the fields are final.
   */
  protected FragmentBatteryDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView baLabelTvState, LayoutBatteryValueBinding baLayoutCurrent,
      LayoutBatteryValueBinding baLayoutStatus, LayoutBatteryValueBinding baLayoutTemp,
      LayoutBatteryValueLinearBinding baLayoutTimeToEmpty,
      LayoutBatteryValueLinearBinding baLayoutTimeToNull, LayoutBatteryValueBinding baLayoutVoltage,
      CircularProgressBar baProgressCharge, MaterialTextView baTvPercentage,
      ImageView batteryIvLogo, MaterialCardView btCvState, Guideline btDashboardGlBottom,
      Guideline btDashboardGlEnd, Guideline btDashboardGlStart, Guideline btDashboardGlTop,
      AppCompatTextView btDashboardTvLabelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baLabelTvState = baLabelTvState;
    this.baLayoutCurrent = baLayoutCurrent;
    this.baLayoutStatus = baLayoutStatus;
    this.baLayoutTemp = baLayoutTemp;
    this.baLayoutTimeToEmpty = baLayoutTimeToEmpty;
    this.baLayoutTimeToNull = baLayoutTimeToNull;
    this.baLayoutVoltage = baLayoutVoltage;
    this.baProgressCharge = baProgressCharge;
    this.baTvPercentage = baTvPercentage;
    this.batteryIvLogo = batteryIvLogo;
    this.btCvState = btCvState;
    this.btDashboardGlBottom = btDashboardGlBottom;
    this.btDashboardGlEnd = btDashboardGlEnd;
    this.btDashboardGlStart = btDashboardGlStart;
    this.btDashboardGlTop = btDashboardGlTop;
    this.btDashboardTvLabelTitle = btDashboardTvLabelTitle;
  }

  public abstract void setViewModel(@Nullable BatteryViewModel viewModel);

  @Nullable
  public BatteryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default DataBindingComponent. With attachToRoot false, root supplies only layout
   * parameters, and the returned binding's root is not added to it.
   */
  @NonNull
  public static FragmentBatteryDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is handed on to the subclass as its DataBindingComponent; the signature
   * accepts null.
   */
  @NonNull
  @Deprecated
  public static FragmentBatteryDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBatteryDashboardBinding>inflateInternal(inflater, R.layout.fragment_battery_dashboard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static FragmentBatteryDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBatteryDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBatteryDashboardBinding>inflateInternal(inflater, R.layout.fragment_battery_dashboard, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_battery_dashboard layout; the inherited bind
   * returns a general binding that is cast here.
   */
  public static FragmentBatteryDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBatteryDashboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBatteryDashboardBinding)bind(component, view, R.layout.fragment_battery_dashboard);
  }
}
