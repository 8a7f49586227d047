/*
 * Declares the typed view holder for the dashboard fragment layout. It has a public final field
 * for each exposed view, including child bindings for included layouts, plus a protected
 * BottomViewModel slot. A concrete subclass supplies setViewModel and the rebinding work. Callers
 * get an instance through the static inflate or bind methods, which pass
 * R.layout.fragment_dashboard to the data binding library and cast the result back to this type.
 */
package app.com.kickass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.com.kickass.R;

public abstract class FragmentDashboardBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout dashboardCstTempSingle;
    @NonNull
    public final com.google.android.material.card.MaterialCardView dashboardCvLabelTemp;
    @NonNull
    public final com.google.android.material.card.MaterialCardView dashboardCvTempSingle;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline dashboardGlBottom;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline dashboardGlEnd;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline dashboardGlStart;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline dashboardGlTop;
    /**
     * Each LayoutInfoValueBinding belongs to a separately included layout, so its inner views are
     * reached through that binding's own fields.
     */
    @NonNull
    public final app.com.kickass.databinding.LayoutInfoValueBinding dashboardLayoutBatteryProtection;
    @NonNull
    public final app.com.kickass.databinding.LayoutInfoValueBinding dashboardLayoutCoolingSpeed;
    @NonNull
    public final app.com.kickass.databinding.LayoutInfoValueBinding dashboardLayoutCurrentVoltage;
    @NonNull
    public final app.com.kickass.databinding.LayoutInfoValueBinding dashboardLayoutFridgeStatus;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dashboardTvLabelTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelTvStatus;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView labelTvTemp;
    @NonNull
    public final app.com.kickass.databinding.LayoutDualTemperatureBinding layoutDualTemp;
    @NonNull
    public final android.widget.ImageView settingIvLogo;
    @Bindable
    protected activity.fridge.ui.BottomViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observables the subclass may register. Each
     * view argument is stored unchanged in the field of the same name, so a subclass must pass the
     * views in exactly this order.
     */
    protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout dashboardCstTempSingle
        , com.google.android.material.card.MaterialCardView dashboardCvLabelTemp
        , com.google.android.material.card.MaterialCardView dashboardCvTempSingle
        , androidx.constraintlayout.widget.Guideline dashboardGlBottom
        , androidx.constraintlayout.widget.Guideline dashboardGlEnd
        , androidx.constraintlayout.widget.Guideline dashboardGlStart
        , androidx.constraintlayout.widget.Guideline dashboardGlTop
        , app.com.kickass.databinding.LayoutInfoValueBinding dashboardLayoutBatteryProtection
        , app.com.kickass.databinding.LayoutInfoValueBinding dashboardLayoutCoolingSpeed
        , app.com.kickass.databinding.LayoutInfoValueBinding dashboardLayoutCurrentVoltage
        , app.com.kickass.databinding.LayoutInfoValueBinding dashboardLayoutFridgeStatus
        , androidx.appcompat.widget.AppCompatTextView dashboardTvLabelTitle
        , androidx.appcompat.widget.AppCompatTextView labelTvStatus
        , com.google.android.material.textview.MaterialTextView labelTvTemp
        , app.com.kickass.databinding.LayoutDualTemperatureBinding layoutDualTemp
        , android.widget.ImageView settingIvLogo
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dashboardCstTempSingle = dashboardCstTempSingle;
        this.dashboardCvLabelTemp = dashboardCvLabelTemp;
        this.dashboardCvTempSingle = dashboardCvTempSingle;
        this.dashboardGlBottom = dashboardGlBottom;
        this.dashboardGlEnd = dashboardGlEnd;
        this.dashboardGlStart = dashboardGlStart;
        this.dashboardGlTop = dashboardGlTop;
        this.dashboardLayoutBatteryProtection = dashboardLayoutBatteryProtection;
        this.dashboardLayoutCoolingSpeed = dashboardLayoutCoolingSpeed;
        this.dashboardLayoutCurrentVoltage = dashboardLayoutCurrentVoltage;
        this.dashboardLayoutFridgeStatus = dashboardLayoutFridgeStatus;
        this.dashboardTvLabelTitle = dashboardTvLabelTitle;
        this.labelTvStatus = labelTvStatus;
        this.labelTvTemp = labelTvTemp;
        this.layoutDualTemp = layoutDualTemp;
        this.settingIvLogo = settingIvLogo;
    }
    /**
     * This is abstract here; the concrete binding decides how a new view model is stored and when
     * it is rebound.
     */
    public abstract void setViewModel(@Nullable activity.fridge.ui.BottomViewModel viewModel);
    @Nullable
    public activity.fridge.ui.BottomViewModel getViewModel() {
        // Returns the field as it is, null if no view model was ever set.
        return mViewModel;
    }
    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's process-wide default component, which is null unless the app
        // registered one. root and attachToRoot have their usual LayoutInflater meaning.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDashboardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and builds its binding. The cast relies on the
        // layout id mapping to a subclass of this type.
        return (FragmentDashboardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToRoot false, so the root view gets no
        // layout params from a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDashboardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentDashboardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentDashboardBinding bind(@NonNull android.view.View view) {
        // Wraps an already inflated fragment_dashboard view instead of inflating a new one, again
        // with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDashboardBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id tells the library which binding to build for this view, so the view should
        // be the root of fragment_dashboard.
        return (FragmentDashboardBinding)bind(bindingComponent, view, R.layout.fragment_dashboard);
    }
}
