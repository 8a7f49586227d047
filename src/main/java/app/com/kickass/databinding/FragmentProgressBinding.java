/*
 * Gives typed access to the three views of the fragment_progress layout (a circular progress bar,
 * a cancel button and a progress text view) and holds a BottomViewModel slot. Callers get an
 * instance in one of two ways: inflate builds the view tree from R.layout.fragment_progress, and
 * bind wraps a tree that already exists. Both routes end in a concrete subclass that fills the
 * final view fields through the protected constructor and implements setViewModel.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class FragmentProgressBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final MaterialButton connectBtnCancel;

  @NonNull
  public final MaterialTextView tvProgress;

  @Bindable
  protected BottomViewModel mViewModel;

  /**
   * Subclasses pass in views they have already located; _localFieldCount tells ViewDataBinding how
   * many observable fields it must track with change listeners.
   */
  protected FragmentProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressBar circularProgressBar, MaterialButton connectBtnCancel,
      MaterialTextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularProgressBar = circularProgressBar;
    this.connectBtnCancel = connectBtnCancel;
    this.tvProgress = tvProgress;
  }

  /**
   * Left to the subclass, which decides whether storing the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable BottomViewModel viewModel);

  @Nullable
  public BottomViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, which stays null unless the app has
    // set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProgressBinding>inflateInternal(inflater, R.layout.fragment_progress, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach getRoot() itself, and no layout params
    // from a container are applied.
    return ViewDataBinding.<FragmentProgressBinding>inflateInternal(inflater, R.layout.fragment_progress, null, false, component);
  }

  public static FragmentProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_progress inflation.
    return (FragmentProgressBinding)bind(component, view, R.layout.fragment_progress);
  }
}
