/*
 * Binds a BatteryViewModel to the Bluetooth screen: two text views follow observable strings in
 * the model, the search label's visibility follows an observable boolean, and clicks on dfd call
 * the model's onClickConnected. Changes arrive as bits in mDirtyFlags, set by setViewModel,
 * invalidateAll or the observable callbacks routed through onFieldChange. requestRebind later runs
 * executeBindings, which reads only what the set bits require. executeBindings also re-registers
 * each observable it reads in slots 0 to 2, so a new model replaces the listeners of the old one.
 */
package app.com.kickass.databinding;

import activity.battery.BatteryViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.com.kickass.BR;
import app.com.kickass.R;

import component.module.IViewBinding;

public class FragmentBatteryBluetoothBindingImpl extends FragmentBatteryBluetoothBinding implements app.com.kickass.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each id-only view to its slot in the array built by mapBindings, filling slots 4 to 13;
     * slots 0 to 3 hold the views that have bindings, and the constructor's casts depend on these
     * exact indices.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bt_gl_bottom, 4);
        sViewsWithIds.put(R.id.bt_gl_top, 5);
        sViewsWithIds.put(R.id.bt_gl_end, 6);
        sViewsWithIds.put(R.id.bt_gl_start, 7);
        sViewsWithIds.put(R.id.bluetooth_iv_logo, 8);
        sViewsWithIds.put(R.id.bt_tv_label_connected, 9);
        sViewsWithIds.put(R.id.bt_cv_connected, 10);
        sViewsWithIds.put(R.id.img_edit_ble, 11);
        sViewsWithIds.put(R.id.bt_tv_label_select_devices, 12);
        sViewsWithIds.put(R.id.bt_rv, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback4;

    /**
     * 14 is the size of the bindings array, one slot per view index 0 to 13; the count, the id map
     * and the casts below must change together when the layout's views change.
     */
    public FragmentBatteryBluetoothBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentBatteryBluetoothBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching the updateRegistration indices 0, 1 and 2
        // in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Throws if no DataBindingComponent was supplied, because executeBindings calls
        // getIViewBinding on it to set the search label's visibility.
        ensureBindingComponentIsNotNull(IViewBinding.class);
        // Resets the tags of the bound views to null; setRootTag then lets the root view be mapped
        // back to this binding.
        this.btTvLabelSearch.setTag(null);
        this.dfd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rowDeviceTvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new app.com.kickass.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets only flag 0x10, which every mask in executeBindings includes. With dirtyFlags 0x10, the
     * results of 0x10 & 0x19, 0x10 & 0x1a and 0x10 & 0x1c are all non-zero, so all three
     * observables are read and the click listener is set.
     */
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

    /**
     * Returns false for any id other than BR.viewModel, leaving the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BatteryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x8 is in masks 0x19, 0x1a and 0x1c, so the next pass re-reads all three observables
     * from the new model and moves the registrations to them. Flag 0x10 stays clear, so the click
     * listener is not reassigned; the click handler still reaches the new model because it reads
     * mViewModel when clicked.
     */
    @Override
    public void setViewModel(@Nullable BatteryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 for mSearchText, 1 for
     * bleDeviceRenamed and 2 for mSearchTextVisibility. Returning true marks the binding dirty so
     * that a rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMSearchText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBleDeviceRenamed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMSearchTextVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id an observable sends when its whole value is set, marks flag 0x1; any
     * other id returns false and causes no rebind. The two handlers below follow the same rule for
     * flags 0x2 and 0x4.
     */
    private boolean onChangeViewModelMSearchText(androidx.databinding.ObservableField<java.lang.String> ViewModelMSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBleDeviceRenamed(androidx.databinding.ObservableField<java.lang.String> ViewModelBleDeviceRenamed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMSearchTextVisibility(androidx.databinding.ObservableBoolean ViewModelMSearchTextVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while this pass
        // runs sets a fresh bit and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMSearchTextGet = null;
        boolean viewModelMSearchTextVisibilityGet = false;
        java.lang.String viewModelBleDeviceRenamedGet = null;
        // When viewModel is null, every observable stays null and the read values keep their
        // defaults, so the texts are set to null and the visibility to false.
        BatteryViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelMSearchText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBleDeviceRenamed = null;
        androidx.databinding.ObservableBoolean viewModelMSearchTextVisibility = null;

        // 0x1f covers all five flags. For example, after only bleDeviceRenamed changes, dirtyFlags
        // is 0x2: 0x2 & 0x19 and 0x2 & 0x1c are zero and 0x2 & 0x1a is not, so only
        // rowDeviceTvName gets new text.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mSearchText
                    viewModelMSearchText = viewModel.getMSearchText();
                }
                // Slot 0 matches case 0 in onFieldChange; registering a null observable removes
                // the listener of the one previously held in this slot.
                updateRegistration(0, viewModelMSearchText);

                if (viewModelMSearchText != null) {
                    // read viewModel.mSearchText.get()
                    viewModelMSearchTextGet = viewModelMSearchText.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.bleDeviceRenamed
                    viewModelBleDeviceRenamed = viewModel.getBleDeviceRenamed();
                }
                updateRegistration(1, viewModelBleDeviceRenamed);

                if (viewModelBleDeviceRenamed != null) {
                    // read viewModel.bleDeviceRenamed.get()
                    viewModelBleDeviceRenamedGet = viewModelBleDeviceRenamed.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.mSearchTextVisibility
                    viewModelMSearchTextVisibility = viewModel.getMSearchTextVisibility();
                }
                updateRegistration(2, viewModelMSearchTextVisibility);

                if (viewModelMSearchTextVisibility != null) {
                    // read viewModel.mSearchTextVisibility.get()
                    viewModelMSearchTextVisibilityGet = viewModelMSearchTextVisibility.get();
                }
            }
        }
        // The apply steps reuse the read masks, so a view is touched only when a value it depends
        // on was read in this pass.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mBindingComponent.getIViewBinding().setVisibility(this.btTvLabelSearch, viewModelMSearchTextVisibilityGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btTvLabelSearch, viewModelMSearchTextGet);
        }
        // Set only after invalidateAll; the listener looks up the model on each click instead of
        // capturing it.
        if ((dirtyFlags & 0x10L) != 0) {

            this.dfd.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowDeviceTvName, viewModelBleDeviceRenamedGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        BatteryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because dfd's listener is the only callback; a click while no
        // model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickConnected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mSearchText
        flag 1 (0x2L): viewModel.bleDeviceRenamed
        flag 2 (0x4L): viewModel.mSearchTextVisibility
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
