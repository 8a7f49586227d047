/*
 * Shows a left and a right temperature and a fan icon per side in a ConstraintLayout, driven by
 * four strings. Each setter stores its value, sets its own bit in mDirtyFlags and requests a
 * rebind: tempRight is 0x1, tempLeft 0x2, fanLeftStatus 0x4, fanRightStatus 0x8, and a full
 * refresh is 0x10. executeBindings takes the bits and clears them under the lock, then recomputes
 * only the side whose inputs changed. A side's text becomes "--" when its fan status equals
 * "FAN_OFF", and each side's icon is set through the binding component's IImageViewBinding.
 */
package app.com.kickass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.com.kickass.BR;
import app.com.kickass.R;

import component.module.IImageViewBinding;

public class LayoutDualTemperatureBindingImpl extends LayoutDualTemperatureBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_dual_bottom, 5);
        sViewsWithIds.put(R.id.layout_dual_top, 6);
        sViewsWithIds.put(R.id.layout_dual_middle, 7);
        sViewsWithIds.put(R.id.layout_dual_end, 8);
        sViewsWithIds.put(R.id.layout_dual_start, 9);
        sViewsWithIds.put(R.id.layout_dual_tv_temp_left_label, 10);
        sViewsWithIds.put(R.id.layout_dual_tv_temp_left_right, 11);
    }
    /**
     * All bits are set at first, so a binding is pending even before invalidateAll narrows the
     * value to 0x10.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public LayoutDualTemperatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indexes 0 to 11, matching sViewsWithIds and the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutDualTemperatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        // Fails here, not at the first rebind, when no binding component was supplied.
        // executeBindings calls getIImageViewBinding on mBindingComponent to set both fan icons.
        ensureBindingComponentIsNotNull(IImageViewBinding.class);
        this.layoutDualTvTempLeft.setTag(null);
        this.layoutDualTvTempRight.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // 0x10 is in every mask used by executeBindings, so the first pass writes both texts and
        // both icons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (BR.tempRight == variableId) {
            setTempRight((java.lang.String) variable);
        }
        else if (BR.tempLeft == variableId) {
            setTempLeft((java.lang.String) variable);
        }
        else if (BR.fanLeftStatus == variableId) {
            setFanLeftStatus((java.lang.String) variable);
        }
        else if (BR.fanRightStatus == variableId) {
            setFanRightStatus((java.lang.String) variable);
        }
        else {
            // An unknown id changes nothing and returns false. A non-String value for a known id
            // fails the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTempRight(@Nullable java.lang.String TempRight) {
        this.mTempRight = TempRight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tempRight);
        super.requestRebind();
    }
    @Override
    public void setTempLeft(@Nullable java.lang.String TempLeft) {
        this.mTempLeft = TempLeft;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tempLeft);
        super.requestRebind();
    }
    @Override
    public void setFanLeftStatus(@Nullable java.lang.String FanLeftStatus) {
        this.mFanLeftStatus = FanLeftStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fanLeftStatus);
        super.requestRebind();
    }
    @Override
    public void setFanRightStatus(@Nullable java.lang.String FanRightStatus) {
        this.mFanRightStatus = FanRightStatus;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fanRightStatus);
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
            // Clearing under the lock that setters also take keeps a concurrent setter's bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String tempRight = mTempRight;
        java.lang.String tempLeft = mTempLeft;
        java.lang.String fanLeftStatus = mFanLeftStatus;
        java.lang.String fanRightStatus = mFanRightStatus;
        boolean fanLeftStatusEqualsSTRINGFANOFF = false;
        boolean fanRightStatusEqualsSTRINGFANOFF = false;
        java.lang.String layoutDualTvTempRightText = null;
        java.lang.String layoutDualTvTempLeftText = null;

        // 0x16 covers tempLeft (0x2), fanLeftStatus (0x4) and a full refresh (0x10). A null status
        // compares as not off, so the temperature is shown.
        if ((dirtyFlags & 0x16L) != 0) {
            fanLeftStatusEqualsSTRINGFANOFF = fanLeftStatus != null ? fanLeftStatus.equals("FAN_OFF") : false;
            if((dirtyFlags & 0x16L) != 0) {
                dirtyFlags |= fanLeftStatusEqualsSTRINGFANOFF ? 0x100L : 0x80L;
            }
        }
        // 0x19 covers tempRight (0x1), fanRightStatus (0x8) and a full refresh (0x10).
        if ((dirtyFlags & 0x19L) != 0) {
            fanRightStatusEqualsSTRINGFANOFF = fanRightStatus != null ? fanRightStatus.equals("FAN_OFF") : false;
            if((dirtyFlags & 0x19L) != 0) {
                dirtyFlags |= fanRightStatusEqualsSTRINGFANOFF ? 0x40L : 0x20L;
            }
        }

        // A switched-off fan shows "--" instead of its temperature
        if ((dirtyFlags & 0x19L) != 0) {
            if (fanRightStatusEqualsSTRINGFANOFF) {
                layoutDualTvTempRightText = "--";
            } else {
                layoutDualTvTempRightText = tempRight;
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            if (fanLeftStatusEqualsSTRINGFANOFF) {
                layoutDualTvTempLeftText = "--";
            } else {
                layoutDualTvTempLeftText = tempLeft;
            }
        }
        // Example: setTempLeft alone gives 0x2. That matches 0x16 but neither 0x19 nor 0x14, so
        // only the left text is rewritten and both icons stay as they are.
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.layoutDualTvTempLeft, layoutDualTvTempLeftText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.layoutDualTvTempRight, layoutDualTvTempRightText);
        }
        // 0x14 is fanLeftStatus or a full refresh, so a temperature change alone never reaches the
        // icon. The status is passed on even when null.
        if ((dirtyFlags & 0x14L) != 0) {
            this.mBindingComponent.getIImageViewBinding().setImageFromFan(this.mboundView1, fanLeftStatus);
        }
        // Example: setFanRightStatus("FAN_OFF") gives 0x8, which matches 0x19 and 0x18. The right
        // text becomes "--" and the right icon is updated, while the left side is skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mBindingComponent.getIImageViewBinding().setImageFromFan(this.mboundView3, fanRightStatus);
        }
    }

}
