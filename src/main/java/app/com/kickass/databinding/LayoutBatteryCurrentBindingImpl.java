/*
 * Keeps the label and current text views of layout_battery_current in step with two variables
 * through one dirty-flag word: bit 0x1 for label, 0x2 for current and 0x4 for a full invalidate.
 * Each setter stores its value, sets its bit, notifies listeners and requests a rebind.
 * executeBindings then takes and clears the flags under a lock and writes only the views whose
 * bits are set. The current value goes through an IViewBinding obtained from the binding
 * component, so construction needs that component to be present.
 */
package app.com.kickass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.com.kickass.BR;
import app.com.kickass.R;

import component.module.IViewBinding;

public class LayoutBatteryCurrentBindingImpl extends LayoutBatteryCurrentBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Only the guidelines are mapped by id, to slots 3 to 6. The two text views take slots 1 and 2
    // and are found through their tags, which is why the constructor clears those tags afterwards.
    sViewsWithIds.put(R.id.layout_ba_value_bottom, 3);
    sViewsWithIds.put(R.id.layout_ba_value_top, 4);
    sViewsWithIds.put(R.id.layout_ba_value_end, 5);
    sViewsWithIds.put(R.id.layout_ba_value_start, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LayoutBatteryCurrentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 7 slots are the root, the two text views and the four guidelines.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LayoutBatteryCurrentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.Guideline) bindings[3]
      , (androidx.constraintlayout.widget.Guideline) bindings[5]
      , (androidx.constraintlayout.widget.Guideline) bindings[6]
      , (androidx.constraintlayout.widget.Guideline) bindings[4]
      , (com.google.android.material.textview.MaterialTextView) bindings[1]
      , (com.google.android.material.textview.MaterialTextView) bindings[2]
      );
    // Must succeed before any rebind, because executeBindings calls
    // mBindingComponent.getIViewBinding() and would otherwise dereference null.
    ensureBindingComponentIsNotNull(IViewBinding.class);
    this.layoutBaValueTvTempLeft.setTag(null);
    this.layoutBaValueTvTempLeftLabel.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 matches neither variable bit alone, but both masks 0x5 and 0x6 include it, so a full
        // invalidate rewrites both views.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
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
    if (BR.label == variableId) {
      setLabel((String) variable);
    }
    else if (BR.current == variableId) {
      setCurrent((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setLabel(@Nullable String Label) {
    this.mLabel = Label;
    synchronized(this) {
      // The bit is set before the rebind request so that the pending pass sees this change.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.label);
    super.requestRebind();
  }
  public void setCurrent(@Nullable Integer Current) {
    this.mCurrent = Current;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.current);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under the lock means a setter that runs during this pass sets a fresh
      // bit and gets its own rebind, so its change is not lost.
      mDirtyFlags = 0;
    }
    java.lang.String label = mLabel;
    java.lang.Integer current = mCurrent;
    int currentValue = 0;

    // For example, after only setCurrent the flags are 0x2. Since 0x2 & 0x6 is nonzero, current is
    // unboxed and written; since 0x2 & 0x5 is 0, the label view is left alone.
    if ((dirtyFlags & 0x6L) != 0) {
        // safeUnbox turns a null current into 0, so the view receives 0 instead of a null
        // reference.
        currentValue = androidx.databinding.ViewDataBinding.safeUnbox(current);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // The standard TextView adapter skips the write when the new text equals what the view
        // already shows.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.layoutBaValueTvTempLeft, label);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        mBindingComponent.getIViewBinding().setTextCurrent(this.layoutBaValueTvTempLeftLabel, currentValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
