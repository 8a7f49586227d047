/*
 * Drives the linear battery layout: a label string and a description string feed two text views in
 * a ConstraintLayout. The setters record the change in mDirtyFlags (0x1 for label, 0x2 for desc,
 * 0x4 for a full refresh) and request a rebind. executeBindings consumes the flags under the lock
 * and rewrites only the affected views.
 */
package app.com.kickass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.com.kickass.BR;
import app.com.kickass.R;

public class LayoutBatteryValueLinearBindingImpl extends LayoutBatteryValueLinearBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Guideline ids map to slots 3 to 6. Slot 0 is the root, and slots 1 and 2 hold the label and
     * value text views used in executeBindings.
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
     * All bits are set at first so hasPendingBindings is true at once. The constructor's
     * invalidateAll then sets the value to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutBatteryValueLinearBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indexes 0 to 6, as read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutBatteryValueLinearBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.layoutBaValueTvLinear.setTag(null);
        this.layoutBaValueTvLinearValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the first pass writes both text views, null strings included.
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
            // Any other id is ignored and reported as not set, so the caller can tell that this
            // layout has no such variable.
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
            // Clearing inside the same lock that setters use means no bit set between the read and
            // the reset can be dropped.
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        java.lang.String desc = mDesc;

        // 0x5 is label or full refresh, and 0x6 is desc or full refresh. Example: after only
        // setDesc the flags are 0x2; 0x2 & 0x5 = 0, so the label view keeps its text, and 0x2 &
        // 0x6 = 0x2, so the value view is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.layoutBaValueTvLinear, label);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.layoutBaValueTvLinearValue, desc);
        }
    }

}
