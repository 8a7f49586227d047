/*
 * Holds typed handles to the views of the fragment_battery_info settings layout, the
 * fragment_battery_setting layout, and declares two bindable variables, a View and a
 * BatteryViewModel. Static factories either inflate that layout into a new tree or bind a view
 * already inflated from it, using the default binding component unless one is passed. Each factory
 * ends in a ViewDataBinding helper that creates the concrete subclass. That subclass implements
 * both setters, and the getters here return whatever was last stored in mView and mViewModel.
 */
package app.com.kickass.databinding;

import activity.battery.BatteryViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.com.kickass.R;

import com.google.android.material.card.MaterialCardView;

public abstract class FragmentBatterySettingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView settingCvBatteryProtection;

  @NonNull
  public final MaterialCardView settingCvTemperature;

  /**
   * The four guidelines only position other views and are never touched here.
   */
  @NonNull
  public final Guideline settingGlBottom;

  @NonNull
  public final Guideline settingGlEnd;

  @NonNull
  public final Guideline settingGlStart;

  @NonNull
  public final Guideline settingGlTop;

  @NonNull
  public final ImageView settingIvLogo;

  /**
   * Together with settingRgTemperature, these two buttons form the temperature-unit choice; click
   * handling and enabled state are attached in the subclass.
   */
  @NonNull
  public final AppCompatRadioButton settingRadioCelsius;

  @NonNull
  public final AppCompatRadioButton settingRadioFahrenheit;

  @NonNull
  public final RadioGroup settingRgTemperature;

  @NonNull
  public final AppCompatTextView settingTvBatteryProtection;

  @NonNull
  public final AppCompatTextView settingTvTemperature;

  /**
   * warningBar and warningLst are separate handles: the bar is a container, and the list shows
   * items through whatever adapter the caller sets.
   */
  @NonNull
  public final ConstraintLayout warningBar;

  @NonNull
  public final RecyclerView warningLst;

  @Bindable
  protected View mView;

  @Bindable
  protected BatteryViewModel mViewModel;

  /**
   * _localFieldCount is forwarded to the superclass to size its observed-field table; the final
   * view fields are assigned only here, so all of them must already be resolved.
   */
  protected FragmentBatterySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView settingCvBatteryProtection, MaterialCardView settingCvTemperature,
      Guideline settingGlBottom, Guideline settingGlEnd, Guideline settingGlStart,
      Guideline settingGlTop, ImageView settingIvLogo, AppCompatRadioButton settingRadioCelsius,
      AppCompatRadioButton settingRadioFahrenheit, RadioGroup settingRgTemperature,
      AppCompatTextView settingTvBatteryProtection, AppCompatTextView settingTvTemperature,
      ConstraintLayout warningBar, RecyclerView warningLst) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingCvBatteryProtection = settingCvBatteryProtection;
    this.settingCvTemperature = settingCvTemperature;
    this.settingGlBottom = settingGlBottom;
    this.settingGlEnd = settingGlEnd;
    this.settingGlStart = settingGlStart;
    this.settingGlTop = settingGlTop;
    this.settingIvLogo = settingIvLogo;
    this.settingRadioCelsius = settingRadioCelsius;
    this.settingRadioFahrenheit = settingRadioFahrenheit;
    this.settingRgTemperature = settingRgTemperature;
    this.settingTvBatteryProtection = settingTvBatteryProtection;
    this.settingTvTemperature = settingTvTemperature;
    this.warningBar = warningBar;
    this.warningLst = warningLst;
  }

  /**
   * Implementations choose whether changing this variable causes any rebind.
   */
  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable BatteryViewModel viewModel);

  @Nullable
  public BatteryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBatterySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false lets root supply layout parameters only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBatterySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBatterySettingBinding>inflateInternal(inflater, R.layout.fragment_battery_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBatterySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBatterySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBatterySettingBinding>inflateInternal(inflater, R.layout.fragment_battery_setting, null, false, component);
  }

  public static FragmentBatterySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBatterySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_battery_setting.
    return (FragmentBatterySettingBinding)bind(component, view, R.layout.fragment_battery_setting);
  }
}
