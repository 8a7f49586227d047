/*
 * Declares the typed view holder for the graph fragment layout. It has public final fields for
 * five MPAndroidChart LineChart views, their LinearLayout containers, the guidelines, a progress
 * bar, a scroll view and many text labels, plus a protected BottomViewModel slot. A subclass
 * supplies setViewModel and the rebinding. Callers get instances through the static inflate and
 * bind methods, which hand R.layout.fragment_graph to the data binding library and cast the result
 * back.
 */
package app.com.kickass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.com.kickass.R;

public abstract class FragmentGraphBinding extends ViewDataBinding {

    /**
     * FragmentGraphBindingImpl binds only progressLayout, so the charts and labels here get their
     * data and text from code that uses these fields directly.
     */
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart chartLeftTemp;
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart chartLeftTempFeh;
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart chartRightFeh;
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart chartRightTemp;
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart chartVoltage;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline graphGlBottom;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline graphGlEnd;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline graphGlStart;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline graphGlTop;
    @NonNull
    public final android.widget.LinearLayout llyLeftChart;
    @NonNull
    public final android.widget.LinearLayout llyRightChart;
    @NonNull
    public final android.widget.LinearLayout llyVoltageChart;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    /**
     * progressLayout is the one view whose visibility FragmentGraphBindingImpl drives, from the
     * view model's graph-loading flag.
     */
    @NonNull
    public final android.widget.LinearLayout progressLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.ImageView settingIvLogo;
    @NonNull
    public final android.widget.TextView txtCelsius;
    @NonNull
    public final android.widget.TextView txtCelsiusText;
    @NonNull
    public final android.widget.TextView txtFahrenheit;
    @NonNull
    public final android.widget.TextView txtFahrenheitTex;
    @NonNull
    public final android.widget.TextView txtMotorValue;
    @NonNull
    public final android.widget.TextView txtMotorValueText;
    @NonNull
    public final android.widget.TextView txtPgBar;
    @NonNull
    public final android.widget.TextView txtTemMeterText;
    @NonNull
    public final android.widget.TextView txtTfTem;
    @NonNull
    public final android.widget.TextView txtTfVoltage;
    @Bindable
    protected activity.fridge.ui.BottomViewModel mViewModel;

    /**
     * _localFieldCount is how many observables the subclass may register (FragmentGraphBindingImpl
     * passes 1). The views are stored unchanged in same-named fields, so argument order must match
     * exactly.
     */
    protected FragmentGraphBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.mikephil.charting.charts.LineChart chartLeftTemp
        , com.github.mikephil.charting.charts.LineChart chartLeftTempFeh
        , com.github.mikephil.charting.charts.LineChart chartRightFeh
        , com.github.mikephil.charting.charts.LineChart chartRightTemp
        , com.github.mikephil.charting.charts.LineChart chartVoltage
        , androidx.constraintlayout.widget.Guideline graphGlBottom
        , androidx.constraintlayout.widget.Guideline graphGlEnd
        , androidx.constraintlayout.widget.Guideline graphGlStart
        , androidx.constraintlayout.widget.Guideline graphGlTop
        , android.widget.LinearLayout llyLeftChart
        , android.widget.LinearLayout llyRightChart
        , android.widget.LinearLayout llyVoltageChart
        , android.widget.ProgressBar progressBar
        , android.widget.LinearLayout progressLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ScrollView scrollView
        , android.widget.ImageView settingIvLogo
        , android.widget.TextView txtCelsius
        , android.widget.TextView txtCelsiusText
        , android.widget.TextView txtFahrenheit
        , android.widget.TextView txtFahrenheitTex
        , android.widget.TextView txtMotorValue
        , android.widget.TextView txtMotorValueText
        , android.widget.TextView txtPgBar
        , android.widget.TextView txtTemMeterText
        , android.widget.TextView txtTfTem
        , android.widget.TextView txtTfVoltage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartLeftTemp = chartLeftTemp;
        this.chartLeftTempFeh = chartLeftTempFeh;
        this.chartRightFeh = chartRightFeh;
        this.chartRightTemp = chartRightTemp;
        this.chartVoltage = chartVoltage;
        this.graphGlBottom = graphGlBottom;
        this.graphGlEnd = graphGlEnd;
        this.graphGlStart = graphGlStart;
        this.graphGlTop = graphGlTop;
        this.llyLeftChart = llyLeftChart;
        this.llyRightChart = llyRightChart;
        this.llyVoltageChart = llyVoltageChart;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.settingIvLogo = settingIvLogo;
        this.txtCelsius = txtCelsius;
        this.txtCelsiusText = txtCelsiusText;
        this.txtFahrenheit = txtFahrenheit;
        this.txtFahrenheitTex = txtFahrenheitTex;
        this.txtMotorValue = txtMotorValue;
        this.txtMotorValueText = txtMotorValueText;
        this.txtPgBar = txtPgBar;
        this.txtTemMeterText = txtTemMeterText;
        this.txtTfTem = txtTfTem;
        this.txtTfVoltage = txtTfVoltage;
    }
    /**
     * This is abstract here; the concrete binding stores the view model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable activity.fridge.ui.BottomViewModel viewModel);
    @Nullable
    public activity.fridge.ui.BottomViewModel getViewModel() {
        // Returns the field unchanged, null before any view model is set.
        return mViewModel;
    }
    @NonNull
    public static FragmentGraphBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // FragmentGraphBindingImpl's constructor rejects a null component. If that class is what
        // gets built, this overload works only after a default component has been registered with
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGraphBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_graph and builds its binding; the cast relies on that
        // binding being a subclass of this type.
        return (FragmentGraphBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_graph, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentGraphBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the root gets no layout params from a
        // parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGraphBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The untyped bindingComponent is passed straight through, so a null here meets the same
        // null check in FragmentGraphBindingImpl.
        return (FragmentGraphBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_graph, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentGraphBinding bind(@NonNull android.view.View view) {
        // Wraps an already inflated view instead of inflating a new one, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGraphBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id tells the library which binding to build, so the view should be the root
        // of fragment_graph.
        return (FragmentGraphBinding)bind(bindingComponent, view, R.layout.fragment_graph);
    }
}
