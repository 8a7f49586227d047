/*
 * Holds final references to the RecyclerView and MaterialTextView of activity_main; a subclass
 * resolves both views and hands them to the constructor, and this type declares no inflate or bind
 * factory of its own.
 */
package app.com.kickass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.activity_main: the status line and the device list, with no variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mainRv;

  @NonNull
  public final MaterialTextView mainTvStatus;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mainRv, MaterialTextView mainTvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainRv = mainRv;
    this.mainTvStatus = mainTvStatus;
  }
}
