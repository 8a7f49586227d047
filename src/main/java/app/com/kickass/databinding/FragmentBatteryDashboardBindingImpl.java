/*
 * Binds a battery dashboard layout to a BatteryViewModel, filling six included value rows and one
 * percentage text view from observable label and value fields on the model. A 64-bit dirty mask
 * ties the methods together: setViewModel, invalidateAll and onFieldChange only set bits and
 * schedule a rebind. executeBindings later takes and clears the mask, re-reads just the fields
 * whose bits are set, re-registers listeners on them, and pushes the results into the child
 * bindings. Bit 19 marks a new view model and bit 20 a full invalidation, and every update mask
 * contains both, so either one refreshes every view. Lifecycle owner, invalidation and
 * pending-work checks are also passed on to the six child bindings.
 */
package app.com.kickass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.com.kickass.R;

/**
 * Concrete binding for the battery dashboard fragment layout; the view fields and mViewModel come
 * from FragmentBatteryDashboardBinding, while this class owns the dirty mask and the update logic.
 */
public class FragmentBatteryDashboardBindingImpl extends FragmentBatteryDashboardBinding {

    /**
     * Tells mapBindings which layouts are included where: each setIncludes call names a parent
     * slot in the 20-slot bindings array and the slots where its two included bindings are stored.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 20 to match the bindings array, whose slots run from 0 to 19.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // The LinearLayoutCompat at slot 1 includes two linear value rows that land in slots 9 and
        // 10, which the constructor casts to LayoutBatteryValueLinearBinding.
        sIncludes.setIncludes(1, 
            new String[] {"layout_battery_value_linear", "layout_battery_value_linear"},
            new int[] {9, 10},
            new int[] {app.com.kickass.R.layout.layout_battery_value_linear, app.com.kickass.R.layout.layout_battery_value_linear});
        // The TableRow at slot 3 includes two plain value rows, stored in slots 5 and 6.
        sIncludes.setIncludes(3, 
            new String[] {"layout_battery_value", "layout_battery_value"},
            new int[] {5, 6},
            new int[] {app.com.kickass.R.layout.layout_battery_value, app.com.kickass.R.layout.layout_battery_value});
        // The TableRow at slot 4 includes two more plain value rows, stored in slots 7 and 8.
        sIncludes.setIncludes(4, 
            new String[] {"layout_battery_value", "layout_battery_value"},
            new int[] {7, 8},
            new int[] {app.com.kickass.R.layout.layout_battery_value, app.com.kickass.R.layout.layout_battery_value});
        // Views located by resource id rather than by binding tag, each mapped to its slot; slots
        // 0 to 4 are absent here and are found through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        // Guidelines, logo, title, state card, state label and progress bar fill slots 11 to 19;
        // nothing in executeBindings writes to any of them.
        sViewsWithIds.put(app.com.kickass.R.id.bt_dashboard_gl_bottom, 11);
        sViewsWithIds.put(app.com.kickass.R.id.bt_dashboard_gl_top, 12);
        sViewsWithIds.put(app.com.kickass.R.id.bt_dashboard_gl_end, 13);
        sViewsWithIds.put(app.com.kickass.R.id.bt_dashboard_gl_start, 14);
        sViewsWithIds.put(app.com.kickass.R.id.battery_iv_logo, 15);
        sViewsWithIds.put(app.com.kickass.R.id.bt_dashboard_tv_label_title, 16);
        sViewsWithIds.put(app.com.kickass.R.id.bt_cv_state, 17);
        sViewsWithIds.put(app.com.kickass.R.id.ba_label_tv_state, 18);
        sViewsWithIds.put(app.com.kickass.R.id.ba_progress_charge, 19);
    }
    /**
     * Container views that have no field in the base class are kept here so the constructor can
     * clear their tags; no binding expression writes to them.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    @NonNull
    private final android.widget.TableRow mboundView3;
    @NonNull
    private final android.widget.TableRow mboundView4;

    /**
     * mapBindings walks the inflated root once and fills a 20-slot array using sIncludes and
     * sViewsWithIds, then the private constructor unpacks that array.
     */
    public FragmentBatteryDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentBatteryDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 19 is the number of local observable slots, matching registration ids 0 to 18 in
        // updateRegistration and onFieldChange; the casts must follow the order of the base
        // constructor's view parameters.
        super(bindingComponent, root, 19
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (app.com.kickass.databinding.LayoutBatteryValueBinding) bindings[5]
            , (app.com.kickass.databinding.LayoutBatteryValueBinding) bindings[7]
            , (app.com.kickass.databinding.LayoutBatteryValueBinding) bindings[8]
            , (app.com.kickass.databinding.LayoutBatteryValueLinearBinding) bindings[9]
            , (app.com.kickass.databinding.LayoutBatteryValueLinearBinding) bindings[10]
            , (app.com.kickass.databinding.LayoutBatteryValueBinding) bindings[6]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        // Marks each included binding as contained by this one, so its rendering is driven from
        // this binding's executeBindings through executeBindingsOn.
        setContainedBinding(this.baLayoutCurrent);
        setContainedBinding(this.baLayoutStatus);
        setContainedBinding(this.baLayoutTemp);
        setContainedBinding(this.baLayoutTimeToEmpty);
        setContainedBinding(this.baLayoutTimeToNull);
        setContainedBinding(this.baLayoutVoltage);
        // Clears the binding tags that mapBindings used to locate these views.
        this.baTvPercentage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TableRow) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TableRow) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Starts with a full invalidation so the first pass reads every field and sets every view.
        invalidateAll();
    }

    /**
     * Bit 20 alone satisfies every mask in executeBindings, so the next pass reads all view-model
     * fields and writes every label, description and the percentage; assigning instead of OR-ing
     * drops finer bits that bit 20 already covers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        // Children are invalidated as well, because their own flags decide what they re-render
        // when executeBindingsOn runs.
        baLayoutCurrent.invalidateAll();
        baLayoutVoltage.invalidateAll();
        baLayoutStatus.invalidateAll();
        baLayoutTemp.invalidateAll();
        baLayoutTimeToEmpty.invalidateAll();
        baLayoutTimeToNull.invalidateAll();
        // Schedules a single pass instead of binding synchronously, so several invalidations
        // before it runs merge into one.
        requestRebind();
    }

    /**
     * Returns true as soon as this binding's mask is non-zero or any child reports pending work,
     * checking the children in the same order invalidateAll uses.
     */
    @Override
    public boolean hasPendingBindings() {
        // The mask is read under the same lock that setters and executeBindings use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baLayoutCurrent.hasPendingBindings()) {
            return true;
        }
        if (baLayoutVoltage.hasPendingBindings()) {
            return true;
        }
        if (baLayoutStatus.hasPendingBindings()) {
            return true;
        }
        if (baLayoutTemp.hasPendingBindings()) {
            return true;
        }
        if (baLayoutTimeToEmpty.hasPendingBindings()) {
            return true;
        }
        if (baLayoutTimeToNull.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter by variable id: only BR.viewModel is accepted and returns true, and any other
     * id is ignored and returns false. A non-null value of the wrong type throws
     * ClassCastException at the cast, while null is accepted and clears the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (app.com.kickass.BR.viewModel == variableId) {
            setViewModel((activity.battery.BatteryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 19 and schedules a pass; since every mask contains bit 19, the
     * next executeBindings re-reads all fields from the new model and moves listener registrations
     * off the old model's observables.
     */
    @Override
    public void setViewModel(@Nullable activity.battery.BatteryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        // Lets observers of this binding know that its viewModel variable changed.
        notifyPropertyChanged(app.com.kickass.BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the same owner to all six children so they observe under the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baLayoutCurrent.setLifecycleOwner(lifecycleOwner);
        baLayoutVoltage.setLifecycleOwner(lifecycleOwner);
        baLayoutStatus.setLifecycleOwner(lifecycleOwner);
        baLayoutTemp.setLifecycleOwner(lifecycleOwner);
        baLayoutTimeToEmpty.setLifecycleOwner(lifecycleOwner);
        baLayoutTimeToNull.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Callback from registered observables, where localFieldId is the id passed to
     * updateRegistration and each case routes to the handler that sets the matching dirty bit.
     * Returning true requests a rebind, and unknown ids return false. Ids 3, 8, 10, 14, 15 and 16
     * name child bindings, while updateRegistration in executeBindings is called only with the
     * other ids.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMLabelStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMValueCurrent((androidx.databinding.ObservableFloat) object, fieldId);
            case 2 :
                return onChangeViewModelMLabelTemperature((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBaLayoutVoltage((app.com.kickass.databinding.LayoutBatteryValueBinding) object, fieldId);
            case 4 :
                return onChangeViewModelMValueStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelMValueVoltage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelMValueTimeToEmpty((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelMLabelCurrent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeBaLayoutTemp((app.com.kickass.databinding.LayoutBatteryValueBinding) object, fieldId);
            case 9 :
                return onChangeViewModelMLabelTimeToFull((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeBaLayoutTimeToEmpty((app.com.kickass.databinding.LayoutBatteryValueLinearBinding) object, fieldId);
            case 11 :
                return onChangeViewModelMLabelVoltage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelMValueTimeToFull((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelMLabelTimeToEmpty((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeBaLayoutTimeToNull((app.com.kickass.databinding.LayoutBatteryValueLinearBinding) object, fieldId);
            case 15 :
                return onChangeBaLayoutStatus((app.com.kickass.databinding.LayoutBatteryValueBinding) object, fieldId);
            case 16 :
                return onChangeBaLayoutCurrent((app.com.kickass.databinding.LayoutBatteryValueBinding) object, fieldId);
            case 17 :
                return onChangeViewModelMValueBatteryPercentage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelMValueTemperature((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler follows this pattern: only the whole-object change id BR._all sets its bit,
     * under the lock that executeBindings also takes, and any other fieldId returns false and
     * changes nothing. For example, a change on mLabelStatus sets bit 0 (0x1), which the mask
     * 0x180001 in executeBindings picks up.
     */
    private boolean onChangeViewModelMLabelStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelMLabelStatus, int fieldId) {
        if (fieldId == app.com.kickass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the float current value; in executeBindings, bit 1 also triggers
     * re-formatting through R.string.current.
     */
    private boolean onChangeViewModelMValueCurrent(androidx.databinding.ObservableFloat ViewModelMValueCurrent, int fieldId) {
        if (fieldId == app.com.kickass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMLabelTemperature(androidx.databinding.ObservableField<java.lang.String> ViewModelMLabelTemperature, int fieldId) {
        if (fieldId == app.com.kickass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 only records that the voltage child changed; the values pushed into it depend on
     * view-model bits, and the child re-renders itself in executeBindingsOn.
     */
    private boolean onChangeBaLayoutVoltage(app.com.kickass.databinding.LayoutBatteryValueBinding BaLayoutVoltage, int fieldId) {
        if (fieldId == app.com.kickass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMValueStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelMValueStatus, int fieldId) {
        if (fieldId == app.com.kickass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMValueVoltage(androidx.databinding.ObservableField<java.lang.String> ViewModelMValueVoltage, int fieldId) {
        if (fieldId == app.com.kickass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMValueTimeToEmpty(androidx.databinding.ObservableField<java.lang.String> ViewModelMValueTimeToEmpty, int fieldId) {
        if (fieldId == app.com.kickass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMLabelCurrent(androidx.databinding.ObservableField<java.lang.String> ViewModelMLabelCurrent, int fieldId) {
        if (fieldId == app.com.kickass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Child handler for the temperature row, bit 8; like the other child bits it is not part of
     * any read or write mask.
     */
    private boolean onChangeBaLayoutTemp(app.com.kickass.databinding.LayoutBatteryValueBinding BaLayoutTemp, int fieldId) {
        if (fieldId == app.com.kickass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9, the time-to-full label, ends up in baLayoutTimeToNull rather than a row named for
     * time-to-full.
     */
    private boolean onChangeViewModelMLabelTimeToFull(androidx.databinding.ObservableField<java.lang.String> ViewModelMLabelTimeToFull, int fieldId) {
        if (fieldId == app.com.kickass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Takes the linear row binding type because this child comes from slot 9 or 10; its bit is 10.
     */
    private boolean onChangeBaLayoutTimeToEmpty(app.com.kickass.databinding.LayoutBatteryValueLinearBinding BaLayoutTimeToEmpty, int fieldId) {
        if (fieldId == app.com.kickass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMLabelVoltage(androidx.databinding.ObservableField<java.lang.String> ViewModelMLabelVoltage, int fieldId) {
        if (fieldId == app.com.kickass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12, the time-to-full value, is also written into baLayoutTimeToNull.
     */
    private boolean onChangeViewModelMValueTimeToFull(androidx.databinding.ObservableField<java.lang.String> ViewModelMValueTimeToFull, int fieldId) {
        if (fieldId == app.com.kickass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMLabelTimeToEmpty(androidx.databinding.ObservableField<java.lang.String> ViewModelMLabelTimeToEmpty, int fieldId) {
        if (fieldId == app.com.kickass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 for the other linear row child.
     */
    private boolean onChangeBaLayoutTimeToNull(app.com.kickass.databinding.LayoutBatteryValueLinearBinding BaLayoutTimeToNull, int fieldId) {
        if (fieldId == app.com.kickass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaLayoutStatus(app.com.kickass.databinding.LayoutBatteryValueBinding BaLayoutStatus, int fieldId) {
        if (fieldId == app.com.kickass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaLayoutCurrent(app.com.kickass.databinding.LayoutBatteryValueBinding BaLayoutCurrent, int fieldId) {
        if (fieldId == app.com.kickass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 drives the percentage text through mask 0x1a0000, which is bit 17 plus bits 19 and
     * 20.
     */
    private boolean onChangeViewModelMValueBatteryPercentage(androidx.databinding.ObservableField<java.lang.String> ViewModelMValueBatteryPercentage, int fieldId) {
        if (fieldId == app.com.kickass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 drives the temperature description through mask 0x1c0000.
     */
    private boolean onChangeViewModelMValueTemperature(androidx.databinding.ObservableField<java.lang.String> ViewModelMValueTemperature, int fieldId) {
        if (fieldId == app.com.kickass.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass: it takes and clears the dirty mask, re-reads each observable whose
     * bit is set and re-registers its listener, writes those values into the matching child
     * bindings, and finally lets each child apply its own changes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a change that arrives mid-pass sets a fresh
        // bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, or 0.0f for the float, and that is what reaches the views
        // when the model or an observable is null.
        androidx.databinding.ObservableField<java.lang.String> viewModelMLabelStatus = null;
        java.lang.String viewModelMValueStatusGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMLabelTemperature = null;
        java.lang.String viewModelMValueVoltageGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMLabelTimeToFull = null;
        androidx.databinding.ObservableFloat viewModelMValueCurrent = null;
        java.lang.String viewModelMLabelCurrentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMValueTimeToEmpty = null;
        java.lang.String viewModelMValueTimeToFullGet = null;
        android.content.res.Resources rootResources = null;
        // The model is read once so the whole pass uses the same instance even if setViewModel
        // runs meanwhile.
        activity.battery.BatteryViewModel viewModel = mViewModel;
        java.lang.String viewModelMLabelStatusGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMValueStatus = null;
        java.lang.String viewModelMValueTemperatureGet = null;
        java.lang.String viewModelMValueBatteryPercentageGet = null;
        java.lang.String viewModelMLabelTimeToEmptyGet = null;
        java.lang.String viewModelMLabelTemperatureGet = null;
        java.lang.String viewModelMValueTimeToEmptyGet = null;
        java.lang.String viewModelMValueCurrentString = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMLabelVoltage = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMValueVoltage = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMValueBatteryPercentage = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMLabelCurrent = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMValueTemperature = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMValueTimeToFull = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMLabelTimeToEmpty = null;
        float viewModelMValueCurrentGet = 0.0f;
        java.lang.String viewModelMLabelVoltageGet = null;
        java.lang.String viewModelMLabelTimeToFullGet = null;

        // 0x1e3af7 covers bits 0-2, 4-7, 9, 11-13 and 17-20, which is every view-model bit plus 19
        // and 20; a mask holding only child-binding bits skips all reads.
        if ((dirtyFlags & 0x1e3af7L) != 0) {


            // Each block's mask is its own bit OR'd with 0x180000 (bits 19 and 20), so it runs
            // when its field changed, the model was replaced or everything was invalidated; a lone
            // mLabelStatus change gives 0x1, and 0x1 & 0x180001 is non-zero.
            if ((dirtyFlags & 0x180001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mLabelStatus
                        viewModelMLabelStatus = viewModel.getMLabelStatus();
                    }
                    // Ties local id 0 to the current observable; it is called even with null so
                    // that a listener left on a previous model's field is removed, and the id must
                    // match case 0 in onFieldChange.
                    updateRegistration(0, viewModelMLabelStatus);


                    if (viewModelMLabelStatus != null) {
                        // read viewModel.mLabelStatus.get()
                        viewModelMLabelStatusGet = viewModelMLabelStatus.get();
                    }
            }
            // Mask 0x180002 covers bit 1, the float current value, which is formatted before use.
            if ((dirtyFlags & 0x180002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mValueCurrent
                        viewModelMValueCurrent = viewModel.getMValueCurrent();
                    }
                    updateRegistration(1, viewModelMValueCurrent);


                    // If the model or the field is null the float stays 0.0f, so the description
                    // still receives a formatted string instead of null.
                    if (viewModelMValueCurrent != null) {
                        // read viewModel.mValueCurrent.get()
                        viewModelMValueCurrentGet = viewModelMValueCurrent.get();
                    }

                // The float is formatted with the string resource R.string.current, taking the
                // value as its format argument; the resources come from the root view.
                rootResources = getRoot().getResources();
                viewModelMValueCurrentString = rootResources.getString(R.string.current, viewModelMValueCurrentGet);
            }
            if ((dirtyFlags & 0x180004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mLabelTemperature
                        viewModelMLabelTemperature = viewModel.getMLabelTemperature();
                    }
                    updateRegistration(2, viewModelMLabelTemperature);


                    if (viewModelMLabelTemperature != null) {
                        // read viewModel.mLabelTemperature.get()
                        viewModelMLabelTemperatureGet = viewModelMLabelTemperature.get();
                    }
            }
            // Bit 4: the status value, which becomes the description of baLayoutStatus.
            if ((dirtyFlags & 0x180010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mValueStatus
                        viewModelMValueStatus = viewModel.getMValueStatus();
                    }
                    updateRegistration(4, viewModelMValueStatus);


                    if (viewModelMValueStatus != null) {
                        // read viewModel.mValueStatus.get()
                        viewModelMValueStatusGet = viewModelMValueStatus.get();
                    }
            }
            if ((dirtyFlags & 0x180020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mValueVoltage
                        viewModelMValueVoltage = viewModel.getMValueVoltage();
                    }
                    updateRegistration(5, viewModelMValueVoltage);


                    if (viewModelMValueVoltage != null) {
                        // read viewModel.mValueVoltage.get()
                        viewModelMValueVoltageGet = viewModelMValueVoltage.get();
                    }
            }
            if ((dirtyFlags & 0x180040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mValueTimeToEmpty
                        viewModelMValueTimeToEmpty = viewModel.getMValueTimeToEmpty();
                    }
                    updateRegistration(6, viewModelMValueTimeToEmpty);


                    if (viewModelMValueTimeToEmpty != null) {
                        // read viewModel.mValueTimeToEmpty.get()
                        viewModelMValueTimeToEmptyGet = viewModelMValueTimeToEmpty.get();
                    }
            }
            if ((dirtyFlags & 0x180080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mLabelCurrent
                        viewModelMLabelCurrent = viewModel.getMLabelCurrent();
                    }
                    updateRegistration(7, viewModelMLabelCurrent);


                    if (viewModelMLabelCurrent != null) {
                        // read viewModel.mLabelCurrent.get()
                        viewModelMLabelCurrentGet = viewModelMLabelCurrent.get();
                    }
            }
            // Bit 9 and, below, bit 12 feed the label and description of baLayoutTimeToNull.
            if ((dirtyFlags & 0x180200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mLabelTimeToFull
                        viewModelMLabelTimeToFull = viewModel.getMLabelTimeToFull();
                    }
                    updateRegistration(9, viewModelMLabelTimeToFull);


                    if (viewModelMLabelTimeToFull != null) {
                        // read viewModel.mLabelTimeToFull.get()
                        viewModelMLabelTimeToFullGet = viewModelMLabelTimeToFull.get();
                    }
            }
            if ((dirtyFlags & 0x180800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mLabelVoltage
                        viewModelMLabelVoltage = viewModel.getMLabelVoltage();
                    }
                    updateRegistration(11, viewModelMLabelVoltage);


                    if (viewModelMLabelVoltage != null) {
                        // read viewModel.mLabelVoltage.get()
                        viewModelMLabelVoltageGet = viewModelMLabelVoltage.get();
                    }
            }
            if ((dirtyFlags & 0x181000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mValueTimeToFull
                        viewModelMValueTimeToFull = viewModel.getMValueTimeToFull();
                    }
                    updateRegistration(12, viewModelMValueTimeToFull);


                    if (viewModelMValueTimeToFull != null) {
                        // read viewModel.mValueTimeToFull.get()
                        viewModelMValueTimeToFullGet = viewModelMValueTimeToFull.get();
                    }
            }
            if ((dirtyFlags & 0x182000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mLabelTimeToEmpty
                        viewModelMLabelTimeToEmpty = viewModel.getMLabelTimeToEmpty();
                    }
                    updateRegistration(13, viewModelMLabelTimeToEmpty);


                    if (viewModelMLabelTimeToEmpty != null) {
                        // read viewModel.mLabelTimeToEmpty.get()
                        viewModelMLabelTimeToEmptyGet = viewModelMLabelTimeToEmpty.get();
                    }
            }
            // The percentage block uses 0x1a0000 instead of the 0x18xxxx form because bit 17 falls
            // in the same hex digit as bits 19 and 20.
            if ((dirtyFlags & 0x1a0000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mValueBatteryPercentage
                        viewModelMValueBatteryPercentage = viewModel.getMValueBatteryPercentage();
                    }
                    updateRegistration(17, viewModelMValueBatteryPercentage);


                    if (viewModelMValueBatteryPercentage != null) {
                        // read viewModel.mValueBatteryPercentage.get()
                        viewModelMValueBatteryPercentageGet = viewModelMValueBatteryPercentage.get();
                    }
            }
            // Likewise, bit 18 merged with bits 19 and 20 gives 0x1c0000.
            if ((dirtyFlags & 0x1c0000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mValueTemperature
                        viewModelMValueTemperature = viewModel.getMValueTemperature();
                    }
                    updateRegistration(18, viewModelMValueTemperature);


                    if (viewModelMValueTemperature != null) {
                        // read viewModel.mValueTemperature.get()
                        viewModelMValueTemperatureGet = viewModelMValueTemperature.get();
                    }
            }
        }
        // The write phase repeats each read mask so that a view is set only when its source was
        // read in this pass; otherwise its local would still be null and would blank the view.
        if ((dirtyFlags & 0x180080L) != 0) {
            this.baLayoutCurrent.setLabel(viewModelMLabelCurrentGet);
        }
        // The current row's description gets the formatted string, not the raw float.
        if ((dirtyFlags & 0x180002L) != 0) {
            this.baLayoutCurrent.setDesc(viewModelMValueCurrentString);
        }
        if ((dirtyFlags & 0x180001L) != 0) {
            this.baLayoutStatus.setLabel(viewModelMLabelStatusGet);
        }
        if ((dirtyFlags & 0x180010L) != 0) {
            this.baLayoutStatus.setDesc(viewModelMValueStatusGet);
        }
        if ((dirtyFlags & 0x180004L) != 0) {
            this.baLayoutTemp.setLabel(viewModelMLabelTemperatureGet);
        }
        // The temperature value uses bit 18 while its label uses bit 2, so each can refresh
        // without the other.
        if ((dirtyFlags & 0x1c0000L) != 0) {
            this.baLayoutTemp.setDesc(viewModelMValueTemperatureGet);
        }
        if ((dirtyFlags & 0x182000L) != 0) {
            this.baLayoutTimeToEmpty.setLabel(viewModelMLabelTimeToEmptyGet);
        }
        if ((dirtyFlags & 0x180040L) != 0) {
            this.baLayoutTimeToEmpty.setDesc(viewModelMValueTimeToEmptyGet);
        }
        // baLayoutTimeToNull receives the time-to-full label and value.
        if ((dirtyFlags & 0x180200L) != 0) {
            this.baLayoutTimeToNull.setLabel(viewModelMLabelTimeToFullGet);
        }
        if ((dirtyFlags & 0x181000L) != 0) {
            this.baLayoutTimeToNull.setDesc(viewModelMValueTimeToFullGet);
        }
        if ((dirtyFlags & 0x180800L) != 0) {
            this.baLayoutVoltage.setLabel(viewModelMLabelVoltageGet);
        }
        if ((dirtyFlags & 0x180020L) != 0) {
            this.baLayoutVoltage.setDesc(viewModelMValueVoltageGet);
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals what
            // it already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.baTvPercentage, viewModelMValueBatteryPercentageGet);
        }
        // Children run after their setters above, so the new labels and descriptions render in
        // this same pass.
        executeBindingsOn(baLayoutCurrent);
        executeBindingsOn(baLayoutVoltage);
        executeBindingsOn(baLayoutStatus);
        executeBindingsOn(baLayoutTemp);
        executeBindingsOn(baLayoutTimeToEmpty);
        executeBindingsOn(baLayoutTimeToNull);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mLabelStatus
        flag 1 (0x2L): viewModel.mValueCurrent
        flag 2 (0x4L): viewModel.mLabelTemperature
        flag 3 (0x8L): baLayoutVoltage
        flag 4 (0x10L): viewModel.mValueStatus
        flag 5 (0x20L): viewModel.mValueVoltage
        flag 6 (0x40L): viewModel.mValueTimeToEmpty
        flag 7 (0x80L): viewModel.mLabelCurrent
        flag 8 (0x100L): baLayoutTemp
        flag 9 (0x200L): viewModel.mLabelTimeToFull
        flag 10 (0x400L): baLayoutTimeToEmpty
        flag 11 (0x800L): viewModel.mLabelVoltage
        flag 12 (0x1000L): viewModel.mValueTimeToFull
        flag 13 (0x2000L): viewModel.mLabelTimeToEmpty
        flag 14 (0x4000L): baLayoutTimeToNull
        flag 15 (0x8000L): baLayoutStatus
        flag 16 (0x10000L): baLayoutCurrent
        flag 17 (0x20000L): viewModel.mValueBatteryPercentage
        flag 18 (0x40000L): viewModel.mValueTemperature
        flag 19 (0x80000L): viewModel
        flag 20 (0x100000L): null
    flag mapping end*/
}
