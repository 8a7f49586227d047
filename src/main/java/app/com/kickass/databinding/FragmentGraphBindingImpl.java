/*
 * Binds the graph fragment layout to a BottomViewModel for a single purpose: the visibility of
 * progressLayout follows the view model's graph-loading flag. Construction maps all 27 slots of
 * the layout once and schedules a first rebind. After that, setViewModel and the registered
 * ObservableBoolean each set a bit in mDirtyFlags and request another rebind. executeBindings
 * swaps the flags out under the lock, re-reads the flag and passes it to the component's
 * IViewBinding setVisibility. Every other view is only located and handed to the base class.
 */
package app.com.kickass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.com.kickass.BR;
import app.com.kickass.R;

import component.module.IViewBinding;

public class FragmentGraphBindingImpl extends FragmentGraphBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 26 are found by id. Slot 0 is the root and slot 1 is progressLayout, both
        // found by binding tags, which is why only those two tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.txtPgBar, 3);
        sViewsWithIds.put(R.id.graph_gl_bottom, 4);
        sViewsWithIds.put(R.id.graph_gl_top, 5);
        sViewsWithIds.put(R.id.graph_gl_end, 6);
        sViewsWithIds.put(R.id.graph_gl_start, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.setting_iv_logo, 9);
        sViewsWithIds.put(R.id.txt_tf_tem, 10);
        sViewsWithIds.put(R.id.lly_left_chart, 11);
        sViewsWithIds.put(R.id.chart_left_temp, 12);
        sViewsWithIds.put(R.id.chart_left_tempFeh, 13);
        sViewsWithIds.put(R.id.lly_right_chart, 14);
        sViewsWithIds.put(R.id.chart_right_temp, 15);
        sViewsWithIds.put(R.id.chart_right_feh, 16);
        sViewsWithIds.put(R.id.txt_tf_voltage, 17);
        sViewsWithIds.put(R.id.lly_voltage_chart, 18);
        sViewsWithIds.put(R.id.chart_voltage, 19);
        sViewsWithIds.put(R.id.txt_motor_value, 20);
        sViewsWithIds.put(R.id.txt_motor_value_text, 21);
        sViewsWithIds.put(R.id.txt_tem_meter_text, 22);
        sViewsWithIds.put(R.id.txt_celsius_text, 23);
        sViewsWithIds.put(R.id.txt_celsius, 24);
        sViewsWithIds.put(R.id.txt_fahrenheit, 25);
        sViewsWithIds.put(R.id.txt_fahrenheit_tex, 26);
    }

    public FragmentGraphBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one more than the highest slot, 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentGraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding listens to, matching the single slot 0
        // in onFieldChange. Argument order must match the base constructor; for example,
        // bindings[1] becomes progressLayout and bindings[0] becomes rootLayout.
        super(bindingComponent, root, 1
            , (com.github.mikephil.charting.charts.LineChart) bindings[12]
            , (com.github.mikephil.charting.charts.LineChart) bindings[13]
            , (com.github.mikephil.charting.charts.LineChart) bindings[16]
            , (com.github.mikephil.charting.charts.LineChart) bindings[15]
            , (com.github.mikephil.charting.charts.LineChart) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            );
        // The only binding step calls mBindingComponent.getIViewBinding(), so a null component is
        // rejected here rather than on the first rebind.
        ensureBindingComponentIsNotNull(IViewBinding.class);
        // Clears the tags that located these two views; setRootTag then tags the root with this
        // binding.
        this.progressLayout.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, which registers on the loading flag and sets the initial
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x4 alone. Since executeBindings tests only 0x7, any of the three bits
                // triggers the same full read and write.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value before the first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, and a value of the wrong type
        // throws at the cast.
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
            // Bit 0x2 lies in 0x7, so switching the view model, or clearing it to null, re-reads
            // the loading flag and moves the registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. A change on it marks bit 0x1 through the handler below, and any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMIsGraphLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMIsGraphLoading(androidx.databinding.ObservableBoolean ViewModelMIsGraphLoading, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableBoolean reports when it is set; other
        // ids ask for no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step, so a change made during the view
            // write triggers a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no view model or no observable the flag stays false, and setVisibility receives
        // false.
        boolean viewModelMIsGraphLoadingGet = false;
        activity.fridge.ui.BottomViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelMIsGraphLoading = null;

        // 0x7 covers all three flags, so the flag is re-read on every pass with anything dirty.
        // Example: after invalidateAll the flags are 0x4, and 0x4 & 0x7 = 0x4, so the block runs.
        if ((dirtyFlags & 0x7L) != 0) {


                // read viewModel != null ? viewModel.getMIsGraphLoading() : null
                viewModelMIsGraphLoading = (viewModel != null) ? viewModel.getMIsGraphLoading() : null;
                // Points slot 0 at whatever observable the current view model returns; passing
                // null drops the listener.
                updateRegistration(0, viewModelMIsGraphLoading);


                if (viewModelMIsGraphLoading != null) {
                    // read viewModel.mIsGraphLoading.get()
                    viewModelMIsGraphLoadingGet = viewModelMIsGraphLoading.get();
                }
        }
        // Uses the same mask as the read, so the visibility is reapplied on every rebind that has
        // any flag set.
        if ((dirtyFlags & 0x7L) != 0) {

            mBindingComponent.getIViewBinding().setVisibility(this.progressLayout, viewModelMIsGraphLoadingGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mIsGraphLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
