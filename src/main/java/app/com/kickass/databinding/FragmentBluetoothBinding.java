/*
 * Holds typed handles to the views of the fragment_bluetooth layout and a slot for a
 * BottomViewModel. Static factories either inflate that layout into a new tree or wrap a view
 * already inflated from it, passing the default binding component unless another is given. Every
 * overload ends in a ViewDataBinding helper that returns the concrete subclass. That subclass
 * implements setViewModel, and getViewModel here returns whatever was last stored in mViewModel.
 */
package app.com.kickass.databinding;

import activity.fridge.ui.BottomViewModel;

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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentBluetoothBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bluetoothIvLogo;

  @NonNull
  public final MaterialCardView btCvConnected;

  /**
   * The four guidelines only position other views.
   */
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
  public final MaterialButton btTvLogText;

  @NonNull
  public final LinearLayout dfd;

  @NonNull
  public final ImageView imgEditBle;

  @NonNull
  public final AppCompatTextView rowDeviceTvName;

  @Bindable
  protected BottomViewModel mViewModel;

  /**
   * _localFieldCount goes to the superclass to size its observed-field table; all final view
   * fields are assigned only here, so every view must already be resolved from the root.
   */
  protected FragmentBluetoothBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bluetoothIvLogo, MaterialCardView btCvConnected, Guideline btGlBottom,
      Guideline btGlEnd, Guideline btGlStart, Guideline btGlTop, RecyclerView btRv,
      MaterialTextView btTvLabelConnected, MaterialTextView btTvLabelSearch,
      MaterialTextView btTvLabelSelectDevices, MaterialButton btTvLogText, LinearLayout dfd,
      ImageView imgEditBle, AppCompatTextView rowDeviceTvName) {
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
    this.btTvLogText = btTvLogText;
    this.dfd = dfd;
    this.imgEditBle = imgEditBle;
    this.rowDeviceTvName = rowDeviceTvName;
  }

  /**
   * Implementations decide how the new value is stored and whether a rebind follows; null is
   * allowed.
   */
  public abstract void setViewModel(@Nullable BottomViewModel viewModel);

  @Nullable
  public BottomViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false lets root supply layout parameters only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBluetoothBinding>inflateInternal(inflater, R.layout.fragment_bluetooth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned tree is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBluetoothBinding>inflateInternal(inflater, R.layout.fragment_bluetooth, null, false, component);
  }

  public static FragmentBluetoothBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBluetoothBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from the fragment_bluetooth layout.
    return (FragmentBluetoothBinding)bind(component, view, R.layout.fragment_bluetooth);
  }
}
