/*
 * Gives typed access to the views of activity_battery and to its viewModel variable. The
 * constructor fills the four view fields once from the views the concrete binding finds. The
 * inflate and bind methods go through ViewDataBinding with R.layout.activity_battery, and
 * ViewDataBinding creates the concrete subclass, which also implements setViewModel.
 */
package app.com.kickass.databinding;

import activity.battery.BatteryViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.com.kickass.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the activity_battery layout: the log button, the battery pages, their bottom
 * navigation and the container that holds the progress overlay.
 */
public abstract class ActivityBatteryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout batteryContainer;

  @NonNull
  public final ViewPager2 batteryViewPager;

  @NonNull
  public final MaterialButton buttonLog;

  @NonNull
  public final BottomNavigationView navView;

  /**
   * This field is protected so that the subclass's setViewModel can store the value; getViewModel
   * returns it.
   */
  @Bindable
  protected BatteryViewModel mViewModel;

  protected ActivityBatteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout batteryContainer, ViewPager2 batteryViewPager, MaterialButton buttonLog,
      BottomNavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryContainer = batteryContainer;
    this.batteryViewPager = batteryViewPager;
    this.buttonLog = buttonLog;
    this.navView = navView;
  }

  public abstract void setViewModel(@Nullable BatteryViewModel viewModel);

  @Nullable
  public BatteryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The two-argument-less overloads pass the default binding component on to the deprecated
    // forms.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it. attachToRoot decides whether the views are
    // added to root.
    return ViewDataBinding.<ActivityBatteryBinding>inflateInternal(inflater, R.layout.activity_battery, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityBatteryBinding>inflateInternal(inflater, R.layout.activity_battery, null, false, component);
  }

  public static ActivityBatteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBatteryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from activity_battery and casts the result to this
    // type.
    return (ActivityBatteryBinding)bind(component, view, R.layout.activity_battery);
  }
}
