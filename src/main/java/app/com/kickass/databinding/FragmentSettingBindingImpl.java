/*
 * Keeps the settings screen's views in step with a BottomViewModel. Each observable flag or value
 * the view model exposes is registered under a local id from 0 to 19. A change to one sets the
 * matching bit in mDirtyFlags and requests a rebind. setViewModel and invalidateAll set higher
 * bits that every update mask includes, so they force a full refresh. executeBindings takes and
 * clears the bits under the object lock, re-reads only the observables whose masks match, and
 * writes radio checks, seekbar progress, texts, on/off styling, visibility and enablement. The
 * included dual-temperature binding gets the same view model and runs last.
 */
package app.com.kickass.databinding;

import activity.fridge.ui.BottomViewModel;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.com.kickass.BR;
import app.com.kickass.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import component.module.IViewBinding;

/**
 * Holds four views written only here and the dirty-bit word. The other bound views, mViewModel and
 * mBindingComponent are inherited fields that this class fills and reads.
 */
public class FragmentSettingBindingImpl extends FragmentSettingBinding  {

    /**
     * Describes the layout's one include: the container at index 3 holds
     * layout_dual_temperature_set, and that layout's binding is placed at index 22 of the bindings
     * array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 23 to 43. These views carry no bound expression but are still
     * handed to the superclass as fields, and mapBindings finds them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 44 is the size of the bindings array: slots 0 to 21 hold views with bindings, slot 22
        // the include, and 23 to 43 the id-only views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(44);
        // Index 3 is contentLayout; the include's binding object lands at bindings[22] and is cast
        // to LayoutDualTemperatureSetBinding in the private constructor.
        sIncludes.setIncludes(3, 
            new String[] {"layout_dual_temperature_set"},
            new int[] {22},
            new int[] {R.layout.layout_dual_temperature_set});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_gl_bottom, 23);
        sViewsWithIds.put(R.id.setting_gl_top, 24);
        sViewsWithIds.put(R.id.setting_gl_end, 25);
        sViewsWithIds.put(R.id.setting_gl_start, 26);
        sViewsWithIds.put(R.id.setting_iv_logo, 27);
        sViewsWithIds.put(R.id.setting_rg_on_off, 28);
        sViewsWithIds.put(R.id.setting_cv_label_temp_bin, 29);
        sViewsWithIds.put(R.id.label_tv_status, 30);
        sViewsWithIds.put(R.id.setting_btn_decrement, 31);
        sViewsWithIds.put(R.id.setting_btn_increment, 32);
        sViewsWithIds.put(R.id.tv_label_right_bin_temperature, 33);
        sViewsWithIds.put(R.id.setting_cv_battery_protection, 34);
        sViewsWithIds.put(R.id.setting_tv_battery_protection, 35);
        sViewsWithIds.put(R.id.setting_rg_battery_protection, 36);
        sViewsWithIds.put(R.id.setting_cv_cooling_speed, 37);
        sViewsWithIds.put(R.id.setting_tv_cooling_speed, 38);
        sViewsWithIds.put(R.id.setting_rg_cooling_speed, 39);
        sViewsWithIds.put(R.id.setting_cv_temperature, 40);
        sViewsWithIds.put(R.id.setting_tv_temperature, 41);
        sViewsWithIds.put(R.id.setting_rg_temperature, 42);
        // progress_bar takes the last slot, 43, which is why the array holds 44 entries.
        sViewsWithIds.put(R.id.progress_bar, 43);
    }
    /**
     * bindings[0], the layout root; its tag is cleared in the constructor like the other bound
     * views.
     */
    @NonNull
    private final FrameLayout rootFrame;
    /**
     * bindings[11]; shows viewModel.mRightBinTemp and is rewritten when bit 0x4, the view-model
     * bit or the full-refresh bit is set.
     */
    @NonNull
    private final AppCompatTextView rightBinTempView;
    /**
     * bindings[3], the container that hosts the included dual-temperature layout.
     */
    @NonNull
    private final LinearLayoutCompat contentLayout;
    /**
     * bindings[9]; its visibility follows viewModel.mIsDual through the IViewBinding component.
     */
    @NonNull
    private final MaterialCardView dualCardView;

    /**
     * mapBindings walks the inflated tree under root once and fills a 44-slot array using the
     * include table and the id table; the private constructor then picks views out by index.
     */
    public FragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 20 is the number of local observable ids, 0 to 19, that onFieldChange dispatches on and
        // updateRegistration uses. Each cast must match the view type at its index or construction
        // throws ClassCastException.
        super(bindingComponent, root, 20
            , (AppCompatTextView) bindings[30]
            , (ProgressBar) bindings[43]
            , (LinearLayout) bindings[21]
            , (AppCompatSeekBar) bindings[8]
            , (AppCompatSeekBar) bindings[12]
            , (MaterialButton) bindings[31]
            , (MaterialButton) bindings[32]
            , (MaterialCardView) bindings[34]
            , (MaterialCardView) bindings[37]
            , (MaterialCardView) bindings[29]
            , (MaterialCardView) bindings[40]
            , (Guideline) bindings[23]
            , (Guideline) bindings[25]
            , (Guideline) bindings[26]
            , (Guideline) bindings[24]
            , (ImageView) bindings[27]
            , (LayoutDualTemperatureSetBinding) bindings[22]
            , (AppCompatRadioButton) bindings[19]
            , (AppCompatRadioButton) bindings[18]
            , (AppCompatRadioButton) bindings[20]
            , (AppCompatRadioButton) bindings[16]
            , (AppCompatRadioButton) bindings[13]
            , (AppCompatButton) bindings[6]
            , (AppCompatRadioButton) bindings[15]
            , (AppCompatRadioButton) bindings[14]
            , (AppCompatRadioButton) bindings[17]
            , (AppCompatRadioButton) bindings[2]
            , (AppCompatRadioButton) bindings[1]
            , (AppCompatButton) bindings[10]
            , (RadioGroup) bindings[36]
            , (RadioGroup) bindings[39]
            , (RadioGroup) bindings[28]
            , (RadioGroup) bindings[42]
            , (AppCompatTextView) bindings[35]
            , (AppCompatTextView) bindings[38]
            , (MaterialTextView) bindings[4]
            , (AppCompatTextView) bindings[41]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[33]
            );
        // executeBindings calls mBindingComponent.getIViewBinding() for visibility and enablement,
        // so a component that provides IViewBinding is required here, at construction, rather than
        // failing on the first bind.
        ensureBindingComponentIsNotNull(IViewBinding.class);
        // Each bound view's tag is cleared once mapping is done; the layout tags were only needed
        // by mapBindings to locate the views.
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.rightBinTempView = (AppCompatTextView) bindings[11];
        this.rightBinTempView.setTag(null);
        this.contentLayout = (LinearLayoutCompat) bindings[3];
        this.contentLayout.setTag(null);
        this.dualCardView = (MaterialCardView) bindings[9];
        this.dualCardView.setTag(null);
        // The views from here on are superclass fields assigned by the super call; their tags are
        // cleared the same way.
        this.progressLayout.setTag(null);
        this.seekbarLeft.setTag(null);
        this.seekbarRight.setTag(null);
        // Ties the included binding to this one, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.settingLayoutTempBinDual);
        this.settingRadioCelsius.setTag(null);
        this.settingRadioEconomy.setTag(null);
        this.settingRadioFahrenheit.setTag(null);
        this.settingRadioFast.setTag(null);
        this.settingRadioHigh.setTag(null);
        this.settingRadioLeftOffOn.setTag(null);
        this.settingRadioLow.setTag(null);
        this.settingRadioMedium.setTag(null);
        this.settingRadioNormal.setTag(null);
        this.settingRadioOff.setTag(null);
        this.settingRadioOn.setTag(null);
        this.settingRadioRightOffOn.setTag(null);
        this.settingTvTemp.setTag(null);
        this.textLeftTemp.setTag(null);
        this.tvLabelLeftBinTemperature.setTag(null);
        // Associates this binding with the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Must come last: it sets the full-refresh bit and schedules the first executeBindings,
        // which needs every view field above to be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough here. 0x200000 is part of every update mask in
                // executeBindings, so it covers any bits it replaces. For example, 0x200000 &
                // 0x300001 is non-zero, so the Fahrenheit radio is refreshed.
                mDirtyFlags = 0x200000L;
        }
        // The included binding keeps its own flags, so it is invalidated separately before the
        // rebind is scheduled.
        settingLayoutTempBinDual.invalidateAll();
        // Schedules a pass rather than binding on the spot; several invalidations before that pass
        // merge into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (settingLayoutTempBinDual.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        // Tells observers of this binding that its viewModel property changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        settingLayoutTempBinDual.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMIsFahrenheit((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelMIsBatteryLow((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelMRightBinTemp((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelMRightTemp((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelMIsPowerOff((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelMIsSettingLoading((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelMIsRightRunnable((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelMIsBatteryHigh((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeSettingLayoutTempBinDual((LayoutDualTemperatureSetBinding) object, fieldId);
            case 9 :
                return onChangeViewModelMIsDual((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelMIsCoolingFast((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelMIsCoolingNormal((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelMIsBatteryMedium((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelMLeftBinTemp((ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeViewModelMLeftTemp((ObservableField<Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelMIsPowerOn((ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelMIsCelsius((ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelMIsRunnable((ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeViewModelMIsCoolingEconomy((ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeViewModelMIsLeftRunnable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change an ObservableBoolean or ObservableField reports from
     * set(); any other id is ignored and returns false. The handlers below follow the same
     * pattern, each with its own bit.
     */
    private boolean onChangeViewModelMIsFahrenheit(ObservableBoolean ViewModelMIsFahrenheit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIsBatteryLow(ObservableBoolean ViewModelMIsBatteryLow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMRightBinTemp(ObservableField<String> ViewModelMRightBinTemp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMRightTemp(ObservableField<Integer> ViewModelMRightTemp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIsPowerOff(ObservableBoolean ViewModelMIsPowerOff, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIsSettingLoading(ObservableBoolean ViewModelMIsSettingLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIsRightRunnable(ObservableBoolean ViewModelMIsRightRunnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIsBatteryHigh(ObservableBoolean ViewModelMIsBatteryHigh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is left out of the 0x3ffeff gate and of every view mask. A change reported by the
     * included binding alone therefore skips all reads here and only reaches executeBindingsOn at
     * the end.
     */
    private boolean onChangeSettingLayoutTempBinDual(LayoutDualTemperatureSetBinding SettingLayoutTempBinDual, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives three writes: the dual card's visibility, the left on/off button's
     * visibility and the left label text.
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
    private boolean onChangeViewModelMIsCoolingFast(ObservableBoolean ViewModelMIsCoolingFast, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIsCoolingNormal(ObservableBoolean ViewModelMIsCoolingNormal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIsBatteryMedium(ObservableBoolean ViewModelMIsBatteryMedium, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMLeftBinTemp(ObservableField<String> ViewModelMLeftBinTemp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMLeftTemp(ObservableField<Integer> ViewModelMLeftTemp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIsPowerOn(ObservableBoolean ViewModelMIsPowerOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIsCelsius(ObservableBoolean ViewModelMIsCelsius, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 appears in three masks: the radio enablement group and both on/off button
     * groups, since each side's state combines with this flag.
     */
    private boolean onChangeViewModelMIsRunnable(ObservableBoolean ViewModelMIsRunnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIsCoolingEconomy(ObservableBoolean ViewModelMIsCoolingEconomy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 is part of the 0x3a0000 mask, which restyles the left on/off button and enables
     * the left seekbar.
     */
    private boolean onChangeViewModelMIsLeftRunnable(ObservableBoolean ViewModelMIsLeftRunnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under one lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local below starts at false, null or 0, which is what the views receive when the
        // model or an observable is null.
        BottomViewModel viewModel = mViewModel;
        ObservableBoolean viewModelMIsFahrenheit = null;
        boolean viewModelMIsFahrenheitGet = false;
        ObservableBoolean viewModelMIsBatteryLow = null;
        boolean viewModelMIsBatteryLowGet = false;
        ObservableField<String> viewModelMRightBinTemp = null;
        String viewModelMRightBinTempGet = null;
        ObservableField<Integer> viewModelMRightTemp = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMRightTempGet = 0;
        ObservableBoolean viewModelMIsPowerOff = null;
        boolean viewModelMIsPowerOffGet = false;
        ObservableBoolean viewModelMIsSettingLoading = null;
        boolean viewModelMIsSettingLoadingGet = false;
        ObservableBoolean viewModelMIsRightRunnable = null;
        boolean viewModelMIsRightRunnableGet = false;
        ObservableBoolean viewModelMIsBatteryHigh = null;
        boolean viewModelMIsBatteryHighGet = false;
        ObservableBoolean viewModelMIsDual = null;
        boolean viewModelMIsDualGet = false;
        String tvLabelLeftBinTemperatureText = null;
        ObservableBoolean viewModelMIsCoolingFast = null;
        boolean viewModelMIsCoolingFastGet = false;
        ObservableBoolean viewModelMIsCoolingNormal = null;
        boolean viewModelMIsCoolingNormalGet = false;
        ObservableBoolean viewModelMIsBatteryMedium = null;
        boolean viewModelMIsBatteryMediumGet = false;
        ObservableField<String> viewModelMLeftBinTemp = null;
        String viewModelMLeftBinTempGet = null;
        ObservableField<Integer> viewModelMLeftTemp = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMLeftTempGet = 0;
        ObservableBoolean viewModelMIsPowerOn = null;
        boolean viewModelMIsPowerOnGet = false;
        ObservableBoolean viewModelMIsCelsius = null;
        boolean viewModelMIsCelsiusGet = false;
        ObservableBoolean viewModelMIsRunnable = null;
        boolean viewModelMIsRunnableGet = false;
        ObservableBoolean viewModelMIsCoolingEconomy = null;
        boolean viewModelMIsCoolingEconomyGet = false;
        ObservableBoolean viewModelMIsLeftRunnable = null;
        boolean viewModelMIsLeftRunnableGet = false;

        // 0x3ffeff covers bits 0 to 21 except 0x100, the included-binding bit; with dirtyFlags
        // 0x100 the result is 0 and no observable is read.
        if ((dirtyFlags & 0x3ffeffL) != 0) {

            // After setViewModel the bits are 0x100000, and 0x100000 & 0x300001 is non-zero, so
            // mIsFahrenheit is fetched. With only 0x2 set the result is 0 and this block is
            // skipped.
            if ((dirtyFlags & 0x300001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mIsFahrenheit
                        viewModelMIsFahrenheit = viewModel.getMIsFahrenheit();
                    }
                // Points local id 0's listener at the observable just fetched, or drops it when
                // that is null, so later changes arrive in onFieldChange as case 0.
                updateRegistration(0, viewModelMIsFahrenheit);

                    if (viewModelMIsFahrenheit != null) {
                        // read viewModel.mIsFahrenheit.get()
                        viewModelMIsFahrenheitGet = viewModelMIsFahrenheit.get();
                    }
            }
            if ((dirtyFlags & 0x300002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mIsBatteryLow
                        viewModelMIsBatteryLow = viewModel.getMIsBatteryLow();
                    }
                updateRegistration(1, viewModelMIsBatteryLow);

                    if (viewModelMIsBatteryLow != null) {
                        // read viewModel.mIsBatteryLow.get()
                        viewModelMIsBatteryLowGet = viewModelMIsBatteryLow.get();
                    }
            }
            if ((dirtyFlags & 0x300004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mRightBinTemp
                        viewModelMRightBinTemp = viewModel.getMRightBinTemp();
                    }
                updateRegistration(2, viewModelMRightBinTemp);

                    if (viewModelMRightBinTemp != null) {
                        // read viewModel.mRightBinTemp.get()
                        viewModelMRightBinTempGet = viewModelMRightBinTemp.get();
                    }
            }
            // Integer value: safeUnbox turns a null field or null content into 0, so the right
            // seekbar gets 0 instead of an unboxing failure.
            if ((dirtyFlags & 0x300008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mRightTemp
                        viewModelMRightTemp = viewModel.getMRightTemp();
                    }
                updateRegistration(3, viewModelMRightTemp);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mRightTemp.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMRightTempGet = ViewDataBinding.safeUnbox(viewModelMRightTemp != null ? viewModelMRightTemp.get() : null);
            }
            if ((dirtyFlags & 0x300010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mIsPowerOff
                        viewModelMIsPowerOff = viewModel.getMIsPowerOff();
                    }
                updateRegistration(4, viewModelMIsPowerOff);

                    if (viewModelMIsPowerOff != null) {
                        // read viewModel.mIsPowerOff.get()
                        viewModelMIsPowerOffGet = viewModelMIsPowerOff.get();
                    }
            }
            if ((dirtyFlags & 0x300020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mIsSettingLoading
                        viewModelMIsSettingLoading = viewModel.getMIsSettingLoading();
                    }
                updateRegistration(5, viewModelMIsSettingLoading);

                    if (viewModelMIsSettingLoading != null) {
                        // read viewModel.mIsSettingLoading.get()
                        viewModelMIsSettingLoadingGet = viewModelMIsSettingLoading.get();
                    }
            }
            // Also runs when mIsRunnable (0x20000) changes, because the right on/off state below
            // combines both flags.
            if ((dirtyFlags & 0x320040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mIsRightRunnable
                        viewModelMIsRightRunnable = viewModel.getMIsRightRunnable();
                    }
                updateRegistration(6, viewModelMIsRightRunnable);

                    if (viewModelMIsRightRunnable != null) {
                        // read viewModel.mIsRightRunnable.get()
                        viewModelMIsRightRunnableGet = viewModelMIsRightRunnable.get();
                    }
                // Records the branch taken in bits above the field bits: 0x800000 when the right
                // side is runnable, 0x400000 otherwise. 0x800000 is what triggers the mIsRunnable
                // re-read further down.
                if((dirtyFlags & 0x320040L) != 0) {
                    if(viewModelMIsRightRunnableGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            if ((dirtyFlags & 0x300080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mIsBatteryHigh
                        viewModelMIsBatteryHigh = viewModel.getMIsBatteryHigh();
                    }
                updateRegistration(7, viewModelMIsBatteryHigh);

                    if (viewModelMIsBatteryHigh != null) {
                        // read viewModel.mIsBatteryHigh.get()
                        viewModelMIsBatteryHighGet = viewModelMIsBatteryHigh.get();
                    }
            }
            // Feeds the dual card's visibility and the left label, which reads Left Bin
            // Temperature in dual mode and Bin Temperature otherwise.
            if ((dirtyFlags & 0x300200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mIsDual
                        viewModelMIsDual = viewModel.getMIsDual();
                    }
                updateRegistration(9, viewModelMIsDual);

                    if (viewModelMIsDual != null) {
                        // read viewModel.mIsDual.get()
                        viewModelMIsDualGet = viewModelMIsDual.get();
                    }
                // 0x800000000 and 0x400000000 record the dual branch in the local copy of the
                // flags only; they are never written back to mDirtyFlags.
                if((dirtyFlags & 0x300200L) != 0) {
                    if(viewModelMIsDualGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }

                    // read viewModel.mIsDual.get() ? "Left Bin Temperature" : "Bin Temperature"
                    tvLabelLeftBinTemperatureText = viewModelMIsDualGet ? "Left Bin Temperature" : "Bin Temperature";
            }
            if ((dirtyFlags & 0x300400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mIsCoolingFast
                        viewModelMIsCoolingFast = viewModel.getMIsCoolingFast();
                    }
                updateRegistration(10, viewModelMIsCoolingFast);

                    if (viewModelMIsCoolingFast != null) {
                        // read viewModel.mIsCoolingFast.get()
                        viewModelMIsCoolingFastGet = viewModelMIsCoolingFast.get();
                    }
            }
            if ((dirtyFlags & 0x300800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mIsCoolingNormal
                        viewModelMIsCoolingNormal = viewModel.getMIsCoolingNormal();
                    }
                updateRegistration(11, viewModelMIsCoolingNormal);

                    if (viewModelMIsCoolingNormal != null) {
                        // read viewModel.mIsCoolingNormal.get()
                        viewModelMIsCoolingNormalGet = viewModelMIsCoolingNormal.get();
                    }
            }
            if ((dirtyFlags & 0x301000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mIsBatteryMedium
                        viewModelMIsBatteryMedium = viewModel.getMIsBatteryMedium();
                    }
                updateRegistration(12, viewModelMIsBatteryMedium);

                    if (viewModelMIsBatteryMedium != null) {
                        // read viewModel.mIsBatteryMedium.get()
                        viewModelMIsBatteryMediumGet = viewModelMIsBatteryMedium.get();
                    }
            }
            if ((dirtyFlags & 0x302000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mLeftBinTemp
                        viewModelMLeftBinTemp = viewModel.getMLeftBinTemp();
                    }
                updateRegistration(13, viewModelMLeftBinTemp);

                    if (viewModelMLeftBinTemp != null) {
                        // read viewModel.mLeftBinTemp.get()
                        viewModelMLeftBinTempGet = viewModelMLeftBinTemp.get();
                    }
            }
            if ((dirtyFlags & 0x304000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mLeftTemp
                        viewModelMLeftTemp = viewModel.getMLeftTemp();
                    }
                updateRegistration(14, viewModelMLeftTemp);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mLeftTemp.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMLeftTempGet = ViewDataBinding.safeUnbox(viewModelMLeftTemp != null ? viewModelMLeftTemp.get() : null);
            }
            if ((dirtyFlags & 0x308000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mIsPowerOn
                        viewModelMIsPowerOn = viewModel.getMIsPowerOn();
                    }
                updateRegistration(15, viewModelMIsPowerOn);

                    if (viewModelMIsPowerOn != null) {
                        // read viewModel.mIsPowerOn.get()
                        viewModelMIsPowerOnGet = viewModelMIsPowerOn.get();
                    }
            }
            if ((dirtyFlags & 0x310000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mIsCelsius
                        viewModelMIsCelsius = viewModel.getMIsCelsius();
                    }
                updateRegistration(16, viewModelMIsCelsius);

                    if (viewModelMIsCelsius != null) {
                        // read viewModel.mIsCelsius.get()
                        viewModelMIsCelsiusGet = viewModelMIsCelsius.get();
                    }
            }
            // mIsRunnable gates the enablement of the settings radios and feeds both on/off
            // buttons.
            if ((dirtyFlags & 0x320000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mIsRunnable
                        viewModelMIsRunnable = viewModel.getMIsRunnable();
                    }
                updateRegistration(17, viewModelMIsRunnable);

                    if (viewModelMIsRunnable != null) {
                        // read viewModel.mIsRunnable.get()
                        viewModelMIsRunnableGet = viewModelMIsRunnable.get();
                    }
            }
            if ((dirtyFlags & 0x340000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mIsCoolingEconomy
                        viewModelMIsCoolingEconomy = viewModel.getMIsCoolingEconomy();
                    }
                updateRegistration(18, viewModelMIsCoolingEconomy);

                    if (viewModelMIsCoolingEconomy != null) {
                        // read viewModel.mIsCoolingEconomy.get()
                        viewModelMIsCoolingEconomyGet = viewModelMIsCoolingEconomy.get();
                    }
            }
            // 0x3a0000 combines 0x80000 (mIsLeftRunnable) and 0x20000 (mIsRunnable) with the
            // view-model and refresh bits.
            if ((dirtyFlags & 0x3a0000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mIsLeftRunnable
                        viewModelMIsLeftRunnable = viewModel.getMIsLeftRunnable();
                    }
                updateRegistration(19, viewModelMIsLeftRunnable);

                    if (viewModelMIsLeftRunnable != null) {
                        // read viewModel.mIsLeftRunnable.get()
                        viewModelMIsLeftRunnableGet = viewModelMIsLeftRunnable.get();
                    }
                // 0x20000000 marks the left side runnable and, like 0x800000 for the right, sends
                // control into the mIsRunnable re-read below.
                if((dirtyFlags & 0x3a0000L) != 0) {
                    if(viewModelMIsLeftRunnableGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }
        }

        // mIsRunnable is read again when either side reported itself runnable
        if ((dirtyFlags & 0x20800000L) != 0) {

                // When only a side flag changed, the mIsRunnable block above was skipped and its
                // value is still false. Say bits are 0x40 and mIsRightRunnable is now true:
                // 0x800000 is set, so mIsRunnable is fetched here. If it is true the right button
                // reads On, where the stale false would show Off.
                ObservableBoolean runnable = (viewModel != null) ? viewModel.getMIsRunnable() : viewModelMIsRunnable;
            // Registering again under id 17 keeps the listener on the observable just read, so a
            // later mIsRunnable change still reaches case 17.
            updateRegistration(17, runnable);
                if (runnable != null) {
                    // read viewModel.mIsRunnable.get()
                    viewModelMIsRunnableGet = runnable.get();
                }
        }

        // The right side is On only when mIsRightRunnable and mIsRunnable are both true; every
        // other combination, including a null model, gives Off.
        boolean viewModelMIsRightRunnableAndViewModelMIsRunnable = false;
        String settingRadioRightOffOnText = null;
        Drawable settingRadioRightOffOnBackground = null;
        int settingRadioRightOffOnTextColor = 0;
        // Same mask as the right-runnable read, so this recomputes whenever either input flag, the
        // model or a full refresh is dirty.
        if ((dirtyFlags & 0x320040L) != 0) {

                // read viewModel.mIsRightRunnable.get() ? viewModel.mIsRunnable.get() : false
                viewModelMIsRightRunnableAndViewModelMIsRunnable = ((viewModelMIsRightRunnableGet) ? (viewModelMIsRunnableGet) : false);
            if((dirtyFlags & 0x320040L) != 0) {
                // More branch bits, kept only in the local copy of the flags.
                if(viewModelMIsRightRunnableAndViewModelMIsRunnable) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x100000000L;
                }
            }
            // Colors are resolved from the button's own context: colorWhite when On,
            // colorGreyDark2 when Off.
            settingRadioRightOffOnTextColor = viewModelMIsRightRunnableAndViewModelMIsRunnable
                    ? getColorFromResource(settingRadioRightOffOn, R.color.colorWhite)
                    : getColorFromResource(settingRadioRightOffOn, R.color.colorGreyDark2);
            // Loads background_button_on or background_button_off through AppCompatResources,
            // using the button's context.
            settingRadioRightOffOnBackground = AppCompatResources.getDrawable(settingRadioRightOffOn.getContext(),
                    viewModelMIsRightRunnableAndViewModelMIsRunnable ? R.drawable.background_button_on : R.drawable.background_button_off);
            // The literal label is On or Off; text, color and background all come from the same
            // combined flag, so they cannot disagree.
            settingRadioRightOffOnText = viewModelMIsRightRunnableAndViewModelMIsRunnable ? "On" : "Off";
        }

        // The left side mirrors the right: On only when mIsLeftRunnable and mIsRunnable are both
        // true.
        boolean viewModelMIsLeftRunnableAndViewModelMIsRunnable = false;
        String settingRadioLeftOffOnText = null;
        Drawable settingRadioLeftOffOnBackground = null;
        int settingRadioLeftOffOnTextColor = 0;
        // Recomputes whenever mIsLeftRunnable, mIsRunnable, the model or a full refresh is dirty.
        if ((dirtyFlags & 0x3a0000L) != 0) {

                // read viewModel.mIsLeftRunnable.get() ? viewModel.mIsRunnable.get() : false
                viewModelMIsLeftRunnableAndViewModelMIsRunnable = ((viewModelMIsLeftRunnableGet) ? (viewModelMIsRunnableGet) : false);
            if((dirtyFlags & 0x3a0000L) != 0) {
                if(viewModelMIsLeftRunnableAndViewModelMIsRunnable) {
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x4000000000L;
                }
            }
            settingRadioLeftOffOnText = viewModelMIsLeftRunnableAndViewModelMIsRunnable ? "On" : "Off";
            settingRadioLeftOffOnTextColor = viewModelMIsLeftRunnableAndViewModelMIsRunnable
                    ? getColorFromResource(settingRadioLeftOffOn, R.color.colorWhite)
                    : getColorFromResource(settingRadioLeftOffOn, R.color.colorGreyDark2);
            settingRadioLeftOffOnBackground = AppCompatResources.getDrawable(settingRadioLeftOffOn.getContext(),
                    viewModelMIsLeftRunnableAndViewModelMIsRunnable ? R.drawable.background_button_on : R.drawable.background_button_off);
        }

        // All writes follow all reads, and each guard repeats the mask used when its value was
        // read, so a view is written only with a value computed in this pass.
        if ((dirtyFlags & 0x300004L) != 0) {
            TextViewBindingAdapter.setText(this.rightBinTempView, viewModelMRightBinTempGet);
        }
        if ((dirtyFlags & 0x300200L) != 0) {
            // The dual card and the left on/off button both follow mIsDual through the component's
            // setVisibility; the label text computed from the same flag is written in the same
            // group.
            this.mBindingComponent.getIViewBinding().setVisibility(this.dualCardView, viewModelMIsDualGet);
            this.mBindingComponent.getIViewBinding().setVisibility(this.settingRadioLeftOffOn, viewModelMIsDualGet);
            TextViewBindingAdapter.setText(this.tvLabelLeftBinTemperature, tvLabelLeftBinTemperatureText);
        }
        if ((dirtyFlags & 0x300020L) != 0) {
            // The progress layout follows mIsSettingLoading through the same component.
            this.mBindingComponent.getIViewBinding().setVisibility(this.progressLayout, viewModelMIsSettingLoadingGet);
        }
        if ((dirtyFlags & 0x3a0000L) != 0) {
            // The left seekbar is enabled through the component only when the left side is On; the
            // button's background, text and color come from the same combined flag.
            this.mBindingComponent.getIViewBinding().setEnable(this.seekbarLeft, viewModelMIsLeftRunnableAndViewModelMIsRunnable);
            ViewBindingAdapter.setBackground(this.settingRadioLeftOffOn, settingRadioLeftOffOnBackground);
            TextViewBindingAdapter.setText(this.settingRadioLeftOffOn, settingRadioLeftOffOnText);
            this.settingRadioLeftOffOn.setTextColor(settingRadioLeftOffOnTextColor);
        }
        if ((dirtyFlags & 0x304000L) != 0) {
            // mLeftTemp sets the left seekbar's progress, 0 when the field or its value is null.
            SeekBarBindingAdapter.setProgress(this.seekbarLeft, androidxDatabindingViewDataBindingSafeUnboxViewModelMLeftTempGet);
        }
        if ((dirtyFlags & 0x320040L) != 0) {
            // The right seekbar and button follow the right side's combined flag in the same way
            // as the left.
            this.mBindingComponent.getIViewBinding().setEnable(this.seekbarRight, viewModelMIsRightRunnableAndViewModelMIsRunnable);
            TextViewBindingAdapter.setText(this.settingRadioRightOffOn, settingRadioRightOffOnText);
            ViewBindingAdapter.setBackground(this.settingRadioRightOffOn, settingRadioRightOffOnBackground);
            this.settingRadioRightOffOn.setTextColor(settingRadioRightOffOnTextColor);
        }
        if ((dirtyFlags & 0x300008L) != 0) {
            // mRightTemp sets the right seekbar's progress, 0 when the field or its value is null.
            SeekBarBindingAdapter.setProgress(this.seekbarRight, androidxDatabindingViewDataBindingSafeUnboxViewModelMRightTempGet);
        }
        if ((dirtyFlags & 0x300000L) != 0) {
            // The included binding receives the model only when a new model is set or a full
            // refresh runs; other changes do not touch it here.
            this.settingLayoutTempBinDual.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x320000L) != 0) {
            // mIsRunnable enables or disables all these radios together, including both on/off
            // buttons; the power On and Off radios are not in this group.
            this.settingRadioCelsius.setEnabled(viewModelMIsRunnableGet);
            this.settingRadioEconomy.setEnabled(viewModelMIsRunnableGet);
            this.settingRadioFahrenheit.setEnabled(viewModelMIsRunnableGet);
            this.settingRadioFast.setEnabled(viewModelMIsRunnableGet);
            this.settingRadioHigh.setEnabled(viewModelMIsRunnableGet);
            this.settingRadioLeftOffOn.setEnabled(viewModelMIsRunnableGet);
            this.settingRadioLow.setEnabled(viewModelMIsRunnableGet);
            this.settingRadioMedium.setEnabled(viewModelMIsRunnableGet);
            this.settingRadioNormal.setEnabled(viewModelMIsRunnableGet);
            this.settingRadioRightOffOn.setEnabled(viewModelMIsRunnableGet);
        }
        if ((dirtyFlags & 0x310000L) != 0) {
            // Each radio's checked state follows its own flag and is rewritten only when that
            // flag, the model or a full refresh is dirty. For example, bits 0x10000 refresh
            // Celsius but leave Fahrenheit (0x1) alone.
            CompoundButtonBindingAdapter.setChecked(this.settingRadioCelsius, viewModelMIsCelsiusGet);
        }
        if ((dirtyFlags & 0x340000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.settingRadioEconomy, viewModelMIsCoolingEconomyGet);
        }
        if ((dirtyFlags & 0x300001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.settingRadioFahrenheit, viewModelMIsFahrenheitGet);
        }
        if ((dirtyFlags & 0x300400L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.settingRadioFast, viewModelMIsCoolingFastGet);
        }
        if ((dirtyFlags & 0x300080L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.settingRadioHigh, viewModelMIsBatteryHighGet);
        }
        if ((dirtyFlags & 0x300002L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.settingRadioLow, viewModelMIsBatteryLowGet);
        }
        if ((dirtyFlags & 0x301000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.settingRadioMedium, viewModelMIsBatteryMediumGet);
        }
        if ((dirtyFlags & 0x300800L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.settingRadioNormal, viewModelMIsCoolingNormalGet);
        }
        if ((dirtyFlags & 0x300010L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.settingRadioOff, viewModelMIsPowerOffGet);
        }
        if ((dirtyFlags & 0x308000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.settingRadioOn, viewModelMIsPowerOnGet);
        }
        if ((dirtyFlags & 0x302000L) != 0) {
            // mLeftBinTemp feeds both settingTvTemp and textLeftTemp, so the two always show the
            // same text.
            TextViewBindingAdapter.setText(this.settingTvTemp, viewModelMLeftBinTempGet);
            TextViewBindingAdapter.setText(this.textLeftTemp, viewModelMLeftBinTempGet);
        }
        // Runs the included binding's pending work last, after this pass has handed it the current
        // model.
        executeBindingsOn(settingLayoutTempBinDual);
    }
    /**
     * Dirty-bit word: bits 0 to 19 for observables by local id, 0x100000 for setViewModel and
     * 0x200000 for invalidateAll. The all-ones start value is replaced by 0x200000 in the
     * constructor's invalidateAll, and every later read or write holds synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
