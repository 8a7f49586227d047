/*
 * Turns axis values into two-decimal Celsius labels, and previousValue carries across calls, so
 * which labels come out blank depends on call order.
 */
package activity.fridge.ui.graph

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import java.util.Locale

class LeftChartCelsiusFormatter : IAxisValueFormatter {

    /**
     * Starts at 0.0, so a first value that rounds to 0.00 gets an empty label.
     */
    var previousValue : Double = 0.0;

    // Labels a rounded value only when it differs from the previous label.
    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        val formatted = String.format(Locale.US, "%.02f", value);
        val rounded = formatted.toDouble();
        var result = "";

        if (previousValue != rounded) {
            previousValue = rounded;
            result = "$formatted\u2103";
        }

        return result;
    }
}
