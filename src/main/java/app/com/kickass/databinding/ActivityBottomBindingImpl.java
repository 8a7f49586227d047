package app.com.kickass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.com.kickass.BR;
import app.com.kickass.R;

/**
 * Concrete binding for activity_bottom. No view reads the view model, so binding only clears the
 * dirty flags.
 */
public class ActivityBottomBindingImpl extends ActivityBottomBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot numbers here must match the indexes cast in the private constructor: 1 for the pager, 2
    // for the navigation, 3 for the container.
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot 0 is the root, so mapBindings is asked for 4 slots.
    sViewsWithIds.put(R.id.bottom_view_pager, 1);
    sViewsWithIds.put(R.id.nav_view, 2);
    sViewsWithIds.put(R.id.bottom_container, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are 0 local fields because nothing observable is tracked, so onFieldChange has nothing
    // to handle and returns false.
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[3]
      , (androidx.viewpager2.widget.ViewPager2) bindings[1]
      , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flags so the first rebind runs executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 belongs to the view model; 0x2 is the invalidate-all bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any non-zero flag means a rebind is still pending, including the invalidate-all bit set at
    // construction.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is taken. Any other id returns false so the caller can tell it was not
    // applied.
    if (BR.viewModel == variableId) {
      setViewModel((activity.fridge.ui.BottomViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable activity.fridge.ui.BottomViewModel ViewModel) {
    // Marks nothing dirty, because no expression in the layout depends on the view model.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
