/*
 * Connects the Bluetooth fragment layout to a BottomViewModel. It finds the layout's views once,
 * then keeps three of them in step with the view model. Changes arrive by two routes:
 * setViewModel, and callbacks from three registered observables. Each route only sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock and rewrites only the views they touch. Clicks on dfd go through one callback object to the
 * view model's onClickConnected. Every read and write of mDirtyFlags happens inside
 * synchronized(this), so changes made from other threads are merged rather than lost.
 */
package app.com.kickass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.com.kickass.BR;
import app.com.kickass.R;

import component.module.IViewBinding;

/**
 * The class implements the click-callback listener so that the single OnClickListener built in the
 * constructor can call back into _internalCallbackOnClick.
 */
public class FragmentBluetoothBindingImpl extends FragmentBluetoothBinding implements app.com.kickass.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has an id but no expression to a fixed slot in the bindings array.
        // Slots 0 to 3 are absent: slot 0 is the root, and slots 1 to 3 are the three views with
        // expressions, which mapBindings finds by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bt_gl_bottom, 4);
        sViewsWithIds.put(R.id.bt_gl_top, 5);
        sViewsWithIds.put(R.id.bt_gl_end, 6);
        sViewsWithIds.put(R.id.bt_gl_start, 7);
        sViewsWithIds.put(R.id.bluetooth_iv_logo, 8);
        sViewsWithIds.put(R.id.bt_tv_label_connected, 9);
        sViewsWithIds.put(R.id.bt_tv_Log_text, 10);
        sViewsWithIds.put(R.id.bt_cv_connected, 11);
        sViewsWithIds.put(R.id.img_edit_ble, 12);
        sViewsWithIds.put(R.id.bt_tv_label_select_devices, 13);
        sViewsWithIds.put(R.id.bt_rv, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public FragmentBluetoothBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 15-slot array, one more than the
        // highest slot, 14, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentBluetoothBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observables this binding can listen to, matching local field ids
        // 0 to 2 in onFieldChange. The views are cast in the order the base constructor expects
        // its parameters, so reordering them would put views into the wrong fields.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Every rebind calls getIViewBinding() on mBindingComponent, so a null component is
        // rejected here at construction instead of failing later inside executeBindings.
        ensureBindingComponentIsNotNull(IViewBinding.class);
        // Clears the binding tags that mapBindings used to find these three views and the root,
        // leaving getTag() on them null for the app.
        this.btTvLabelSearch.setTag(null);
        this.dfd.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rowDeviceTvName.setTag(null);
        // Tags the root with this binding, so later lookups that start from the root view can find
        // this object.
        setRootTag(root);
        // listeners
        clickCallback = new app.com.kickass.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and schedules the first rebind, which reads all three observables
        // and attaches the click listener.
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
        // Any set bit counts as pending, including bits that are still set before the first
        // executeBindings has run.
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
        if (BR.viewModel == variableId) {
            setViewModel((activity.fridge.ui.BottomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable activity.fridge.ui.BottomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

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
     * Only fieldId 0, the whole-value change that ObservableField reports when it is set, marks
     * bit 0x1; any other id asks for no rebind.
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
    /**
     * Bit 0x2 is tested only by mask 0x1a, so a rename rewrites rowDeviceTvName and nothing else.
     */
    private boolean onChangeViewModelBleDeviceRenamed(androidx.databinding.ObservableField<java.lang.String> ViewModelBleDeviceRenamed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is tested only by mask 0x1c, so a change here only reapplies the visibility of
     * btTvLabelSearch.
     */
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
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A change that lands while views are
        // being written sets fresh bits and causes another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or an observable is null: the texts stay null
        // and the visibility flag stays false.
        java.lang.String viewModelBleDeviceRenamedGet = null;
        java.lang.String viewModelMSearchTextGet = null;
        boolean viewModelMSearchTextVisibilityGet = false;
        activity.fridge.ui.BottomViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelMSearchText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBleDeviceRenamed = null;
        androidx.databinding.ObservableBoolean viewModelMSearchTextVisibility = null;

        // 0x1f is the union of all five flags, so the reads run whenever anything is dirty; the
        // inner masks decide which observables are re-read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: flags 0x1 (search text changed) pass 0x19 but fail 0x1a and 0x1c, so only
            // this observable is re-read and only the search label's text is rewritten below.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel != null ? viewModel.getMSearchText() : null
                viewModelMSearchText = (viewModel != null) ? viewModel.getMSearchText() : null;
                // Points slot 0 at the current observable, replacing any earlier registration.
                // With no view model this passes null, and the slot then listens to nothing.
                updateRegistration(0, viewModelMSearchText);


                if (viewModelMSearchText != null) {
                    // read viewModel.mSearchText.get()
                    viewModelMSearchTextGet = viewModelMSearchText.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel != null ? viewModel.getBleDeviceRenamed() : null
                viewModelBleDeviceRenamed = (viewModel != null) ? viewModel.getBleDeviceRenamed() : null;
                updateRegistration(1, viewModelBleDeviceRenamed);


                if (viewModelBleDeviceRenamed != null) {
                    // read viewModel.bleDeviceRenamed.get()
                    viewModelBleDeviceRenamedGet = viewModelBleDeviceRenamed.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel != null ? viewModel.getMSearchTextVisibility() : null
                viewModelMSearchTextVisibility = (viewModel != null) ? viewModel.getMSearchTextVisibility() : null;
                updateRegistration(2, viewModelMSearchTextVisibility);


                if (viewModelMSearchTextVisibility != null) {
                    // read viewModel.mSearchTextVisibility.get()
                    viewModelMSearchTextVisibilityGet = viewModelMSearchTextVisibility.get();
                }
            }
        }
        // View writes come after all reads, and each uses the same mask as the read that feeds it,
        // so a view is only touched when its value may have changed.
        if ((dirtyFlags & 0x1cL) != 0) {

            mBindingComponent.getIViewBinding().setVisibility(this.btTvLabelSearch, viewModelMSearchTextVisibilityGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btTvLabelSearch, viewModelMSearchTextGet);
        }
        // Only invalidateAll sets 0x10, so the listener is attached on a full invalidate and not
        // on every observable change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.dfd.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowDeviceTvName, viewModelBleDeviceRenamedGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        activity.fridge.ui.BottomViewModel viewModel = mViewModel;
        // sourceId is not checked, because 1 is the only callback id created. A click while no
        // view model is set does nothing.
        boolean viewModelNotNull = viewModel != null;
        // viewModel != null
        if (viewModelNotNull) {
            // viewModel.onClickConnected()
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
