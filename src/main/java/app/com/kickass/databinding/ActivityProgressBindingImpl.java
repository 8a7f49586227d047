/*
 * Resolves the progress layout's root, progress bar and text view once, at construction, and keeps
 * a dirty-flag word that records whether a binding pass is pending. The public constructor maps
 * the view tree into a three-slot array, and the private constructor casts each slot into its
 * field. invalidateAll then sets the single flag bit and asks for a rebind. executeBindings later
 * zeroes the flags and writes nothing into the views.
 */
package app.com.kickass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.com.kickass.R;

/**
 * Concrete binding for activity_progress. There are no expressions, so binding only clears the
 * dirty flags.
 */
public class ActivityProgressBindingImpl extends ActivityProgressBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to the slot where mapBindings stores that view.
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot 0 is the root, so mapBindings is asked for 3 slots.
    sViewsWithIds.put(R.id.circularProgressBar, 1);
    sViewsWithIds.put(R.id.tv_progress, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * The slot count must be one more than the largest slot index in sViewsWithIds, which is 2 here.
   */
  public ActivityProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[1]
      , (com.google.android.material.textview.MaterialTextView) bindings[2]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves a pass pending right after construction, so hasPendingBindings stays true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With no variables, bit 0x1 is the invalidate-all bit.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Locks the same monitor as invalidateAll and executeBindings, so it sees their latest write.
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
    return variableSet;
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
