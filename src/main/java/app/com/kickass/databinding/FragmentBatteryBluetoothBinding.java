/*
 * Holds typed references to the views of the fragment_battery_bluetooth layout together with a
 * BatteryViewModel variable, and offers static factories that either inflate that layout or attach
 * to an already inflated root. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_battery_bluetooth, which builds the concrete subclass. setViewModel is
 * abstract, so that subclass decides how a new model triggers a rebind.
 */
package app.com.kickass.databinding;

import activity.battery.BatteryViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.com.kickass.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentBatteryBluetoothBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bluetoothIvLogo;

  @NonNull
  public final MaterialCardView btCvConnected;

  @NonNull
  public final Guideline btGlBottom;

  @NonNull
  public final Guideline btGlEnd;

  @NonNull
  public final Guideline btGlStart;

  @NonNull
  public final Guideline btGlTop;

  @NonNull
  public final RecyclerView btRv;

  @NonNull
  public final MaterialTextView btTvLabelConnected;

  @NonNull
  public final MaterialTextView btTvLabelSearch;

  @NonNull
  public final MaterialTextView btTvLabelSelectDevices;

  @NonNull
  public final LinearLayout dfd;

  @NonNull
  public final ImageView imgEditBle;

  @NonNull
  public final AppCompatTextView rowDeviceTvName;

  /**
   * Current model, read by getViewModel and by the subclass when it binds values and handles
   * clicks; it stays null until setViewModel is called.
   */
  @Bindable
  protected BatteryViewModel mViewModel;

  /**
   * Called only by a subclass, which passes the views it located in the inflated layout;
   * _localFieldCount is the number of observable slots that subclass can register.
   */
  protected FragmentBatteryBluetoothBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bluetoothIvLogo, MaterialCardView btCvConnected, Guideline btGlBottom,
      Guideline btGlEnd, Guideline btGlStart, Guideline btGlTop, RecyclerView btRv,
      MaterialTextView btTvLabelConnected, MaterialTextView btTvLabelSearch,
      MaterialTextView btTvLabelSelectDevices, LinearLayout dfd, ImageView imgEditBle,
      AppCompatTextView rowDeviceTvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluetoothIvLogo = bluetoothIvLogo;
    this.btCvConnected = btCvConnected;
    this.btGlBottom = btGlBottom;
    this.btGlEnd = btGlEnd;
    this.btGlStart = btGlStart;
    this.btGlTop = btGlTop;
    this.btRv = btRv;
    this.btTvLabelConnected = btTvLabelConnected;
    this.btTvLabelSearch = btTvLabelSearch;
    this.btTvLabelSelectDevices = btTvLabelSelectDevices;
    this.dfd = dfd;
    this.imgEditBle = imgEditBle;
    this.rowDeviceTvName = rowDeviceTvName;
  }

  /**
   * In the shown subclass a null model is accepted, and the next binding pass then sets the bound
   * texts to null and the visibility to false.
   */
  public abstract void setViewModel(@Nullable BatteryViewModel viewModel);

  @Nullable
  public BatteryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. The subclass requires a non-null component that
   * supplies IViewBinding, so a default must be installed before this is called. With attachToRoot
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentBatteryBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBatteryBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBatteryBluetoothBinding>inflateInternal(inflater, R.layout.fragment_battery_bluetooth, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout parameters from
   * a container until it is added somewhere.
   */
  @NonNull
  public static FragmentBatteryBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBatteryBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBatteryBluetoothBinding>inflateInternal(inflater, R.layout.fragment_battery_bluetooth, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_battery_bluetooth layout; the result of the
   * inherited bind is cast to this type.
   */
  public static FragmentBatteryBluetoothBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBatteryBluetoothBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBatteryBluetoothBinding)bind(component, view, R.layout.fragment_battery_bluetooth);
  }
}
