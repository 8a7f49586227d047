/*
 * Binds a BottomViewModel's observable fields to a dashboard screen. The screen has a root
 * ConstraintLayout, four included info-value rows, an included dual-temperature panel, a title, a
 * single-zone temperature label and a fan image. Observed fields and included bindings report
 * changes through onFieldChange, whose handlers each set one bit in mDirtyFlags; setViewModel and
 * invalidateAll set the two highest bits that executeBindings tests. executeBindings then takes
 * and clears the flags, rereads only the fields whose bits are set, re-registers for their later
 * changes, and pushes the values into views and included bindings. The five included bindings
 * share this binding's lifecycle owner, invalidation, pending-binding check and execution pass.
 */
package app.com.kickass.databinding;

import activity.fridge.ui.BottomViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.com.kickass.BR;
import app.com.kickass.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import component.module.IImageViewBinding;

/**
 * Concrete binding for the dashboard layout; the superclass holds the named view fields,
 * mViewModel and mBindingComponent that this class assigns and reads.
 */
public class FragmentDashboardBindingImpl extends FragmentDashboardBinding  {

    /**
     * Included layouts per parent slot: the root at slot 0 holds four info-value rows at slots 6,
     * 8, 9 and 10, and the LinearLayout at slot 2 holds the dual-temperature panel at slot 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by a binding expression; they fill slots 11 to 18, so
     * the constructor can cast them out of the same bindings array as the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for 19 slots, the same count passed to mapBindings and to the superclass
        // constructor; every slot index used below must stay under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"layout_info_value", "layout_info_value", "layout_info_value", "layout_info_value"},
            new int[] {6, 8, 9, 10},
            new int[] {R.layout.layout_info_value,
                R.layout.layout_info_value,
                R.layout.layout_info_value,
                R.layout.layout_info_value});
        sIncludes.setIncludes(2, 
            new String[] {"layout_dual_temperature"},
            new int[] {7},
            new int[] {R.layout.layout_dual_temperature});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dashboard_gl_bottom, 11);
        sViewsWithIds.put(R.id.dashboard_gl_top, 12);
        sViewsWithIds.put(R.id.dashboard_gl_end, 13);
        sViewsWithIds.put(R.id.dashboard_gl_start, 14);
        sViewsWithIds.put(R.id.setting_iv_logo, 15);
        sViewsWithIds.put(R.id.dashboard_cv_label_temp, 16);
        sViewsWithIds.put(R.id.label_tv_status, 17);
        sViewsWithIds.put(R.id.dashboard_cst_temp_single, 18);
    }
    /**
     * Root view at slot 0, kept here because the superclass constructor takes only the named
     * views.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Parent of the included dual-temperature panel, slot 2.
     */
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Fan image at slot 4; its picture is set from the fan status through the binding component at
     * the end of executeBindings.
     */
    @NonNull
    private final ImageView mboundView4;

    /**
     * Maps the inflated view tree into a 19-element array once, then hands it to the private
     * constructor, which casts each slot to its view or included binding.
     */
    public FragmentDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices decide which view becomes which field: slots 1, 3 and 5 are views with
        // binding expressions, 6 to 10 are included bindings, and 11 to 18 are the id-only views
        // from sViewsWithIds; a wrong index gives a ClassCastException or the wrong view.
        super(bindingComponent, root, 19
            , (ConstraintLayout) bindings[18]
            , (MaterialCardView) bindings[16]
            , (MaterialCardView) bindings[3]
            , (Guideline) bindings[11]
            , (Guideline) bindings[13]
            , (Guideline) bindings[14]
            , (Guideline) bindings[12]
            , (LayoutInfoValueBinding) bindings[8]
            , (LayoutInfoValueBinding) bindings[10]
            , (LayoutInfoValueBinding) bindings[9]
            , (LayoutInfoValueBinding) bindings[6]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[17]
            , (MaterialTextView) bindings[5]
            , (LayoutDualTemperatureBinding) bindings[7]
            , (ImageView) bindings[15]
            );
        // Fails at construction when no binding component supplies an IImageViewBinding, rather
        // than at the first fan-image update in executeBindings.
        ensureBindingComponentIsNotNull(IImageViewBinding.class);
        // Bound views are found through their tags during mapping; clearing the tags afterwards
        // leaves the views without those markers.
        this.dashboardCvTempSingle.setTag(null);
        // Attaches each included binding to this one; invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings below also drive these five.
        setContainedBinding(this.dashboardLayoutBatteryProtection);
        setContainedBinding(this.dashboardLayoutCoolingSpeed);
        setContainedBinding(this.dashboardLayoutCurrentVoltage);
        setContainedBinding(this.dashboardLayoutFridgeStatus);
        this.dashboardTvLabelTitle.setTag(null);
        this.labelTvTemp.setTag(null);
        setContainedBinding(this.layoutDualTemp);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // Links the root view to this binding object so the binding can be found from the view.
        setRootTag(root);
        // Forces a first full bind; mDirtyFlags starts with every bit set, and this call replaces
        // that value with the single full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x100000 is in every mask tested by executeBindings, so this one bit makes the next
        // pass reread and reapply every field; any other pending bits are overwritten because a
        // full pass covers them.
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        // Included bindings keep their own flags, so each is invalidated separately before the
        // rebind is requested.
        dashboardLayoutFridgeStatus.invalidateAll();
        layoutDualTemp.invalidateAll();
        dashboardLayoutBatteryProtection.invalidateAll();
        dashboardLayoutCurrentVoltage.invalidateAll();
        dashboardLayoutCoolingSpeed.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock covers only the read of this binding's own flags; the five included
            // bindings are then asked one by one, and any of them with work makes the answer true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dashboardLayoutFridgeStatus.hasPendingBindings()) {
            return true;
        }
        if (layoutDualTemp.hasPendingBindings()) {
            return true;
        }
        if (dashboardLayoutBatteryProtection.hasPendingBindings()) {
            return true;
        }
        if (dashboardLayoutCurrentVoltage.hasPendingBindings()) {
            return true;
        }
        if (dashboardLayoutCoolingSpeed.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel id is accepted; any other id leaves state untouched and returns false
        // so the caller knows nothing was applied, and a value of another type fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BottomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BottomViewModel ViewModel) {
        // A new model or null sets bit 0x80000, which is in every field mask, so the next pass
        // rereads all fields from the new model and moves every registration to its observables.
        // With null, each read yields null or false: the title becomes the single-zone text, the
        // power status becomes Off and the single-zone card stays visible.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every included binding so their lifecycle-aware observation
        // matches this one.
        super.setLifecycleOwner(lifecycleOwner);
        dashboardLayoutFridgeStatus.setLifecycleOwner(lifecycleOwner);
        layoutDualTemp.setLifecycleOwner(lifecycleOwner);
        dashboardLayoutBatteryProtection.setLifecycleOwner(lifecycleOwner);
        dashboardLayoutCurrentVoltage.setLifecycleOwner(lifecycleOwner);
        dashboardLayoutCoolingSpeed.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration for a view model observable (0, 2,
        // 4 to 10, 12 to 14, 16 and 18); the switch sends 1, 3, 11, 15 and 17 to the included
        // bindings. The result tells the caller whether anything became dirty, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMBatteryProtection((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDashboardLayoutBatteryProtection((LayoutInfoValueBinding) object, fieldId);
            case 2 :
                return onChangeViewModelMLabelCoolingSpeed((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeLayoutDualTemp((LayoutDualTemperatureBinding) object, fieldId);
            case 4 :
                return onChangeViewModelMFanRightStatus((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelMRightBinTempDisplay((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelMFanStatus((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelMFanLeftStatus((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelMLeftBinTempDisplay((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelMIsDual((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelMBinVoltage((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeDashboardLayoutCurrentVoltage((LayoutInfoValueBinding) object, fieldId);
            case 12 :
                return onChangeViewModelMLabelBatteryProtection((ObservableField<String>) object, fieldId);
            case 13 :
                return onChangeViewModelMCoolingSpeed((ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeViewModelMIsPower((ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeDashboardLayoutCoolingSpeed((LayoutInfoValueBinding) object, fieldId);
            case 16 :
                return onChangeViewModelMLabelFridgeStatus((ObservableField<String>) object, fieldId);
            case 17 :
                return onChangeDashboardLayoutFridgeStatus((LayoutInfoValueBinding) object, fieldId);
            case 18 :
                return onChangeViewModelMLabelVoltage((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows one rule: only fieldId 0, a change of the whole observable, sets
     * the handler's single bit and returns true; any other fieldId marks nothing and returns
     * false. Slot 0 maps to bit 0x1.
     */
    private boolean onChangeViewModelMBatteryProtection(ObservableField<String> ViewModelMBatteryProtection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Included battery-protection row, bit 0x2. No mask in executeBindings contains this bit, so
     * it only marks this binding as pending; the row's own values are applied by
     * executeBindingsOn.
     */
    private boolean onChangeDashboardLayoutBatteryProtection(LayoutInfoValueBinding DashboardLayoutBatteryProtection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMLabelCoolingSpeed(ObservableField<String> ViewModelMLabelCoolingSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Dual-temperature panel, bit 0x8, handled like the other included bindings.
     */
    private boolean onChangeLayoutDualTemp(LayoutDualTemperatureBinding LayoutDualTemp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMFanRightStatus(ObservableField<String> ViewModelMFanRightStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMRightBinTempDisplay(ObservableField<String> ViewModelMRightBinTempDisplay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fan status, bit 0x40. Its read mask 0x180140 in executeBindings also contains the left-bin
     * bit, because the single-zone temperature label depends on both.
     */
    private boolean onChangeViewModelMFanStatus(ObservableField<String> ViewModelMFanStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMFanLeftStatus(ObservableField<String> ViewModelMFanLeftStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Left bin temperature, bit 0x100; it shares the 0x180140 mask with fan status for that label.
     */
    private boolean onChangeViewModelMLeftBinTempDisplay(ObservableField<String> ViewModelMLeftBinTempDisplay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Dual-zone flag, bit 0x200; one change updates the title, the single-zone card and the dual
     * panel's visibility.
     */
    private boolean onChangeViewModelMIsDual(ObservableBoolean ViewModelMIsDual, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMBinVoltage(ObservableField<String> ViewModelMBinVoltage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashboardLayoutCurrentVoltage(LayoutInfoValueBinding DashboardLayoutCurrentVoltage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMLabelBatteryProtection(ObservableField<String> ViewModelMLabelBatteryProtection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMCoolingSpeed(ObservableField<String> ViewModelMCoolingSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Power flag, bit 0x4000, shown as On or Off in the fridge status row.
     */
    private boolean onChangeViewModelMIsPower(ObservableBoolean ViewModelMIsPower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashboardLayoutCoolingSpeed(LayoutInfoValueBinding DashboardLayoutCoolingSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMLabelFridgeStatus(ObservableField<String> ViewModelMLabelFridgeStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashboardLayoutFridgeStatus(LayoutInfoValueBinding DashboardLayoutFridgeStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Voltage label, bit 0x40000, the highest per-field bit; 0x80000 and 0x100000 belong to
     * setViewModel and invalidateAll.
     */
    private boolean onChangeViewModelMLabelVoltage(ObservableField<String> ViewModelMLabelVoltage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs in two phases: first it reads the fields whose bits are set into locals, then it
        // applies only the locals whose masks match. Each mask is a field's bit plus 0x80000 and
        // 0x100000, so a new model or a full invalidation refreshes everything.
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets a fresh bit and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelMBatteryProtectionGet = null;
        String viewModelMLabelCoolingSpeedGet = null;
        String viewModelMFanRightStatusGet = null;
        String viewModelMRightBinTempDisplayGet = null;
        String viewModelMFanStatusGet = null;
        boolean viewModelMFanStatusEqualsSTRINGFANOFF = false;
        String viewModelMFanLeftStatusGet = null;
        ObservableField<String> viewModelMLeftBinTempDisplay = null;
        String viewModelMLeftBinTempDisplayGet = null;
        boolean viewModelMIsDualGet = false;
        int dashboardCvTempSingleVisibility = 0;
        int layoutDualTempRootVisibility = 0;
        String dashboardTvLabelTitleText = null;
        String viewModelMBinVoltageGet = null;
        String viewModelMLabelBatteryProtectionGet = null;
        String viewModelMCoolingSpeedGet = null;
        boolean viewModelMIsPowerGet = false;
        String viewModelMIsPowerOnOff = null;
        String viewModelMLabelFridgeStatusGet = null;
        String viewModelMLabelVoltageGet = null;
        String labelTvTempText = null;
        BottomViewModel viewModel = mViewModel;
        // 0x1d77f5 is the union of every view model field bit with the two full-refresh bits; when
        // only included-binding bits are set, the whole read phase is skipped.
        if ((dirtyFlags & 0x1d77f5L) != 0) {


            if ((dirtyFlags & 0x180001L) != 0) {

                    // read viewModel.mBatteryProtection
                    ObservableField<String> viewModelMBatteryProtection = null;
                if (viewModel != null) {
                    viewModelMBatteryProtection = viewModel.getMBatteryProtection();
                }
                // Moves the observer for slot 0 to the current observable, or drops it when the
                // model or field is null, so later changes arrive through onFieldChange with this
                // slot.
                updateRegistration(0, viewModelMBatteryProtection);


                if (viewModelMBatteryProtection != null) {
                    // read viewModel.mBatteryProtection.get()
                    viewModelMBatteryProtectionGet = viewModelMBatteryProtection.get();
                }
            }
            if ((dirtyFlags & 0x180004L) != 0) {

                    // read viewModel.mLabelCoolingSpeed
                    ObservableField<String> viewModelMLabelCoolingSpeed = null;
                if (viewModel != null) {
                    viewModelMLabelCoolingSpeed = viewModel.getMLabelCoolingSpeed();
                }
                updateRegistration(2, viewModelMLabelCoolingSpeed);


                if (viewModelMLabelCoolingSpeed != null) {
                    // read viewModel.mLabelCoolingSpeed.get()
                    viewModelMLabelCoolingSpeedGet = viewModelMLabelCoolingSpeed.get();
                }
            }
            if ((dirtyFlags & 0x180010L) != 0) {

                    // read viewModel.mFanRightStatus
                    ObservableField<String> viewModelMFanRightStatus = null;
                if (viewModel != null) {
                    viewModelMFanRightStatus = viewModel.getMFanRightStatus();
                }
                updateRegistration(4, viewModelMFanRightStatus);


                if (viewModelMFanRightStatus != null) {
                    // read viewModel.mFanRightStatus.get()
                    viewModelMFanRightStatusGet = viewModelMFanRightStatus.get();
                }
            }
            if ((dirtyFlags & 0x180020L) != 0) {

                    // read viewModel.mRightBinTempDisplay
                    ObservableField<String> viewModelMRightBinTempDisplay = null;
                if (viewModel != null) {
                    viewModelMRightBinTempDisplay = viewModel.getMRightBinTempDisplay();
                }
                updateRegistration(5, viewModelMRightBinTempDisplay);


                if (viewModelMRightBinTempDisplay != null) {
                    // read viewModel.mRightBinTempDisplay.get()
                    viewModelMRightBinTempDisplayGet = viewModelMRightBinTempDisplay.get();
                }
            }
            // Also entered when only the left-bin bit is set, since the temperature label needs
            // the fan status to choose between the reading and the placeholder.
            if ((dirtyFlags & 0x180140L) != 0) {

                    // read viewModel.mFanStatus
                    ObservableField<String> viewModelMFanStatus = null;
                if (viewModel != null) {
                    viewModelMFanStatus = viewModel.getMFanStatus();
                }
                updateRegistration(6, viewModelMFanStatus);


                if (viewModelMFanStatus != null) {
                    // read viewModel.mFanStatus.get()
                    viewModelMFanStatusGet = viewModelMFanStatus.get();
                }


                // A null status counts as not off, so the label falls back to the left-bin
                // reading.
                if (viewModelMFanStatusGet != null) {
                    // read viewModel.mFanStatus.get().equals("FAN_OFF")
                    viewModelMFanStatusEqualsSTRINGFANOFF = viewModelMFanStatusGet.equals("FAN_OFF");
                }
                // Records the branch in a bit above the per-field range: 0x40000000 when the fan
                // is off and 0x20000000 otherwise; the second one triggers the left-bin read after
                // this phase.
                if((dirtyFlags & 0x180140L) != 0) {
                    if(viewModelMFanStatusEqualsSTRINGFANOFF) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x180080L) != 0) {

                    // read viewModel.mFanLeftStatus
                    ObservableField<String> viewModelMFanLeftStatus = null;
                if (viewModel != null) {
                    viewModelMFanLeftStatus = viewModel.getMFanLeftStatus();
                }
                updateRegistration(7, viewModelMFanLeftStatus);


                if (viewModelMFanLeftStatus != null) {
                    // read viewModel.mFanLeftStatus.get()
                    viewModelMFanLeftStatusGet = viewModelMFanLeftStatus.get();
                }
            }
            // Writes to the outer variable declared before the phase, because the later fan-status
            // read can set it as well.
            if ((dirtyFlags & 0x180100L) != 0) {

                    // read viewModel.mLeftBinTempDisplay
                if (viewModel != null) {
                    viewModelMLeftBinTempDisplay = viewModel.getMLeftBinTempDisplay();
                }
                updateRegistration(8, viewModelMLeftBinTempDisplay);


                if (viewModelMLeftBinTempDisplay != null) {
                    // read viewModel.mLeftBinTempDisplay.get()
                    viewModelMLeftBinTempDisplayGet = viewModelMLeftBinTempDisplay.get();
                }
            }
            // One read drives three outputs: dual mode hides the single-zone card, shows the dual
            // panel and picks the dual-zone title, and single mode does the reverse.
            if ((dirtyFlags & 0x180200L) != 0) {

                    // read ViewModel.mIsDual
                    ObservableBoolean viewModelMIsDual = null;
                if (viewModel != null) {
                    viewModelMIsDual = viewModel.getMIsDual();
                }
                updateRegistration(9, viewModelMIsDual);


                if (viewModelMIsDual != null) {
                    // read ViewModel.mIsDual.get()
                    viewModelMIsDualGet = viewModelMIsDual.get();
                }
                // Records which branch was taken in bits above the per-field range, as the
                // fan-status block does.
                if((dirtyFlags & 0x180200L) != 0) {
                    if(viewModelMIsDualGet) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read (ViewModel.mIsDual.get()) ? View.GONE : View.VISIBLE
                    dashboardCvTempSingleVisibility = ((viewModelMIsDualGet) ? (View.GONE) : (View.VISIBLE));
                    // read (ViewModel.mIsDual.get()) ? "KickAss Dual Zone Fridge" : "KickAss Single Zone Fridge"
                    dashboardTvLabelTitleText = ((viewModelMIsDualGet) ? ("KickAss Dual Zone Fridge") : ("KickAss Single Zone Fridge"));
                    // read (ViewModel.mIsDual.get()) ? View.VISIBLE : View.GONE
                    layoutDualTempRootVisibility = ((viewModelMIsDualGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x180400L) != 0) {

                    // read viewModel.mBinVoltage
                    ObservableField<String> viewModelMBinVoltage = null;
                if (viewModel != null) {
                    viewModelMBinVoltage = viewModel.getMBinVoltage();
                }
                updateRegistration(10, viewModelMBinVoltage);


                if (viewModelMBinVoltage != null) {
                    // read viewModel.mBinVoltage.get()
                    viewModelMBinVoltageGet = viewModelMBinVoltage.get();
                }
            }
            if ((dirtyFlags & 0x181000L) != 0) {

                    // read viewModel.mLabelBatteryProtection
                    ObservableField<String> viewModelMLabelBatteryProtection = null;
                if (viewModel != null) {
                    viewModelMLabelBatteryProtection = viewModel.getMLabelBatteryProtection();
                }
                updateRegistration(12, viewModelMLabelBatteryProtection);


                if (viewModelMLabelBatteryProtection != null) {
                    // read viewModel.mLabelBatteryProtection.get()
                    viewModelMLabelBatteryProtectionGet = viewModelMLabelBatteryProtection.get();
                }
            }
            if ((dirtyFlags & 0x182000L) != 0) {

                    // read viewModel.mCoolingSpeed
                    ObservableField<String> viewModelMCoolingSpeed = null;
                if (viewModel != null) {
                    viewModelMCoolingSpeed = viewModel.getMCoolingSpeed();
                }
                updateRegistration(13, viewModelMCoolingSpeed);


                if (viewModelMCoolingSpeed != null) {
                    // read viewModel.mCoolingSpeed.get()
                    viewModelMCoolingSpeedGet = viewModelMCoolingSpeed.get();
                }
            }
            // The power flag becomes the text On or Off; a null model or flag reads as false and
            // gives Off.
            if ((dirtyFlags & 0x184000L) != 0) {

                    // read ViewModel.mIsPower
                    ObservableBoolean viewModelMIsPower = null;
                if (viewModel != null) {
                    viewModelMIsPower = viewModel.getMIsPower();
                }
                updateRegistration(14, viewModelMIsPower);


                if (viewModelMIsPower != null) {
                    // read ViewModel.mIsPower.get()
                    viewModelMIsPowerGet = viewModelMIsPower.get();
                }
                if((dirtyFlags & 0x184000L) != 0) {
                    if(viewModelMIsPowerGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read (ViewModel.mIsPower.get()) ? "On" : "Off"
                    viewModelMIsPowerOnOff = ((viewModelMIsPowerGet) ? ("On") : ("Off"));
            }
            if ((dirtyFlags & 0x190000L) != 0) {

                    // read viewModel.mLabelFridgeStatus
                    ObservableField<String> viewModelMLabelFridgeStatus = null;
                if (viewModel != null) {
                    viewModelMLabelFridgeStatus = viewModel.getMLabelFridgeStatus();
                }
                updateRegistration(16, viewModelMLabelFridgeStatus);


                if (viewModelMLabelFridgeStatus != null) {
                    // read viewModel.mLabelFridgeStatus.get()
                    viewModelMLabelFridgeStatusGet = viewModelMLabelFridgeStatus.get();
                }
            }
            // Mask 0x1c0000 is bit 0x40000 plus the two full-refresh bits.
            if ((dirtyFlags & 0x1c0000L) != 0) {

                    // read viewModel.mLabelVoltage
                    ObservableField<String> viewModelMLabelVoltage = null;
                if (viewModel != null) {
                    viewModelMLabelVoltage = viewModel.getMLabelVoltage();
                }
                updateRegistration(18, viewModelMLabelVoltage);


                if (viewModelMLabelVoltage != null) {
                    // read viewModel.mLabelVoltage.get()
                    viewModelMLabelVoltageGet = viewModelMLabelVoltage.get();
                }
            }
        }
        // Set only in the not-off fan branch. Example: only the fan status changes, to a value
        // other than FAN_OFF, so dirty is 0x40; the left-bin block was skipped, and this read
        // fetches the reading the label needs. When the fan is off nothing is read, because the
        // label shows the placeholder.
        if ((dirtyFlags & 0x20000000L) != 0) {

                // read viewModel.mLeftBinTempDisplay
            if (viewModel != null) {
                viewModelMLeftBinTempDisplay = viewModel.getMLeftBinTempDisplay();
            }
            // Registers slot 8 again, so the left-bin field stays observed even when its own bit
            // was not set.
            updateRegistration(8, viewModelMLeftBinTempDisplay);


            if (viewModelMLeftBinTempDisplay != null) {
                // read viewModel.mLeftBinTempDisplay.get()
                viewModelMLeftBinTempDisplayGet = viewModelMLeftBinTempDisplay.get();
            }
        }

        // Example: status FAN_OFF gives "--"; any other status, or none, gives the left-bin
        // reading, which may itself be null.
        if ((dirtyFlags & 0x180140L) != 0) {

                // read (ViewModel.mFanStatus.get().equals("FAN_OFF")) ? "--" : viewModel.mLeftBinTempDisplay.get()
                labelTvTempText = ((viewModelMFanStatusEqualsSTRINGFANOFF) ? ("--") : (viewModelMLeftBinTempDisplayGet));
        }
        // From here on, each view is written only when its field's mask matches, so unchanged
        // views are not rewritten.
        if ((dirtyFlags & 0x180200L) != 0) {

            this.dashboardCvTempSingle.setVisibility(dashboardCvTempSingleVisibility);
            TextViewBindingAdapter.setText(this.dashboardTvLabelTitle, dashboardTvLabelTitleText);
            this.layoutDualTemp.getRoot().setVisibility(layoutDualTempRootVisibility);
        }
        if ((dirtyFlags & 0x180001L) != 0) {

            // Each info-value row takes its status and its label from separate fields with
            // separate masks, so either one can update without the other.
            this.dashboardLayoutBatteryProtection.setStatus(viewModelMBatteryProtectionGet);
        }
        if ((dirtyFlags & 0x181000L) != 0) {

            this.dashboardLayoutBatteryProtection.setLabel(viewModelMLabelBatteryProtectionGet);
        }
        if ((dirtyFlags & 0x180004L) != 0) {

            this.dashboardLayoutCoolingSpeed.setLabel(viewModelMLabelCoolingSpeedGet);
        }
        if ((dirtyFlags & 0x182000L) != 0) {

            this.dashboardLayoutCoolingSpeed.setStatus(viewModelMCoolingSpeedGet);
        }
        if ((dirtyFlags & 0x180400L) != 0) {

            this.dashboardLayoutCurrentVoltage.setStatus(viewModelMBinVoltageGet);
        }
        if ((dirtyFlags & 0x1c0000L) != 0) {

            this.dashboardLayoutCurrentVoltage.setLabel(viewModelMLabelVoltageGet);
        }
        if ((dirtyFlags & 0x184000L) != 0) {

            // The fridge status row shows the On or Off text derived from the power flag, not a
            // string field.
            this.dashboardLayoutFridgeStatus.setStatus(viewModelMIsPowerOnOff);
        }
        if ((dirtyFlags & 0x190000L) != 0) {

            this.dashboardLayoutFridgeStatus.setLabel(viewModelMLabelFridgeStatusGet);
        }
        if ((dirtyFlags & 0x180140L) != 0) {

            TextViewBindingAdapter.setText(this.labelTvTemp, labelTvTempText);
        }
        if ((dirtyFlags & 0x180080L) != 0) {

            this.layoutDualTemp.setFanLeftStatus(viewModelMFanLeftStatusGet);
        }
        if ((dirtyFlags & 0x180010L) != 0) {

            this.layoutDualTemp.setFanRightStatus(viewModelMFanRightStatusGet);
        }
        if ((dirtyFlags & 0x180100L) != 0) {

            // Applied only under the left-bin mask; a reading fetched only through the fan-status
            // path goes to the single-zone label, not to the dual panel.
            this.layoutDualTemp.setTempLeft(viewModelMLeftBinTempDisplayGet);
        }
        if ((dirtyFlags & 0x180020L) != 0) {

            this.layoutDualTemp.setTempRight(viewModelMRightBinTempDisplayGet);
        }
        // Mask 0x180040 leaves out the left-bin bit because the fan image depends only on the
        // status; whenever this mask matches, the 0x180140 block has already read that status.
        if ((dirtyFlags & 0x180040L) != 0) {

            // Goes through the binding component that the constructor required to supply an
            // IImageViewBinding.
            this.mBindingComponent.getIImageViewBinding().setImageFromFan(this.mboundView4, viewModelMFanStatusGet);
        }
        // Included bindings run their own pending updates after the setters above, so values
        // pushed into them show in the same pass.
        executeBindingsOn(dashboardLayoutFridgeStatus);
        executeBindingsOn(layoutDualTemp);
        executeBindingsOn(dashboardLayoutBatteryProtection);
        executeBindingsOn(dashboardLayoutCurrentVoltage);
        executeBindingsOn(dashboardLayoutCoolingSpeed);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
