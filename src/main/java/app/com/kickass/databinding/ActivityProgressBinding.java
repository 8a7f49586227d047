/*
 * Gives typed access to the circular progress bar and text view of R.layout.activity_progress, and
 * creates bindings for it either by inflating the layout or by attaching to a view already
 * inflated from it. Each non-deprecated factory fills in DataBindingUtil.getDefaultComponent() and
 * delegates to the overload that takes a component. That overload calls
 * ViewDataBinding.inflateInternal or bind with the layout id.
 */
package app.com.kickass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.com.kickass.R;

import com.google.android.material.textview.MaterialTextView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Binding for the activity_progress layout. It has no variables; the activity drives both views
 * itself.
 */
public abstract class ActivityProgressBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final MaterialTextView tvProgress;

  /**
   * _localFieldCount sizes the set of observable fields the binding watches, and
   * ActivityProgressBindingImpl passes 0.
   */
  protected ActivityProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressBar circularProgressBar, MaterialTextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularProgressBar = circularProgressBar;
    this.tvProgress = tvProgress;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, a non-null root is used
   * only for layout parameters.
   */
  @NonNull
  public static ActivityProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProgressBinding>inflateInternal(inflater, R.layout.activity_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the returned root is detached and gets no layout parameters from a container,
   * so the caller has to add it.
   */
  @NonNull
  @Deprecated
  public static ActivityProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProgressBinding>inflateInternal(inflater, R.layout.activity_progress, null, false, component);
  }

  /**
   * Works only on the root of an activity_progress inflation, since the lookup is keyed by that
   * layout id.
   */
  public static ActivityProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProgressBinding)bind(component, view, R.layout.activity_progress);
  }
}
