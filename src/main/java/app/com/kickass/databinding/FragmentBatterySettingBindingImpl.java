/*
 * Connects the battery-settings views to a BatteryViewModel through a bitmask of dirty flags.
 * Setting the view model, or a change in either of two observables it exposes, sets bits in
 * mDirtyFlags and requests a rebind; executeBindings later takes and clears those bits and
 * refreshes only the affected views. It watches mIsRunnable, which enables the Celsius button, and
 * isDataEmpty, which shows or hides the warning list. Clicks on the two unit buttons come back
 * through _internalCallbackOnClick and are sent to the view model. invalidateAll in the
 * constructor sets the bit that also attaches the click listeners on the first pass.
 */
package app.com.kickass.databinding;

import activity.battery.BatteryViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.com.kickass.BR;
import app.com.kickass.R;
import app.com.kickass.generated.callback.OnClickListener;

public class FragmentBatterySettingBindingImpl extends FragmentBatterySettingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_gl_bottom, 4);
        sViewsWithIds.put(R.id.setting_gl_top, 5);
        sViewsWithIds.put(R.id.setting_gl_end, 6);
        sViewsWithIds.put(R.id.setting_gl_start, 7);
        sViewsWithIds.put(R.id.setting_iv_logo, 8);
        sViewsWithIds.put(R.id.setting_cv_battery_protection, 9);
        sViewsWithIds.put(R.id.warning_bar, 10);
        sViewsWithIds.put(R.id.setting_tv_battery_protection, 11);
        sViewsWithIds.put(R.id.setting_cv_temperature, 12);
        sViewsWithIds.put(R.id.setting_tv_temperature, 13);
        sViewsWithIds.put(R.id.setting_rg_temperature, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentBatterySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 15 slots, indices 0 to 14, which matches the highest slot number used in
        // the static map and in the constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentBatterySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observed-field slots 0 and 1, the ones that updateRegistration and
        // onFieldChange use for mIsRunnable and isDataEmpty.
        super(bindingComponent, root, 2
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags on the root and the three tagged views removes the markers mapBindings
        // used to find them, so later code sees ordinary views.
        this.mboundView0.setTag(null);
        this.settingRadioCelsius.setTag(null);
        this.settingRadioFahrenheit.setTag(null);
        this.warningLst.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 2);
        // The instance initializer has already run, so this replaces the all-ones starting value
        // of mDirtyFlags with 0x10 before any binding happens.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings, so the next pass refreshes
                // everything, including the click listeners that only this bit triggers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set on another thread is seen.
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
          // The variable id decides the cast; an unknown id returns false and leaves both fields
          // unchanged.
          if (BR.view == variableId) {
            setView((android.view.View) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((BatteryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable android.view.View View) {
        // This only stores the value: it sets no dirty bit and requests no rebind, and
        // executeBindings never reads mView.
        this.mView = View;
    }

    public void setViewModel(@Nullable BatteryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls inside masks 0x19 and 0x1a but not 0x10, so the next pass re-reads
            // both observables but does not reattach listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The case number is the slot given to updateRegistration; returning true makes
                // the base class request a rebind.
                return onChangeViewModelMIsRunnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsDataEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMIsRunnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMIsRunnable, int fieldId) {
        // Only fieldId 0 is handled; any other id returns false, so no bit is set and no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDataEmpty(androidx.databinding.ObservableBoolean ViewModelIsDataEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is covered by mask 0x1a, so only the list visibility is refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then cleared under the lock, so a change that arrives
            // during this pass sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelMIsRunnable = null;
        java.lang.Boolean viewModelMIsRunnableGet = null;
        int viewModelIsDataEmptyViewVISIBLEViewGONE = 0;
        boolean viewModelIsDataEmpty = false;
        BatteryViewModel viewModel = mViewModel;
        boolean safeUnboxViewModelMIsRunnableGet = false;
        androidx.databinding.ObservableBoolean viewModelIsDataEmpty1 = null;

        // 0x1b is the union of 0x19 and 0x1a, so this block is skipped when only unrelated bits
        // are set.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 is 0x1 + 0x8 + 0x10: the observable changed, the view model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mIsRunnable
                    viewModelMIsRunnable = viewModel.getMIsRunnable();
                }
                // Runs even when the view model is null, so the slot is pointed at the current
                // observable, or at null, instead of staying attached to an old one.
                updateRegistration(0, viewModelMIsRunnable);


                if (viewModelMIsRunnable != null) {
                    // read viewModel.mIsRunnable.get()
                    viewModelMIsRunnableGet = viewModelMIsRunnable.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mIsRunnable.get())
                safeUnboxViewModelMIsRunnableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMIsRunnableGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDataEmpty()
                        viewModelIsDataEmpty1 = viewModel.isDataEmpty();
                    }
                    // Re-registers slot 1 in the same way, keeping the watch aligned with the
                    // current view model.
                    updateRegistration(1, viewModelIsDataEmpty1);


                    if (viewModelIsDataEmpty1 != null) {
                        // read viewModel.isDataEmpty().get()
                        viewModelIsDataEmpty = viewModelIsDataEmpty1.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsDataEmpty) {
                            // Bits 0x40 and 0x20 record which branch was taken; they are set only
                            // in this local copy, and no check below reads them.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.isDataEmpty().get() ? View.VISIBLE : View.GONE
                    viewModelIsDataEmptyViewVISIBLEViewGONE = ((viewModelIsDataEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Only the Celsius button follows mIsRunnable; the Fahrenheit button's enabled state
            // is not set here.
            this.settingRadioCelsius.setEnabled(safeUnboxViewModelMIsRunnableGet);
        }
        // Only invalidateAll sets 0x10, so the listeners are attached on the first pass and after
        // each full invalidation, not after a view-model swap.
        if ((dirtyFlags & 0x10L) != 0) {

            this.settingRadioCelsius.setOnClickListener(mCallback2);
            this.settingRadioFahrenheit.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.warningLst.setVisibility(viewModelIsDataEmptyViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                BatteryViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model the click is ignored.
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectCelsius();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                BatteryViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectFahrenheit();
                }
                break;
            }
        }
    }
    /**
     * Bits used: 0x1 is mIsRunnable, 0x2 is isDataEmpty, 0x8 is a view-model change, and 0x10 is
     * invalidate all; access is guarded by synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
