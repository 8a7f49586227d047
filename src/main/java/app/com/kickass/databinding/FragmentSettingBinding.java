/*
 * Holds typed references to views of the fragment_setting layout, the binding of an included
 * dual-temperature layout, and a BottomViewModel slot. The views include four radio groups, ten
 * radio buttons, two plain on/off buttons, two seek bars, increment and decrement buttons, four
 * cards, four guidelines, text labels, and a progress bar with a linear container. Instances come
 * from the static inflate and bind methods, which route through ViewDataBinding to a concrete
 * subclass. That subclass locates each view, passes them to the protected constructor in a fixed
 * order, and implements setViewModel.
 */
package app.com.kickass.databinding;

import activity.fridge.ui.BottomViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.com.kickass.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  /**
   * Fields follow the alphabetical order of their names, and the constructor takes its arguments
   * in that same order.
   */
  @NonNull
  public final AppCompatTextView labelTvStatus;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A LinearLayout container separate from progressBar. This class sets no visibility on either,
   * so callers decide when each is shown.
   */
  @NonNull
  public final LinearLayout progressLayout;

  /**
   * The two seek bars are independent fields; nothing here ties their ranges or values to each
   * other.
   */
  @NonNull
  public final AppCompatSeekBar seekbarLeft;

  @NonNull
  public final AppCompatSeekBar seekbarRight;

  @NonNull
  public final MaterialButton settingBtnDecrement;

  @NonNull
  public final MaterialButton settingBtnIncrement;

  @NonNull
  public final MaterialCardView settingCvBatteryProtection;

  @NonNull
  public final MaterialCardView settingCvCoolingSpeed;

  @NonNull
  public final MaterialCardView settingCvLabelTempBin;

  @NonNull
  public final MaterialCardView settingCvTemperature;

  /**
   * All four guidelines share the type Guideline, so the constructor cannot catch two passed in
   * swapped order. The order bottom, end, start, top must be kept.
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
   * This is not a view but the binding of an included layout. Its own views and variables are
   * reached through this object, and its root view sits inside this layout's tree.
   */
  @NonNull
  public final LayoutDualTemperatureSetBinding settingLayoutTempBinDual;

  @NonNull
  public final AppCompatRadioButton settingRadioCelsius;

  @NonNull
  public final AppCompatRadioButton settingRadioEconomy;

  @NonNull
  public final AppCompatRadioButton settingRadioFahrenheit;

  @NonNull
  public final AppCompatRadioButton settingRadioFast;

  @NonNull
  public final AppCompatRadioButton settingRadioHigh;

  /**
   * Typed as AppCompatButton rather than AppCompatRadioButton, so the checked-state methods of
   * RadioButton are not reachable through this field. The same holds for settingRadioRightOffOn.
   */
  @NonNull
  public final AppCompatButton settingRadioLeftOffOn;

  @NonNull
  public final AppCompatRadioButton settingRadioLow;

  @NonNull
  public final AppCompatRadioButton settingRadioMedium;

  @NonNull
  public final AppCompatRadioButton settingRadioNormal;

  @NonNull
  public final AppCompatRadioButton settingRadioOff;

  @NonNull
  public final AppCompatRadioButton settingRadioOn;

  @NonNull
  public final AppCompatButton settingRadioRightOffOn;

  /**
   * One of four RadioGroup fields. Which buttons each group holds is set by the layout XML, not by
   * this class.
   */
  @NonNull
  public final RadioGroup settingRgBatteryProtection;

  @NonNull
  public final RadioGroup settingRgCoolingSpeed;

  @NonNull
  public final RadioGroup settingRgOnOff;

  @NonNull
  public final RadioGroup settingRgTemperature;

  @NonNull
  public final AppCompatTextView settingTvBatteryProtection;

  @NonNull
  public final AppCompatTextView settingTvCoolingSpeed;

  /**
   * The only MaterialTextView among the text fields; the others are AppCompatTextView, which
   * matters to code that casts or styles them by type.
   */
  @NonNull
  public final MaterialTextView settingTvTemp;

  @NonNull
  public final AppCompatTextView settingTvTemperature;

  @NonNull
  public final AppCompatTextView textLeftTemp;

  @NonNull
  public final AppCompatTextView tvLabelLeftBinTemperature;

  @NonNull
  public final AppCompatTextView tvLabelRightBinTemperature;

  @Bindable
  protected BottomViewModel mViewModel;

  /**
   * Each view argument is stored unchanged in a final field, and the long parameter list must
   * match the field order. Arguments of the same type, such as the ten radio buttons or the six
   * AppCompatTextView labels, compile in any order, so a wrong order shows up only at run time as
   * the wrong view behind a field.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView labelTvStatus, ProgressBar progressBar, LinearLayout progressLayout,
      AppCompatSeekBar seekbarLeft, AppCompatSeekBar seekbarRight, MaterialButton settingBtnDecrement,
      MaterialButton settingBtnIncrement, MaterialCardView settingCvBatteryProtection,
      MaterialCardView settingCvCoolingSpeed, MaterialCardView settingCvLabelTempBin,
      MaterialCardView settingCvTemperature, Guideline settingGlBottom, Guideline settingGlEnd,
      Guideline settingGlStart, Guideline settingGlTop, ImageView settingIvLogo,
      LayoutDualTemperatureSetBinding settingLayoutTempBinDual,
      AppCompatRadioButton settingRadioCelsius, AppCompatRadioButton settingRadioEconomy,
      AppCompatRadioButton settingRadioFahrenheit, AppCompatRadioButton settingRadioFast,
      AppCompatRadioButton settingRadioHigh, AppCompatButton settingRadioLeftOffOn,
      AppCompatRadioButton settingRadioLow, AppCompatRadioButton settingRadioMedium,
      AppCompatRadioButton settingRadioNormal, AppCompatRadioButton settingRadioOff,
      AppCompatRadioButton settingRadioOn, AppCompatButton settingRadioRightOffOn,
      RadioGroup settingRgBatteryProtection, RadioGroup settingRgCoolingSpeed,
      RadioGroup settingRgOnOff, RadioGroup settingRgTemperature,
      AppCompatTextView settingTvBatteryProtection, AppCompatTextView settingTvCoolingSpeed,
      MaterialTextView settingTvTemp, AppCompatTextView settingTvTemperature,
      AppCompatTextView textLeftTemp, AppCompatTextView tvLabelLeftBinTemperature,
      AppCompatTextView tvLabelRightBinTemperature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelTvStatus = labelTvStatus;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.seekbarLeft = seekbarLeft;
    this.seekbarRight = seekbarRight;
    this.settingBtnDecrement = settingBtnDecrement;
    this.settingBtnIncrement = settingBtnIncrement;
    this.settingCvBatteryProtection = settingCvBatteryProtection;
    this.settingCvCoolingSpeed = settingCvCoolingSpeed;
    this.settingCvLabelTempBin = settingCvLabelTempBin;
    this.settingCvTemperature = settingCvTemperature;
    this.settingGlBottom = settingGlBottom;
    this.settingGlEnd = settingGlEnd;
    this.settingGlStart = settingGlStart;
    this.settingGlTop = settingGlTop;
    this.settingIvLogo = settingIvLogo;
    this.settingLayoutTempBinDual = settingLayoutTempBinDual;
    this.settingRadioCelsius = settingRadioCelsius;
    this.settingRadioEconomy = settingRadioEconomy;
    this.settingRadioFahrenheit = settingRadioFahrenheit;
    this.settingRadioFast = settingRadioFast;
    this.settingRadioHigh = settingRadioHigh;
    this.settingRadioLeftOffOn = settingRadioLeftOffOn;
    this.settingRadioLow = settingRadioLow;
    this.settingRadioMedium = settingRadioMedium;
    this.settingRadioNormal = settingRadioNormal;
    this.settingRadioOff = settingRadioOff;
    this.settingRadioOn = settingRadioOn;
    this.settingRadioRightOffOn = settingRadioRightOffOn;
    this.settingRgBatteryProtection = settingRgBatteryProtection;
    this.settingRgCoolingSpeed = settingRgCoolingSpeed;
    this.settingRgOnOff = settingRgOnOff;
    this.settingRgTemperature = settingRgTemperature;
    this.settingTvBatteryProtection = settingTvBatteryProtection;
    this.settingTvCoolingSpeed = settingTvCoolingSpeed;
    this.settingTvTemp = settingTvTemp;
    this.settingTvTemperature = settingTvTemperature;
    this.textLeftTemp = textLeftTemp;
    this.tvLabelLeftBinTemperature = tvLabelLeftBinTemperature;
    this.tvLabelRightBinTemperature = tvLabelRightBinTemperature;
  }

  /**
   * Abstract, so the concrete subclass decides whether setting the model marks views dirty and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable BottomViewModel viewModel);

  @Nullable
  public BottomViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root at once. With false, root only
    // supplies layout params, and the caller attaches the tree later.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no layout params from a container until
    // the caller adds it somewhere.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_setting inflation.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
