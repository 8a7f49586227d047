/*
 * Holds typed references to the three views of R.layout.activity_bottom and the BottomViewModel
 * variable, and offers static factories that either inflate that layout or wrap a view already
 * inflated from it. Every factory ends in ViewDataBinding.inflateInternal or the static bind,
 * keyed by R.layout.activity_bottom. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the overloads taking a component are deprecated.
 * ActivityBottomBindingImpl supplies setViewModel.
 */
package app.com.kickass.databinding;

import activity.fridge.ui.BottomViewModel;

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

/**
 * Binding for the activity_bottom layout: the fridge pages, their bottom navigation and the
 * container that holds the progress overlay.
 */
public abstract class ActivityBottomBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final ViewPager2 bottomViewPager;

  @NonNull
  public final BottomNavigationView navView;

  @Bindable
  protected BottomViewModel mViewModel;

  /**
   * The subclass resolves and casts each view before calling this, and the final fields then keep
   * those views for the life of the binding.
   */
  protected ActivityBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomContainer, ViewPager2 bottomViewPager, BottomNavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.bottomViewPager = bottomViewPager;
    this.navView = navView;
  }

  public abstract void setViewModel(@Nullable BottomViewModel viewModel);

  @Nullable
  public BottomViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout parameters, and the inflated
   * view is not added to it.
   */
  @NonNull
  public static ActivityBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBottomBinding>inflateInternal(inflater, R.layout.activity_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBottomBinding>inflateInternal(inflater, R.layout.activity_bottom, null, false, component);
  }

  public static ActivityBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_bottom inflation, since the lookup is keyed by that
    // layout id.
    return (ActivityBottomBinding)bind(component, view, R.layout.activity_bottom);
  }
}
