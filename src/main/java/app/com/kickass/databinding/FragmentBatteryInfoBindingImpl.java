/*
 * Binds a battery information screen: it finds the root layout's views, wires eight copies of an
 * included value layout, and keeps their label and description text in step with a
 * BatteryViewModel's observable fields. Setting the view model or changing a watched field sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings later snapshots and clears those bits
 * and rereads only the fields whose bits are set. It formats the numeric values through string
 * resources, pushes each label and description into the matching included binding, and then runs
 * every included binding. Each bit position doubles as the local observer id used by
 * updateRegistration and onFieldChange, so the flag, the registration id and the switch case must
 * agree. invalidateAll, hasPendingBindings and setLifecycleOwner each fan out to all eight
 * included bindings.
 */
package app.com.kickass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.com.kickass.BR;
import app.com.kickass.R;

/**
 * Concrete binding for the battery info fragment layout; the abstract parent holds the public view
 * and included-binding fields that the constructor fills.
 */
public class FragmentBatteryInfoBindingImpl extends FragmentBatteryInfoBinding  {

    /**
     * Describes which slots of the bindings array hold included layouts, keyed by the index of the
     * view that contains them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids from the layout to slots in the bindings array, so mapBindings can place views
     * found by id rather than by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 18 slots are 0 to 3 for the root and the three containers, 4 to 11 for the eight
        // included layouts, and 12 to 17 for the views listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The container at slot 1 holds four value layouts that land in slots 4 to 7; the two
        // calls below put two each under slots 2 and 3, at slots 8 to 11.
        sIncludes.setIncludes(1, 
            new String[] {"layout_battery_value", "layout_battery_value", "layout_battery_value", "layout_battery_value"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout.layout_battery_value, R.layout.layout_battery_value, R.layout.layout_battery_value,
                R.layout.layout_battery_value});
        sIncludes.setIncludes(2, 
            new String[] {"layout_battery_value", "layout_battery_value"},
            new int[] {8, 9},
            new int[] {R.layout.layout_battery_value, R.layout.layout_battery_value});
        sIncludes.setIncludes(3, 
            new String[] {"layout_battery_value", "layout_battery_value"},
            new int[] {10, 11},
            new int[] {R.layout.layout_battery_value, R.layout.layout_battery_value});
        // Slots 12 to 17 follow straight on from the last include slot, 11; any new id must take
        // slot 18 and the array size passed to mapBindings must grow to match.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_dashboard_gl_bottom, 12);
        sViewsWithIds.put(R.id.bt_dashboard_gl_top, 13);
        sViewsWithIds.put(R.id.bt_dashboard_gl_end, 14);
        sViewsWithIds.put(R.id.bt_dashboard_gl_start, 15);
        sViewsWithIds.put(R.id.battery_iv_logo, 16);
        sViewsWithIds.put(R.id.layout_ba_value_tv_temp_left, 17);
    }
    /**
     * Root of the layout, bindings slot 0; it has no public field, and the constructor only clears
     * its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container at slot 1 that holds the four included layouts registered under index 1 in
     * sIncludes.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    /**
     * Table row at slot 2 holding the two included layouts mapped to slots 8 and 9.
     */
    @NonNull
    private final android.widget.TableRow mboundView2;
    /**
     * Table row at slot 3 holding the two included layouts mapped to slots 10 and 11.
     */
    @NonNull
    private final android.widget.TableRow mboundView3;

    /**
     * Public entry point: walks the root view tree once with mapBindings to collect all 18 slots,
     * then hands the filled array to the private constructor.
     */
    public FragmentBatteryInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentBatteryInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 24 is the number of local observer ids, matching switch cases 0 to 23 in
        // onFieldChange and dirty bits 0 to 23. The casts must agree with the slot layout in
        // sIncludes and sViewsWithIds, or construction fails with a ClassCastException.
        super(bindingComponent, root, 24
            , (app.com.kickass.databinding.LayoutBatteryValueBinding) bindings[4]
            , (app.com.kickass.databinding.LayoutBatteryValueBinding) bindings[8]
            , (app.com.kickass.databinding.LayoutBatteryValueBinding) bindings[9]
            , (app.com.kickass.databinding.LayoutBatteryValueBinding) bindings[10]
            , (app.com.kickass.databinding.LayoutBatteryValueBinding) bindings[11]
            , (app.com.kickass.databinding.LayoutBatteryValueBinding) bindings[7]
            , (app.com.kickass.databinding.LayoutBatteryValueBinding) bindings[6]
            , (app.com.kickass.databinding.LayoutBatteryValueBinding) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            );
        // Links each included binding to this one, so that a rebind request from a child goes
        // through this binding's requestRebind instead of scheduling on its own.
        setContainedBinding(this.baLayoutBatteryHealth);
        setContainedBinding(this.baLayoutCell1);
        setContainedBinding(this.baLayoutCell2);
        setContainedBinding(this.baLayoutCell3);
        setContainedBinding(this.baLayoutCell4);
        setContainedBinding(this.baLayoutCycles);
        setContainedBinding(this.baLayoutRatedCapacity);
        setContainedBinding(this.baLayoutSerial);
        // Each container view's tag is cleared once the view is mapped, so the tag is free for
        // other use after binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TableRow) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TableRow) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Must run last in the constructor: it replaces the all-ones initial value of mDirtyFlags
        // with the invalidateAll bit and schedules the first full bind.
        invalidateAll();
    }

    /**
     * Marks everything for rebinding, both here and in each included binding, and schedules a pass
     * rather than binding at once.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough: bit 25 (0x2000000) is part of every
                // mask tested in executeBindings, so on its own it makes every read and every
                // setter run.
                mDirtyFlags = 0x2000000L;
        }
        baLayoutBatteryHealth.invalidateAll();
        baLayoutSerial.invalidateAll();
        baLayoutRatedCapacity.invalidateAll();
        baLayoutCycles.invalidateAll();
        baLayoutCell1.invalidateAll();
        baLayoutCell2.invalidateAll();
        baLayoutCell3.invalidateAll();
        baLayoutCell4.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true as soon as this binding has any dirty bit or any included binding has pending
     * work; it checks its own flags under the lock first, then the children in a fixed order, and
     * stops at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baLayoutBatteryHealth.hasPendingBindings()) {
            return true;
        }
        if (baLayoutSerial.hasPendingBindings()) {
            return true;
        }
        if (baLayoutRatedCapacity.hasPendingBindings()) {
            return true;
        }
        if (baLayoutCycles.hasPendingBindings()) {
            return true;
        }
        if (baLayoutCell1.hasPendingBindings()) {
            return true;
        }
        if (baLayoutCell2.hasPendingBindings()) {
            return true;
        }
        if (baLayoutCell3.hasPendingBindings()) {
            return true;
        }
        if (baLayoutCell4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than the viewModel one, so a caller setting variables
     * generically can tell the layout does not use that id; a value of the wrong type fails at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((activity.battery.BatteryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model and sets bit 24 (0x1000000), which is in every read mask. Every field
     * block therefore re-fetches its ObservableField from the new model and moves its registration
     * to it.
     */
    @Override
    public void setViewModel(@Nullable activity.battery.BatteryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        // Tells any callbacks registered on this binding that its viewModel property changed,
        // before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to all eight included bindings, so that they, too, can bind while the
     * owner is active.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baLayoutBatteryHealth.setLifecycleOwner(lifecycleOwner);
        baLayoutSerial.setLifecycleOwner(lifecycleOwner);
        baLayoutRatedCapacity.setLifecycleOwner(lifecycleOwner);
        baLayoutCycles.setLifecycleOwner(lifecycleOwner);
        baLayoutCell1.setLifecycleOwner(lifecycleOwner);
        baLayoutCell2.setLifecycleOwner(lifecycleOwner);
        baLayoutCell3.setLifecycleOwner(lifecycleOwner);
        baLayoutCell4.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable reports a change; localFieldId is the id passed to
     * updateRegistration, and the matching handler sets the dirty bit at that same position. An id
     * outside 0 to 23 falls through to false, which means no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaLayoutSerial((app.com.kickass.databinding.LayoutBatteryValueBinding) object, fieldId);
            case 1 :
                return onChangeViewModelMLabelCycles((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMValueCell3((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeBaLayoutCell3((app.com.kickass.databinding.LayoutBatteryValueBinding) object, fieldId);
            case 4 :
                return onChangeViewModelMValueCell((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelMLabelRatedCapacity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelMValueRatedCapacity((androidx.databinding.ObservableField<java.lang.Double>) object, fieldId);
            case 7 :
                return onChangeViewModelMValueBatteryHealth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeBaLayoutBatteryHealth((app.com.kickass.databinding.LayoutBatteryValueBinding) object, fieldId);
            case 9 :
                return onChangeViewModelMLabelSerial((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelMLabelCell3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeBaLayoutCell4((app.com.kickass.databinding.LayoutBatteryValueBinding) object, fieldId);
            case 12 :
                return onChangeViewModelMLabelCell((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelMValueCell2((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeViewModelMValueCell4((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelMValueCycles((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelMLabelBatteryHealth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeBaLayoutCell1((app.com.kickass.databinding.LayoutBatteryValueBinding) object, fieldId);
            case 18 :
                return onChangeViewModelMLabelCell2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelMLabelCell4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelMValueSerial((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeBaLayoutCycles((app.com.kickass.databinding.LayoutBatteryValueBinding) object, fieldId);
            case 22 :
                return onChangeBaLayoutRatedCapacity((app.com.kickass.databinding.LayoutBatteryValueBinding) object, fieldId);
            case 23 :
                return onChangeBaLayoutCell2((app.com.kickass.databinding.LayoutBatteryValueBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows one pattern: only fieldId 0, the id sent when the whole observed
     * object changes, sets its bit and returns true. Any other field id returns false and leaves
     * the flags alone.
     */
    private boolean onChangeBaLayoutSerial(app.com.kickass.databinding.LayoutBatteryValueBinding BaLayoutSerial, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2), under mask 0x3000002 in executeBindings, rereads mLabelCycles and pushes it as
     * the cycles layout's label.
     */
    private boolean onChangeViewModelMLabelCycles(androidx.databinding.ObservableField<java.lang.String> ViewModelMLabelCycles, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMValueCell3(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMValueCell3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 3 (0x8) for an included layout. No mask in executeBindings tests bit 3 or the other
     * included-layout bits (0, 8, 11, 17, 21, 22, 23), so the bit only makes mDirtyFlags non-zero
     * until the next pass clears it.
     */
    private boolean onChangeBaLayoutCell3(app.com.kickass.databinding.LayoutBatteryValueBinding BaLayoutCell3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMValueCell(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMValueCell, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMLabelRatedCapacity(androidx.databinding.ObservableField<java.lang.String> ViewModelMLabelRatedCapacity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) leads to a reformat of the Double through the rated_capacity string and a new
     * description on the rated capacity layout.
     */
    private boolean onChangeViewModelMValueRatedCapacity(androidx.databinding.ObservableField<java.lang.Double> ViewModelMValueRatedCapacity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMValueBatteryHealth(androidx.databinding.ObservableField<java.lang.String> ViewModelMValueBatteryHealth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaLayoutBatteryHealth(app.com.kickass.databinding.LayoutBatteryValueBinding BaLayoutBatteryHealth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMLabelSerial(androidx.databinding.ObservableField<java.lang.String> ViewModelMLabelSerial, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMLabelCell3(androidx.databinding.ObservableField<java.lang.String> ViewModelMLabelCell3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaLayoutCell4(app.com.kickass.databinding.LayoutBatteryValueBinding BaLayoutCell4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * mLabelCell, with no number, sets bit 12; its value becomes the label of baLayoutCell1.
     */
    private boolean onChangeViewModelMLabelCell(androidx.databinding.ObservableField<java.lang.String> ViewModelMLabelCell, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMValueCell2(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMValueCell2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMValueCell4(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMValueCell4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMValueCycles(androidx.databinding.ObservableField<java.lang.String> ViewModelMValueCycles, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMLabelBatteryHealth(androidx.databinding.ObservableField<java.lang.String> ViewModelMLabelBatteryHealth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 belongs to the first cell layout, and like the other included-layout bits it selects
     * no read block in executeBindings.
     */
    private boolean onChangeBaLayoutCell1(app.com.kickass.databinding.LayoutBatteryValueBinding BaLayoutCell1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMLabelCell2(androidx.databinding.ObservableField<java.lang.String> ViewModelMLabelCell2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMLabelCell4(androidx.databinding.ObservableField<java.lang.String> ViewModelMLabelCell4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 (0x100000) drives the serial layout's description, tested under mask 0x3100000.
     */
    private boolean onChangeViewModelMValueSerial(androidx.databinding.ObservableField<java.lang.String> ViewModelMValueSerial, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaLayoutCycles(app.com.kickass.databinding.LayoutBatteryValueBinding BaLayoutCycles, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaLayoutRatedCapacity(app.com.kickass.databinding.LayoutBatteryValueBinding BaLayoutRatedCapacity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Highest registered id, 23, which is why the constructor passes 24 to the parent.
     */
    private boolean onChangeBaLayoutCell2(app.com.kickass.databinding.LayoutBatteryValueBinding BaLayoutCell2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass: reads the current model values for each set bit, writes them into the
     * included layouts, then lets each included layout bind its own views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a change reported during this
        // pass sets a fresh bit and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null. Each setter below tests exactly the mask of the block that
        // fills its local, so a null left from a skipped block is never passed to a setter.
        java.lang.String viewModelMLabelBatteryHealthGet = null;
        java.lang.Integer viewModelMValueCell3Get = null;
        java.lang.Integer viewModelMValueCell2Get = null;
        java.lang.String viewModelMLabelCell4Get = null;
        java.lang.String viewModelMValueSerialGet = null;
        java.lang.String viewModelMLabelCyclesGet = null;
        java.lang.String viewModelMLabelRatedCapacityGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMValueSerial = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMLabelBatteryHealth = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMValueCell = null;
        java.lang.Integer viewModelMValueCellGet = null;
        java.lang.String viewModelMValueCellString = null;
        java.lang.String viewModelMLabelCell3Get = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMValueCell2 = null;
        java.lang.String viewModelMValueCell2String = null;
        java.lang.Double viewModelMValueRatedCapacityGet = null;
        java.lang.String viewModelMValueRatedCapacityString = null;
        java.lang.String viewModelMLabelCell2Get = null;
        androidx.databinding.ObservableField<java.lang.Double> viewModelMValueRatedCapacity = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMLabelCell = null;
        java.lang.String viewModelMLabelCellGet = null;
        java.lang.Integer viewModelMValueCell4Get = null;
        java.lang.String viewModelMValueCell4String = null;
        java.lang.String viewModelMValueBatteryHealthGet = null;
        java.lang.String viewModelMLabelSerialGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMValueBatteryHealth = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMValueCell4 = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMValueCell3 = null;
        java.lang.String viewModelMValueCell3String = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMValueCycles = null;
        java.lang.String viewModelMValueCyclesGet = null;
        // Read once, so every block in this pass sees the same model even if setViewModel runs
        // meanwhile.
        activity.battery.BatteryViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelMLabelCell4 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMLabelCell2 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMLabelCell3 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMLabelRatedCapacity = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMLabelCycles = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMLabelSerial = null;

        // 0x31df6f6 is the union of all inner masks: bits 1, 2, 4 to 7, 9, 10, 12 to 16, 18 to 20,
        // 24 and 25. A change to the mValueCell3 field alone gives dirtyFlags 0x4, which passes
        // this test and the 0x3000004 test, so only the cell 3 value is reread and only
        // baLayoutCell3.setDesc runs.
        if ((dirtyFlags & 0x31df6f6L) != 0) {


            // Each inner mask is one field bit ORed with 0x3000000, so a field is reread when it
            // changed, when the model was replaced, or after invalidateAll.
            if ((dirtyFlags & 0x3000002L) != 0) {

                    // With a null model the field stays null, updateRegistration then drops any
                    // listener under id 1, the get is skipped, and the cycles label is set to
                    // null.
                    if (viewModel != null) {
                        // read viewModel.mLabelCycles
                        viewModelMLabelCycles = viewModel.getMLabelCycles();
                    }
                    // Moves the id 1 listener to the current field object, so a later set on that
                    // field calls onFieldChange with localFieldId 1.
                    updateRegistration(1, viewModelMLabelCycles);


                    if (viewModelMLabelCycles != null) {
                        // read viewModel.mLabelCycles.get()
                        viewModelMLabelCyclesGet = viewModelMLabelCycles.get();
                    }
            }
            if ((dirtyFlags & 0x3000004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mValueCell3
                        viewModelMValueCell3 = viewModel.getMValueCell3();
                    }
                    updateRegistration(2, viewModelMValueCell3);


                    // The resource lookup below sits outside this null check, so cell_capacity is
                    // still formatted when the model, the field or its value is null, with a null
                    // format argument.
                    if (viewModelMValueCell3 != null) {
                        // read viewModel.mValueCell3.get()
                        viewModelMValueCell3Get = viewModelMValueCell3.get();
                    }


                    // read @string/cell_capacity
                    viewModelMValueCell3String = getRoot().getResources().getString(R.string.cell_capacity, viewModelMValueCell3Get);
            }
            // mValueCell, with no number, uses bit 4 and becomes the description of baLayoutCell1,
            // not of a layout named without a number.
            if ((dirtyFlags & 0x3000010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mValueCell
                        viewModelMValueCell = viewModel.getMValueCell();
                    }
                    updateRegistration(4, viewModelMValueCell);


                    if (viewModelMValueCell != null) {
                        // read viewModel.mValueCell.get()
                        viewModelMValueCellGet = viewModelMValueCell.get();
                    }


                    // read @string/cell_capacity
                    viewModelMValueCellString = getRoot().getResources().getString(R.string.cell_capacity, viewModelMValueCellGet);
            }
            if ((dirtyFlags & 0x3000020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mLabelRatedCapacity
                        viewModelMLabelRatedCapacity = viewModel.getMLabelRatedCapacity();
                    }
                    updateRegistration(5, viewModelMLabelRatedCapacity);


                    if (viewModelMLabelRatedCapacity != null) {
                        // read viewModel.mLabelRatedCapacity.get()
                        viewModelMLabelRatedCapacityGet = viewModelMLabelRatedCapacity.get();
                    }
            }
            // The only Double field: its value, possibly null, is formatted with the
            // rated_capacity string rather than cell_capacity.
            if ((dirtyFlags & 0x3000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mValueRatedCapacity
                        viewModelMValueRatedCapacity = viewModel.getMValueRatedCapacity();
                    }
                    updateRegistration(6, viewModelMValueRatedCapacity);


                    if (viewModelMValueRatedCapacity != null) {
                        // read viewModel.mValueRatedCapacity.get()
                        viewModelMValueRatedCapacityGet = viewModelMValueRatedCapacity.get();
                    }


                    // read @string/rated_capacity
                    viewModelMValueRatedCapacityString = getRoot().getResources().getString(R.string.rated_capacity, viewModelMValueRatedCapacityGet);
            }
            // Battery health value is passed on as raw text; unlike the cell and capacity values,
            // it gets no resource formatting.
            if ((dirtyFlags & 0x3000080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mValueBatteryHealth
                        viewModelMValueBatteryHealth = viewModel.getMValueBatteryHealth();
                    }
                    updateRegistration(7, viewModelMValueBatteryHealth);


                    if (viewModelMValueBatteryHealth != null) {
                        // read viewModel.mValueBatteryHealth.get()
                        viewModelMValueBatteryHealthGet = viewModelMValueBatteryHealth.get();
                    }
            }
            // Serial label uses id and bit 9 (0x200); a mismatch between the id here and the bit
            // in onFieldChange would leave the label stale after a change.
            if ((dirtyFlags & 0x3000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mLabelSerial
                        viewModelMLabelSerial = viewModel.getMLabelSerial();
                    }
                    updateRegistration(9, viewModelMLabelSerial);


                    if (viewModelMLabelSerial != null) {
                        // read viewModel.mLabelSerial.get()
                        viewModelMLabelSerialGet = viewModelMLabelSerial.get();
                    }
            }
            if ((dirtyFlags & 0x3000400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mLabelCell3
                        viewModelMLabelCell3 = viewModel.getMLabelCell3();
                    }
                    updateRegistration(10, viewModelMLabelCell3);


                    if (viewModelMLabelCell3 != null) {
                        // read viewModel.mLabelCell3.get()
                        viewModelMLabelCell3Get = viewModelMLabelCell3.get();
                    }
            }
            // Id 12 registers mLabelCell, read for the first cell's label.
            if ((dirtyFlags & 0x3001000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mLabelCell
                        viewModelMLabelCell = viewModel.getMLabelCell();
                    }
                    updateRegistration(12, viewModelMLabelCell);


                    if (viewModelMLabelCell != null) {
                        // read viewModel.mLabelCell.get()
                        viewModelMLabelCellGet = viewModelMLabelCell.get();
                    }
            }
            if ((dirtyFlags & 0x3002000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mValueCell2
                        viewModelMValueCell2 = viewModel.getMValueCell2();
                    }
                    updateRegistration(13, viewModelMValueCell2);


                    if (viewModelMValueCell2 != null) {
                        // read viewModel.mValueCell2.get()
                        viewModelMValueCell2Get = viewModelMValueCell2.get();
                    }


                    // read @string/cell_capacity
                    viewModelMValueCell2String = getRoot().getResources().getString(R.string.cell_capacity, viewModelMValueCell2Get);
            }
            if ((dirtyFlags & 0x3004000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mValueCell4
                        viewModelMValueCell4 = viewModel.getMValueCell4();
                    }
                    updateRegistration(14, viewModelMValueCell4);


                    if (viewModelMValueCell4 != null) {
                        // read viewModel.mValueCell4.get()
                        viewModelMValueCell4Get = viewModelMValueCell4.get();
                    }


                    // read @string/cell_capacity
                    viewModelMValueCell4String = getRoot().getResources().getString(R.string.cell_capacity, viewModelMValueCell4Get);
            }
            // Cycles value is a String field and is passed through as is, under bit 15 (0x8000).
            if ((dirtyFlags & 0x3008000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mValueCycles
                        viewModelMValueCycles = viewModel.getMValueCycles();
                    }
                    updateRegistration(15, viewModelMValueCycles);


                    if (viewModelMValueCycles != null) {
                        // read viewModel.mValueCycles.get()
                        viewModelMValueCyclesGet = viewModelMValueCycles.get();
                    }
            }
            if ((dirtyFlags & 0x3010000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mLabelBatteryHealth
                        viewModelMLabelBatteryHealth = viewModel.getMLabelBatteryHealth();
                    }
                    updateRegistration(16, viewModelMLabelBatteryHealth);


                    if (viewModelMLabelBatteryHealth != null) {
                        // read viewModel.mLabelBatteryHealth.get()
                        viewModelMLabelBatteryHealthGet = viewModelMLabelBatteryHealth.get();
                    }
            }
            // Ids 18 and 19 cover the labels for cells 2 and 4; their values go to baLayoutCell2
            // and baLayoutCell4 below.
            if ((dirtyFlags & 0x3040000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mLabelCell2
                        viewModelMLabelCell2 = viewModel.getMLabelCell2();
                    }
                    updateRegistration(18, viewModelMLabelCell2);


                    if (viewModelMLabelCell2 != null) {
                        // read viewModel.mLabelCell2.get()
                        viewModelMLabelCell2Get = viewModelMLabelCell2.get();
                    }
            }
            if ((dirtyFlags & 0x3080000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mLabelCell4
                        viewModelMLabelCell4 = viewModel.getMLabelCell4();
                    }
                    updateRegistration(19, viewModelMLabelCell4);


                    if (viewModelMLabelCell4 != null) {
                        // read viewModel.mLabelCell4.get()
                        viewModelMLabelCell4Get = viewModelMLabelCell4.get();
                    }
            }
            // Last read block, bit 20, for the serial value.
            if ((dirtyFlags & 0x3100000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mValueSerial
                        viewModelMValueSerial = viewModel.getMValueSerial();
                    }
                    updateRegistration(20, viewModelMValueSerial);


                    if (viewModelMValueSerial != null) {
                        // read viewModel.mValueSerial.get()
                        viewModelMValueSerialGet = viewModelMValueSerial.get();
                    }
            }
        }
        // Writing phase: each included layout gets a label and a description from separate fields,
        // so the two can update on their own; for example, a change to only mLabelBatteryHealth
        // reaches setLabel here but skips the setDesc below.
        if ((dirtyFlags & 0x3010000L) != 0) {

            this.baLayoutBatteryHealth.setLabel(viewModelMLabelBatteryHealthGet);
        }
        if ((dirtyFlags & 0x3000080L) != 0) {

            this.baLayoutBatteryHealth.setDesc(viewModelMValueBatteryHealthGet);
        }
        if ((dirtyFlags & 0x3001000L) != 0) {

            this.baLayoutCell1.setLabel(viewModelMLabelCellGet);
        }
        if ((dirtyFlags & 0x3000010L) != 0) {

            // Receives the formatted string built from mValueCell, not the raw Integer.
            this.baLayoutCell1.setDesc(viewModelMValueCellString);
        }
        if ((dirtyFlags & 0x3040000L) != 0) {

            this.baLayoutCell2.setLabel(viewModelMLabelCell2Get);
        }
        if ((dirtyFlags & 0x3002000L) != 0) {

            this.baLayoutCell2.setDesc(viewModelMValueCell2String);
        }
        if ((dirtyFlags & 0x3000400L) != 0) {

            this.baLayoutCell3.setLabel(viewModelMLabelCell3Get);
        }
        if ((dirtyFlags & 0x3000004L) != 0) {

            this.baLayoutCell3.setDesc(viewModelMValueCell3String);
        }
        if ((dirtyFlags & 0x3080000L) != 0) {

            this.baLayoutCell4.setLabel(viewModelMLabelCell4Get);
        }
        if ((dirtyFlags & 0x3004000L) != 0) {

            this.baLayoutCell4.setDesc(viewModelMValueCell4String);
        }
        if ((dirtyFlags & 0x3000002L) != 0) {

            this.baLayoutCycles.setLabel(viewModelMLabelCyclesGet);
        }
        if ((dirtyFlags & 0x3008000L) != 0) {

            this.baLayoutCycles.setDesc(viewModelMValueCyclesGet);
        }
        if ((dirtyFlags & 0x3000020L) != 0) {

            this.baLayoutRatedCapacity.setLabel(viewModelMLabelRatedCapacityGet);
        }
        if ((dirtyFlags & 0x3000040L) != 0) {

            // Gets the string formatted with rated_capacity from the Double value.
            this.baLayoutRatedCapacity.setDesc(viewModelMValueRatedCapacityString);
        }
        if ((dirtyFlags & 0x3000200L) != 0) {

            this.baLayoutSerial.setLabel(viewModelMLabelSerialGet);
        }
        if ((dirtyFlags & 0x3100000L) != 0) {

            this.baLayoutSerial.setDesc(viewModelMValueSerialGet);
        }
        // Runs every included binding after all setters, whatever the flags, so the label and
        // description set above reach the included views in this same pass; each child decides for
        // itself whether it has work.
        executeBindingsOn(baLayoutBatteryHealth);
        executeBindingsOn(baLayoutSerial);
        executeBindingsOn(baLayoutRatedCapacity);
        executeBindingsOn(baLayoutCycles);
        executeBindingsOn(baLayoutCell1);
        executeBindingsOn(baLayoutCell2);
        executeBindingsOn(baLayoutCell3);
        executeBindingsOn(baLayoutCell4);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll call overwrites it with bit
     * 25 alone before the first pass; the bit meanings are listed below.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baLayoutSerial
        flag 1 (0x2L): viewModel.mLabelCycles
        flag 2 (0x4L): viewModel.mValueCell3
        flag 3 (0x8L): baLayoutCell3
        flag 4 (0x10L): viewModel.mValueCell
        flag 5 (0x20L): viewModel.mLabelRatedCapacity
        flag 6 (0x40L): viewModel.mValueRatedCapacity
        flag 7 (0x80L): viewModel.mValueBatteryHealth
        flag 8 (0x100L): baLayoutBatteryHealth
        flag 9 (0x200L): viewModel.mLabelSerial
        flag 10 (0x400L): viewModel.mLabelCell3
        flag 11 (0x800L): baLayoutCell4
        flag 12 (0x1000L): viewModel.mLabelCell
        flag 13 (0x2000L): viewModel.mValueCell2
        flag 14 (0x4000L): viewModel.mValueCell4
        flag 15 (0x8000L): viewModel.mValueCycles
        flag 16 (0x10000L): viewModel.mLabelBatteryHealth
        flag 17 (0x20000L): baLayoutCell1
        flag 18 (0x40000L): viewModel.mLabelCell2
        flag 19 (0x80000L): viewModel.mLabelCell4
        flag 20 (0x100000L): viewModel.mValueSerial
        flag 21 (0x200000L): baLayoutCycles
        flag 22 (0x400000L): baLayoutRatedCapacity
        flag 23 (0x800000L): baLayoutCell2
        flag 24 (0x1000000L): viewModel
        flag 25 (0x2000000L): invalidateAll
    flag mapping end*/
}
