/*
 * Keeps two text views inside a ConstraintLayout in step with a label string and a description
 * string. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes those bits and clears them under the object's lock, then writes only
 * the text views whose bits are set. Bit 0x1 tracks the label, 0x2 the description and 0x4 a full
 * refresh.
 */
package app.com.kickass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.com.kickass.BR;
import app.com.kickass.R;

public class LayoutBatteryValueBindingImpl extends LayoutBatteryValueBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the four guideline ids to slots 3 to 6 of the bindings array. Slots 0 to 2 (the root
     * and the two text views) are not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_ba_value_bottom, 3);
        sViewsWithIds.put(R.id.layout_ba_value_top, 4);
        sViewsWithIds.put(R.id.layout_ba_value_end, 5);
        sViewsWithIds.put(R.id.layout_ba_value_start, 6);
    }
    /**
     * Starts with every bit set, so a binding is pending from the outset. The constructor's
     * invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutBatteryValueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the length of the bindings array, one slot for each index from 0 to 6 used in
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutBatteryValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.layoutBaValueTvLabel.setTag(null);
        this.layoutBaValueTvValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes both texts, even while label
        // and desc are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.label == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (BR.desc == variableId) {
            setDesc((java.lang.String) variable);
        }
        else {
            // An unknown id leaves the binding untouched and returns false. A non-String value for
            // a known id fails the cast with ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }
    @Override
    public void setDesc(@Nullable java.lang.String Desc) {
        this.mDesc = Desc;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.desc);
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
            // Reading and clearing together under the lock means a setter that runs after this
            // point sets its bit again and gets its own rebind, so its change is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        java.lang.String desc = mDesc;

        // 0x5 means label or full refresh, and 0x6 means desc or full refresh. Example: setLabel
        // then setDesc before a rebind gives 0x3; 0x3 & 0x5 = 0x1 and 0x3 & 0x6 = 0x2, so both
        // texts are written. setLabel alone skips the value text.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.layoutBaValueTvLabel, label);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.layoutBaValueTvValue, desc);
        }
    }

}
