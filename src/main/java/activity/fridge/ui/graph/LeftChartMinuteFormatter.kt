package activity.fridge.ui.graph

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class LeftChartMinuteFormatter : IAxisValueFormatter {

    /**
     * Starts at 0, so a first value under 60 seconds gets an empty label; reuse across redraws
     * keeps the last minute seen.
     */
    var previousValue : Int = 0;

    // Labels a minute only the first time it appears; repeated minutes get an empty label.
    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        // Integer division truncates seconds to whole minutes, e.g. 125.7 gives 125 / 60 = 2.
        val minute = value.toInt() / 60;
        var result = "";

        if (previousValue != minute) {
            previousValue = minute;
            result = "$minute";
        }

        return result;
    }
}
