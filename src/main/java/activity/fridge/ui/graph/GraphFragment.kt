/*
 * Draws the board's stored history as line charts: one voltage chart and a pair of bin temperature
 * charts in one of two unit variants, all fed from the 48-entry map held in the shared
 * BottomViewModel. A load starts when mLoadGraph turns true while the page is resumed.
 * gettingBoardData then cuts the upper half of the records into hex chunks, decodes each chunk
 * into five parallel lists and passes those to the chart builders; the builders must run before
 * the styling methods, because styling walks the chart data. A 40-second timeout hides the
 * progress flag if no load finishes. A separate BLE path opens a shared connection, enables
 * notifications and writes a graph request frame.
 */
package activity.fridge.ui.graph

import activity.base.BaseActivity
import activity.fridge.ui.BottomActivity
import activity.fridge.ui.BottomViewModel
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.com.kickass.R
import app.com.kickass.databinding.FragmentGraphBinding
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.ColorTemplate
import com.polidea.rxandroidble.RxBleConnection
import com.polidea.rxandroidble.RxBleDevice
import com.polidea.rxandroidble.exceptions.BleDisconnectedException
import com.polidea.rxandroidble.exceptions.BleScanException
import com.polidea.rxandroidble.utils.ConnectionSharingAdapter
import com.trello.rxlifecycle.android.ActivityEvent
import common.Common
import common.HexString
import common.MyApp
import common.Utlis
import interfaces.DiscoveryInterface
import java.text.DecimalFormat
import java.util.HashMap
import java.util.Locale
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject

class GraphFragment : Fragment(), OnChartValueSelectedListener, DiscoveryInterface {

    /**
     * Handler and runnable for the loading timeout. startHandler always assigns both together, so
     * wherever timeoutHandler is non-null, the `timeoutRunnable!!` in onPause and gettingBoardData
     * finds a value. If timeoutHandler is null, the `?.` skips the call, and its argument is never
     * evaluated.
     */
    private var timeoutHandler: Handler? = null
    private var timeoutRunnable: Runnable? = null
    /**
     * These are taken from the binding in initiateViews, so they are only valid after
     * onCreateView. gettingBoardData shows either the plain pair of temperature charts or the FH
     * pair, depending on tempUnit.
     */
    private lateinit var chartVoltage: LineChart
    private lateinit var chartLeftBinTemp: LineChart
    private lateinit var chartRightBinTemp: LineChart
    private lateinit var chartLeftTempFeh: LineChart
    private lateinit var chartRightTempFeh: LineChart
    /**
     * Each styling method reads its legend from its chart. Because these are lateinit, reading one
     * before its chart has been styled throws.
     */
    private lateinit var legendchartVoltage: Legend
    private lateinit var legendchartLeftBinTemp: Legend
    private lateinit var legendchartRightBinTemp: Legend
    private lateinit var legendchartLeftBinFeh: Legend
    private lateinit var legendchartRightBinFeh: Legend

    /**
     * Parallel decoded series. Every full chunk adds exactly one value to each of the five lists,
     * so after a load they all have the same length, and entry n in each comes from the same
     * chunk. onResume treats all five being empty as "nothing decoded yet".
     */
    private lateinit var leftBinArray: ArrayList<Int>
    private lateinit var rightBinArray: ArrayList<Int>
    private lateinit var leftBinArrayFH: ArrayList<Int>
    private lateinit var rightBinArrayFH: ArrayList<Int>
    private lateinit var voltageValueArray: ArrayList<Float>

    private lateinit var viewBinding: FragmentGraphBinding
    /**
     * This view model is shared with the host activity, so mLoadGraph, pollMode, graphPage,
     * graphdatalist and mIsGraphLoading are also visible to the activity and to other fragments
     * that use it.
     */
    private val viewModel: BottomViewModel by activityViewModels()

    private var typeface: Typeface? = null
    /**
     * Holds "0" or "1" as set by setReadValues, or an empty string when the status byte did not
     * give 8 binary digits. With any other value, gettingBoardData draws neither temperature chart
     * pair.
     */
    private var tempUnit: String = ""
    private var binaryRead: String? = null
    /**
     * isLoading stops a second gettingBoardData call while a load counts as running. Only onPause
     * sets it back to false.
     */
    private var isLoading = false
    private var isFragmentVisible = false
    /**
     * Two-character value taken from element 2 of the shared status array. It stays null until
     * setReadValues reaches that read, and a null value selects the "show both" layout.
     */
    private var boardType: String? = null

    private var bleDevice: RxBleDevice? = null
    /**
     * Built by prepareConnectionObservable. ConnectionSharingAdapter lets the later subscriptions
     * in onNotifyClick, onWriteClick and onWriteClickChangeData reuse one connection instead of
     * each opening its own.
     */
    private var connectionObservable: Observable<RxBleConnection>? = null
    /**
     * Emitting into this subject ends the connection chain through takeUntil.
     */
    private val disconnectTriggerSubject = PublishSubject.create<Void>()
    /**
     * onNotificationReceived stores a notification only while this flag is true, and it clears the
     * flag after storing one.
     */
    private var setWriteClicked: Boolean = false
    private var retryOnWriteFailure: Boolean = true
    /**
     * The 8-character hex pieces collected by gettingBoardData. They are cleared at the start of
     * each full load, so pieces from two loads never mix.
     */
    private val chunks = ArrayList<String>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        viewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_graph,
            container,
            false
        )
        // Assigning the view model lets binding expressions in fragment_graph read it, for example
        // the loading flag that setProgressBarVisibility changes.
        viewBinding.viewModel = viewModel
        // The lists and chart fields must be assigned before setObservers, because an observer
        // callback can reach gettingBoardData, which uses both.
        initiateViews()
        setObservers()
        return viewBinding.root
    }

    /**
     * Because the observer is bound to viewLifecycleOwner, it is removed when the view is
     * destroyed and registered again on the next onCreateView, so it never fires on a dead
     * binding.
     */
    private fun setObservers(){
        viewModel.mLoadGraph.observe(viewLifecycleOwner) { loadGraph ->
            if (loadGraph) {
                // A true value that arrives while the fragment is paused is taken up by onResume.
                // onPause sets the flag back to false so that it has to be set again.
                if (isFragmentVisible && !isLoading) {
                    isLoading = true
                    // gettingBoardData can return without drawing when the map does not hold
                    // exactly 48 entries. In that case isLoading stays true, so later true signals
                    // are ignored until onPause resets it.
                    gettingBoardData()
                }
            }
        }
    }

    private fun initiateViews() {
        // Fresh empty lists make the all-empty check in onResume pass on the first resume after
        // the view is created.
        leftBinArray = ArrayList()
        rightBinArray = ArrayList()
        leftBinArrayFH = ArrayList()
        rightBinArrayFH = ArrayList()
        voltageValueArray = ArrayList()
        chartVoltage = viewBinding.chartVoltage
        chartLeftBinTemp = viewBinding.chartLeftTemp
        chartRightBinTemp = viewBinding.chartRightTemp
        chartLeftTempFeh = viewBinding.chartLeftTempFeh
        chartRightTempFeh = viewBinding.chartRightFeh
        // The right container stays hidden until gettingBoardData picks a layout from boardType.
        viewBinding.llyRightChart.visibility = View.GONE
        // This typeface is only applied to the chart legends by the styling methods; axis labels
        // keep the default font.
        typeface = Typeface.createFromAsset(activity?.assets, "font/EUROSTILE MN EXTENDED BOLD.TTF")
    }

    override fun onResume() {
        super.onResume()
        // The lists are all empty only when no full chunk has been decoded since they were
        // created. In that case the status bytes are read again, the loading flag is set and a
        // timeout starts. After a load that decoded at least one chunk, later resumes skip this
        // block and keep the tempUnit and boardType read earlier.
        if (leftBinArray.size == 0 && rightBinArray.size == 0 && leftBinArrayFH.size == 0 && rightBinArrayFH.size == 0 && voltageValueArray.size == 0) {
            setReadValues()
            setProgressBarVisibility()
            startHandler()
            // The poll mode is 2 while graph data is being read, and gettingBoardData sets it
            // back to 1 once the charts are drawn.
            viewModel.pollMode = 2
        }
        // Records in the shared view model that the graph page is the one showing.
        viewModel.graphPage = 1
        // This must be set before the signal is re-sent below, because the observer checks
        // isFragmentVisible.
        isFragmentVisible = true
        // A load signal that came while the page was hidden is sent again now that it is visible.
        if (viewModel.mLoadGraph.value == true) viewModel.mLoadGraph.value = true
        Log.d("Graph", "onResume")
    }

    /**
     * Shows the loading flag and starts a new 40-second timeout. When the Bluetooth adapter is
     * off, no connection is attempted, and only the timeout clears the flag.
     */
    private fun loadGraph() {
        setProgressBarVisibility()
        startHandler()
        if (isBluetoothEnabled()) {
            Log.d("Graph", "Connect")
            connect()
        }

    }

    override fun onPause() {
        // Resets the shared state so that the next resume begins a new load cycle: the count goes
        // back to 0 and the load signal to false.
        viewModel.countValue = 0
        viewModel.mLoadGraph.value = false
        // This only cancels the pending timeout. The loading flag is left as it is, so a load that
        // was still in progress keeps the flag set.
        timeoutHandler?.removeCallbacks(timeoutRunnable!!)
        isFragmentVisible = false
        isLoading = false
        // Tells other users of the shared view model that the user has just left the graph page.
        viewModel.mIsFromGraph = true
        Log.d("Graph", "onPause")
        super.onPause()
    }

    /**
     * Posts triggerDisconnect on the main looper after 1000 ms. The posted runnable is not kept,
     * so it cannot be cancelled later.
     */
    fun stopHandler() {
        Handler(Looper.getMainLooper()).postDelayed({
            triggerDisconnect()
        }, 1000)
    }

    /**
     * Only prints the five list sizes to standard output. No list is changed.
     */
    fun clearChartValues() {
        println("leftBinArray" + leftBinArray.size)
        println("rightBinArray" + rightBinArray.size)
        println("leftBinArrayFH" + leftBinArrayFH.size)
        println("rightBinArrayFH" + rightBinArrayFH.size)
        println("voltageValueArray" + voltageValueArray.size)
    }

    private fun gettingBoardData() {
        // Only a map with exactly 48 entries is processed. With any other size the method returns
        // without hiding the loading flag or resetting pollMode, which leaves the 40-second
        // timeout to clear the flag.
        if (viewModel.graphdatalist.size == 48) {
            // A new load replaces the points of an earlier one.
            chunks.clear()
            leftBinArray.clear()
            rightBinArray.clear()
            leftBinArrayFH.clear()
            rightBinArrayFH.clear()
            voltageValueArray.clear()
            try {
                // Keys are looked up as the integers 1 to 48. A missing key gives null,
                // `record?.length ?: 0` becomes 0, and the while loop adds nothing for that
                // record.
                for (i in 1..viewModel.graphdatalist.size) {
                    // records 25 to 48 are split into 8-character chunks
                    if (i > 24) {
                        try {
                            val record = viewModel.graphdatalist[i]
                            var j = 0
                            // Example: a 20-character record gives chunks starting at j = 0, 8 and
                            // 16. The last one covers only characters 16 to 20, so it is 4
                            // characters long. Such short chunks are collected here but skipped by
                            // the length check below.
                            while (j < (record?.length ?: 0)) {
                                val chunk = viewModel.graphdatalist[i]?.substring(
                                    j,
                                    Math.min(
                                        j + 8,
                                        viewModel.graphdatalist[i]?.length!!
                                    )
                                )
                                chunks.add(chunk!!)
                                j += 8
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (!chunks.isEmpty()) {
                // each chunk holds right bin temp, left bin temp and the voltage's whole and decimal part as hex bytes
                for (chunk in chunks) {
                    // Only full 8-character chunks are decoded, so each decoded chunk adds one
                    // point to every list, and the x positions of the five charts line up.
                    if (chunk.length == 8) {
                        rightBinArray.add(Utlis.hexaToDecimalTempInt(chunk.substring(0, 2)))
                        leftBinArray.add(Utlis.hexaToDecimalTempInt(chunk.substring(2, 4)))
                        // The FH lists reuse the same byte pairs as the plain lists, passed
                        // through convertCelciusToFahrenheit: left from characters 2 to 4, right
                        // from 0 to 2.
                        leftBinArrayFH.add(Utlis.convertCelciusToFahrenheit(Utlis.hexaToDecimalTempInt(chunk.substring(2, 4)).toLong()))
                        rightBinArrayFH.add(Utlis.convertCelciusToFahrenheit(Utlis.hexaToDecimalTempInt(chunk.substring(0, 2)).toLong()))

                        // The two decoded numbers are joined with a dot as text, not added: a
                        // whole part of 12 and a fraction part of 5 give "12.5", which parses to
                        // 12.5f.
                        val whole = BaseActivity.hexaToDecimal(chunk.substring(4, 6)).toInt()
                        val fraction = BaseActivity.hexaToDecimal(chunk.substring(6, 8)).toInt()
                        val vol = "$whole.$fraction"
                        voltageValueArray.add(vol.toFloat())
                    }
                }
            }
            // The voltage data must be set before voltageChart runs, because voltageChart loops
            // over chartVoltage.data.
            chartVoltage(voltageValueArray)
            voltageChart()
            // For each unit, the data builders run before chartInitView or chartInitFehView,
            // because both styling methods iterate the data sets they create.
            if ("0".equals(tempUnit, true)) {
                chartLeftBinTemp.visibility = View.VISIBLE
                chartLeftTempFeh.visibility = View.GONE
                chartRightBinTemp.visibility = View.VISIBLE
                chartRightTempFeh.visibility = View.GONE
                chartLeftBinTemp(leftBinArray)
                chartRightBinTemp(rightBinArray)
                chartInitView()

            } else if ("1".equals(tempUnit, true)) {
                chartLeftBinTemp.visibility = View.GONE
                chartLeftTempFeh.visibility = View.VISIBLE
                chartRightBinTemp.visibility = View.GONE
                chartRightTempFeh.visibility = View.VISIBLE
                chartLeftBinTempFeh(leftBinArrayFH)
                chartRightBinFehTemp(rightBinArrayFH)
                chartInitFehView()
            }

            // equals on a nullable String with ignoreCase is null-safe in Kotlin. A null boardType
            // therefore reaches the last branch and shows both containers. "01" shows only the
            // right container; "02" and "03" show only the left one.
            if (boardType.equals("01", true)) {
                viewBinding.llyLeftChart.visibility = View.GONE
                viewBinding.llyRightChart.visibility = View.VISIBLE
            } else if (boardType.equals("02", true)) {
                viewBinding.llyRightChart.visibility = View.GONE
                viewBinding.llyLeftChart.visibility = View.VISIBLE
            } else if (boardType.equals("03", true)) {
                viewBinding.llyRightChart.visibility = View.GONE
                viewBinding.llyLeftChart.visibility = View.VISIBLE
            } else {
                viewBinding.llyLeftChart.visibility = View.VISIBLE
                viewBinding.llyRightChart.visibility = View.VISIBLE
            }
            // The load has finished, so the pending timeout is dropped and the flag is hidden
            // directly. pollMode goes back to 1.
            timeoutHandler?.removeCallbacks(timeoutRunnable!!)

            setProgressBarVisibilityGone()
            viewModel.pollMode = 1
        }
    }

    /**
     * Each voltage becomes a point at x = list index. If the chart already has a data set, its
     * entries are replaced and both the data and the chart are notified, so the axes are
     * recomputed. Otherwise a new styled set is created; the styling here is applied only that
     * first time.
     */
    private fun chartVoltage(voltageValueArray: ArrayList<Float>) {
        val values1 = ArrayList<Entry>()

        for (i in voltageValueArray.indices) {
            val yval1 = Entry(i.toFloat(), voltageValueArray[i])
            values1.add(yval1)
        }

        // The first load creates the data set, and every later load reuses it. Changes to the
        // set's label or colours below therefore take effect only for a chart that has no data
        // yet.
        if (chartVoltage.data != null && chartVoltage.data.dataSetCount > 0) {
            val set1 = chartVoltage.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values1
            chartVoltage.data.notifyDataChanged()
            chartVoltage.notifyDataSetChanged()
        } else {
            val set1 = LineDataSet(values1, "VOLTAGE")
            set1.axisDependency = YAxis.AxisDependency.LEFT
            set1.color = Color.RED
            set1.setCircleColor(Color.WHITE)
            set1.lineWidth = 2f
            set1.circleRadius = 3f
            set1.fillAlpha = 65
            set1.fillColor = ColorTemplate.getHoloBlue()
            set1.highLightColor = Color.rgb(244, 117, 117)
            set1.setDrawCircleHole(false)
            var data = LineData(set1)
            data.setValueTextColor(Color.WHITE)
            data.setValueTextSize(9f)
            chartVoltage.data = data
        }
    }

    /**
     * Configures touch, legend and axes, then switches every set to stepped lines with no circles
     * or value text. It needs chartVoltage.data to be non-null, so chartVoltage() must run first.
     * animateX replays a 2.5-second animation on each load.
     */
    private fun voltageChart() {
        chartVoltage.setOnChartValueSelectedListener(this)

        chartVoltage.description.isEnabled = false
        chartVoltage.setTouchEnabled(true)

        chartVoltage.dragDecelerationFrictionCoef = 0.9f

        chartVoltage.isDragEnabled = true
        chartVoltage.setScaleEnabled(true)

        chartVoltage.setDrawGridBackground(false)
        chartVoltage.isHighlightPerDragEnabled = true

        chartVoltage.setPinchZoom(true)
        chartVoltage.setBackgroundColor(0)
        chartVoltage.animateX(2500)

        legendchartVoltage = chartVoltage.legend
        legendchartVoltage.form = Legend.LegendForm.SQUARE
        legendchartVoltage.textSize = 11f
        legendchartVoltage.typeface = typeface
        // The legend offset comes from screen size: three quarters of the width in pixels when in
        // portrait, and of the height in landscape. The temperature charts use fixed offsets of
        // 170 and 330 instead.
        val legendXOffset = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            portrait_margin()
        } else {
            landscape_margin()
        }
        legendchartVoltage.xOffset = legendXOffset.toFloat()
        legendchartVoltage.textColor = Color.BLACK
        legendchartVoltage.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legendchartVoltage.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legendchartVoltage.orientation = Legend.LegendOrientation.HORIZONTAL
        legendchartVoltage.setDrawInside(false)
        legendchartVoltage.xEntrySpace
        legendchartVoltage.xEntrySpace


        val xAxis = chartVoltage.xAxis
        xAxis.textSize = 11f
        xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.yellow)
        xAxis.setDrawGridLines(true)
        // Asks for 24 labels, which matches the 0 to 23 table in the X formatter.
        xAxis.setLabelCount(24)
        xAxis.setDrawAxisLine(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.valueFormatter = VoltageChartXAxisFormatter()

        val left = chartVoltage.axisLeft
        left.textColor = ContextCompat.getColor(requireContext(), R.color.yellow)
        // The axis is fixed at 0 to 30 whatever the data holds, so points outside this band fall
        // outside the visible range.
        left.axisMaximum = 30f
        left.axisMinimum = 0f
        left.setDrawGridLines(true)
        left.valueFormatter = VoltageChartYAxisFormatter()

        val right = chartVoltage.axisRight
        right.isEnabled = false

        // Applied to every set on each call. Running it again on a reused set just sets the same
        // values.
        for (set in chartVoltage.data.dataSets) {
            (set as LineDataSet).setDrawCircles(false)
            set.setDrawValues(false)
            set.mode = LineDataSet.Mode.STEPPED
        }
        // Forces a redraw so that the new data and settings show at once.
        chartVoltage.invalidate()

    }

    /**
     * Same pattern as chartVoltage. The label is picked only when the set is first created: "03"
     * gives single_bin and anything else gives left_bin_caps. Later loads reuse the set, so a
     * change of boardType does not relabel an existing chart.
     */
    private fun chartLeftBinTemp(tempBinArray: ArrayList<Int>) {

        val values1 = ArrayList<Entry>()

        for (i in tempBinArray.indices) {
            val yval1 = Entry(i.toFloat(), tempBinArray[i].toFloat())
            values1.add(yval1)
        }

        if (chartLeftBinTemp.data != null && chartLeftBinTemp.data.dataSetCount > 0) {
            val set1 = chartLeftBinTemp.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values1
            chartLeftBinTemp.data.notifyDataChanged()
            chartLeftBinTemp.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            val set1 = if (boardType.equals("03", true)) {
                LineDataSet(values1, resources.getString(R.string.single_bin))
            } else {
                LineDataSet(values1, resources.getString(R.string.left_bin_caps))
            }
            set1.axisDependency = YAxis.AxisDependency.LEFT
            set1.color = Color.RED
            set1.setCircleColor(Color.WHITE)
            set1.lineWidth = 2f
            set1.circleRadius = 3f
            set1.fillAlpha = 65
            set1.fillColor = ColorTemplate.getHoloBlue()
            set1.highLightColor = Color.rgb(244, 117, 117)
            set1.setDrawCircleHole(false)
            var data = LineData(set1)
            data.setValueTextColor(Color.WHITE)
            data.setValueTextSize(9f)
            chartLeftBinTemp.data = data
        }
    }

    /**
     * Same as chartLeftBinTemp for the right chart, but the label is always right_bin_caps.
     */
    private fun chartRightBinTemp(tempBinArray: ArrayList<Int>) {

        val values1 = ArrayList<Entry>()
        for (i in tempBinArray.indices) {
            val yval1 = Entry(i.toFloat(), tempBinArray[i].toFloat())
            values1.add(yval1)
        }

        if (chartRightBinTemp.data != null && chartRightBinTemp.data.dataSetCount > 0) {
            val set1 = chartRightBinTemp.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values1
            chartRightBinTemp.data.notifyDataChanged()
            chartRightBinTemp.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            val set1 = LineDataSet(values1, resources.getString(R.string.right_bin_caps))
            set1.axisDependency = YAxis.AxisDependency.LEFT
            set1.color = Color.RED
            set1.setCircleColor(Color.WHITE)
            set1.lineWidth = 2f
            set1.circleRadius = 3f
            set1.fillAlpha = 65
            set1.fillColor = ColorTemplate.getHoloBlue()
            set1.highLightColor = Color.rgb(244, 117, 117)
            set1.setDrawCircleHole(false)
            var data = LineData(set1)
            data.setValueTextColor(Color.WHITE)
            data.setValueTextSize(9f)
            chartRightBinTemp.data = data
        }
    }

    /**
     * Styles both plain charts, even when the boardType layout hides one of their containers.
     */
    private fun chartInitView() {
        leftChart()
        rightChart()
    }

    /**
     * Styles both FH charts, even when one of their containers is hidden.
     */
    private fun chartInitFehView() {

        leftChartFeh()
        rightChartFeh()
    }

    /**
     * The left axis is fixed at -20 to 20 with granularity on. Its formatter only has exact labels
     * for even values.
     */
    private fun leftChart() {

        chartLeftBinTemp.setOnChartValueSelectedListener(this)

        chartLeftBinTemp.description.isEnabled = false

        // enable touch gestures
        chartLeftBinTemp.setTouchEnabled(true)

        chartLeftBinTemp.dragDecelerationFrictionCoef = 0.9f

        // enable scaling and dragging
        chartLeftBinTemp.isDragEnabled = true
        chartLeftBinTemp.setScaleEnabled(true)

        chartLeftBinTemp.setDrawGridBackground(false)
        chartLeftBinTemp.isHighlightPerDragEnabled = true

        chartLeftBinTemp.setPinchZoom(true)
        chartLeftBinTemp.setBackgroundColor(0)
        chartLeftBinTemp.animateX(2500)

        legendchartLeftBinTemp = chartLeftBinTemp.legend
        legendchartLeftBinTemp.form = Legend.LegendForm.SQUARE
        // A fixed offset of 170 in portrait or 330 in landscape, not the screen-derived offset
        // used by the voltage legend.
        val legendXOffset = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            170f
        } else {
            330f
        }
        legendchartLeftBinTemp.xOffset = legendXOffset
        legendchartLeftBinTemp.textSize = 11f
        legendchartLeftBinTemp.typeface = typeface
        legendchartLeftBinTemp.textColor = Color.BLACK
        legendchartLeftBinTemp.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legendchartLeftBinTemp.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legendchartLeftBinTemp.orientation = Legend.LegendOrientation.HORIZONTAL
        legendchartLeftBinTemp.setDrawInside(false)


        val xAxis = chartLeftBinTemp.xAxis
        xAxis.textSize = 11f
        xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.yellow)
        xAxis.setDrawGridLines(true)
        xAxis.setLabelCount(24)
        xAxis.setDrawAxisLine(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.valueFormatter = LeftChartXAxisFormatter()


        val left = chartLeftBinTemp.axisLeft
        left.textColor = ContextCompat.getColor(requireContext(), R.color.yellow)
        left.axisMaximum = 20f
        left.axisMinimum = -20f
        left.valueFormatter = LeftChartYAxisFormatter()
        left.setDrawGridLines(true)
        left.setGranularityEnabled(true)


        val right = chartLeftBinTemp.axisRight
        right.isEnabled = false

        for (set in chartLeftBinTemp.data.dataSets) {
            (set as LineDataSet).setDrawCircles(false)
            set.setDrawValues(false)
            set.mode = LineDataSet.Mode.STEPPED
        }
        chartLeftBinTemp.invalidate()
    }

    /**
     * Same as chartLeftBinTemp, but it fills the FH chart from the converted values in
     * leftBinArrayFH.
     */
    private fun chartLeftBinTempFeh(tempBinArray: ArrayList<Int>) {

        val values1 = ArrayList<Entry>()
        for (i in tempBinArray.indices) {
            val yval1 = Entry(i.toFloat(), tempBinArray[i].toFloat())
            values1.add(yval1)
        }

        if (chartLeftTempFeh.data != null && chartLeftTempFeh.data.dataSetCount > 0) {
            val set1 = chartLeftTempFeh.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values1
            chartLeftTempFeh.data.notifyDataChanged()
            chartLeftTempFeh.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            val set1 = if (boardType.equals("03", true)) {
                LineDataSet(values1, resources.getString(R.string.single_bin))
            } else {
                LineDataSet(values1, resources.getString(R.string.left_bin_caps))
            }
            set1.axisDependency = YAxis.AxisDependency.LEFT
            set1.color = Color.RED
            set1.setCircleColor(Color.WHITE)
            set1.lineWidth = 2f
            set1.circleRadius = 3f
            set1.fillAlpha = 65
            set1.fillColor = ColorTemplate.getHoloBlue()
            set1.highLightColor = Color.rgb(244, 117, 117)
            set1.setDrawCircleHole(false)
            var data = LineData(set1)
            data.setValueTextColor(Color.WHITE)
            data.setValueTextSize(9f)
            chartLeftTempFeh.data = data
        }
    }

    /**
     * Same as chartRightBinTemp, but it fills the FH chart from rightBinArrayFH.
     */
    private fun chartRightBinFehTemp(tempBinArrayFH: ArrayList<Int>) {

        val values1 = ArrayList<Entry>()
        for (i in tempBinArrayFH.indices) {
            val yval1 = Entry(i.toFloat(), tempBinArrayFH[i].toFloat())
            values1.add(yval1)
        }

        if (chartRightTempFeh.data != null && chartRightTempFeh.data.dataSetCount > 0) {
            val set1 = chartRightTempFeh.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values1
            chartRightTempFeh.data.notifyDataChanged()
            chartRightTempFeh.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            val set1 = LineDataSet(values1, resources.getString(R.string.right_bin_caps))
            set1.axisDependency = YAxis.AxisDependency.LEFT
            set1.color = Color.RED
            set1.setCircleColor(Color.WHITE)
            set1.lineWidth = 2f
            set1.circleRadius = 3f
            set1.fillAlpha = 65
            set1.fillColor = ColorTemplate.getHoloBlue()
            set1.highLightColor = Color.rgb(244, 117, 117)
            set1.setDrawCircleHole(false)
            var data = LineData(set1)
            data.setValueTextColor(Color.WHITE)
            data.setValueTextSize(9f)
            chartRightTempFeh.data = data
        }
    }

    override fun onValueSelected(e: Entry, h: Highlight) {
    }

    override fun onNothingSelected() {
    }

    private fun setProgressBarVisibility() {
        // mIsGraphLoading sits in the shared view model, so whatever observes it sees the change
        // even after this fragment's view is gone.
        viewModel.mIsGraphLoading.set(true)
    }

    private fun setProgressBarVisibilityGone() {
        viewModel.mIsGraphLoading.set(false)
    }

    /**
     * Assigns fresh lists and an empty map rather than clearing the old ones. Afterwards,
     * onResume's all-empty check passes, and gettingBoardData skips until the map holds 48 entries
     * again.
     */
    private fun clearGraphValues() {
        leftBinArray = ArrayList()
        rightBinArray = ArrayList()
        leftBinArrayFH = ArrayList()
        rightBinArrayFH = ArrayList()
        voltageValueArray = ArrayList()
        viewModel.graphdatalist = HashMap()
    }

    /**
     * Handler() binds to the looper of the calling thread. Both callers, onResume and loadGraph,
     * run on the main thread.
     */
    private fun startHandler() {
        // The handler is recreated on every call, so timeoutHandler and timeoutRunnable always refer to the
        // most recent timeout.
        timeoutHandler = Handler()
        timeoutRunnable = Runnable {
            setProgressBarVisibilityGone()
        }
        // 40 × 1000 = 40 000 ms. When this fires, the runnable only hides the loading flag; it
        // does not touch isLoading or pollMode.
        timeoutHandler?.postDelayed(timeoutRunnable!!, (40 * 1000).toLong())
    }

    /**
     * widthPixels divided by density gives dp, and applyDimension with DIP multiplies by density
     * again. So the result is about the width in pixels times 3/4. Example: 1080 px at density 3.0
     * gives 360, then 1080, then 810. Any exception returns 0.
     */
    fun portrait_margin(): Int {
        try {
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            val dpHeight =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (displayMetrics.widthPixels / displayMetrics.density), resources.displayMetrics)
            return (dpHeight.toInt() * 3) / 4
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Same sum as portrait_margin but on heightPixels. Example: 720 px at density 2.0 gives 360,
     * then 720, then 540. Any exception returns 0.
     */
    fun landscape_margin(): Int {
        try {
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            val dpHeight =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, (displayMetrics.heightPixels / displayMetrics.density),
                    resources.displayMetrics
                )
            return (dpHeight.toInt() * 3) / 4
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Matches leftChart except that the left axis does not turn on granularity, and the typeface
     * is set after the offset.
     */
    private fun rightChart() {

        chartRightBinTemp.setOnChartValueSelectedListener(this)

        chartRightBinTemp.description.isEnabled = false

        // enable touch gestures
        chartRightBinTemp.setTouchEnabled(true)

        chartRightBinTemp.dragDecelerationFrictionCoef = 0.9f

        // enable scaling and dragging
        chartRightBinTemp.isDragEnabled = true
        chartRightBinTemp.setScaleEnabled(true)

        chartRightBinTemp.setDrawGridBackground(false)
        chartRightBinTemp.isHighlightPerDragEnabled = true

        chartRightBinTemp.setPinchZoom(true)
        chartRightBinTemp.setBackgroundColor(0)
        chartRightBinTemp.animateX(2500)

        legendchartRightBinTemp = chartRightBinTemp.legend
        legendchartRightBinTemp.form = Legend.LegendForm.SQUARE
        legendchartRightBinTemp.textSize = 11f
        val legendXOffset =
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                170f
            } else {
                330f
            }
        legendchartRightBinTemp.xOffset = legendXOffset
        legendchartRightBinTemp.typeface = typeface

        legendchartRightBinTemp.textColor = Color.BLACK
        legendchartRightBinTemp.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legendchartRightBinTemp.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legendchartRightBinTemp.orientation = Legend.LegendOrientation.HORIZONTAL
        legendchartRightBinTemp.setDrawInside(false)


        val xAxis = chartRightBinTemp.xAxis
        xAxis.textSize = 11f
        xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.yellow)
        xAxis.setDrawGridLines(true)
        xAxis.setLabelCount(24)
        xAxis.setDrawAxisLine(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.valueFormatter = RightChartXAxisFormatter()

        val left = chartRightBinTemp.axisLeft
        left.textColor = ContextCompat.getColor(requireContext(), R.color.yellow)
        left.axisMaximum = 20f
        left.axisMinimum = -20f
        left.setDrawGridLines(true)
        left.valueFormatter = RightChartYAxisFormatter()

        val right = chartRightBinTemp.axisRight
        right.isEnabled = false

        for (set in chartRightBinTemp.data.dataSets) {
            (set as LineDataSet).setDrawCircles(false)
            set.setDrawValues(false)
            set.mode = LineDataSet.Mode.STEPPED
        }
        chartRightBinTemp.invalidate()
    }

    /**
     * The FH left chart uses a fixed axis from -40 to 140. Its formatter has exact labels only for
     * multiples of 10.
     */
    private fun leftChartFeh() {
        chartLeftTempFeh.setOnChartValueSelectedListener(this)

        chartLeftTempFeh.description.isEnabled = false
        chartLeftTempFeh.setTouchEnabled(true)

        chartLeftTempFeh.dragDecelerationFrictionCoef = 0.9f

        chartLeftTempFeh.isDragEnabled = true
        chartLeftTempFeh.setScaleEnabled(true)

        chartLeftTempFeh.setDrawGridBackground(false)
        chartLeftTempFeh.isHighlightPerDragEnabled = true

        chartLeftTempFeh.setPinchZoom(true)
        chartLeftTempFeh.setBackgroundColor(0)
        chartLeftTempFeh.animateX(2500)


        legendchartLeftBinFeh = chartLeftTempFeh.legend
        legendchartLeftBinFeh.form = Legend.LegendForm.SQUARE
        legendchartLeftBinFeh.textSize = 11f
        val legendXOffset =
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                170f
            } else {
                330f
            }
        legendchartLeftBinFeh.xOffset = legendXOffset
        legendchartLeftBinFeh.typeface = typeface

        legendchartLeftBinFeh.textColor = Color.BLACK
        legendchartLeftBinFeh.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legendchartLeftBinFeh.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legendchartLeftBinFeh.orientation = Legend.LegendOrientation.HORIZONTAL
        legendchartLeftBinFeh.setDrawInside(false)


        val xAxis = chartLeftTempFeh.xAxis
        xAxis.textSize = 11f
        xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.yellow)
        xAxis.setDrawGridLines(true)
        xAxis.setLabelCount(24)
        xAxis.setDrawAxisLine(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.valueFormatter = LeftChartFehXAxisFormatter()

        val left = chartLeftTempFeh.axisLeft
        left.textColor = ContextCompat.getColor(requireContext(), R.color.yellow)
        left.axisMaximum = 140f
        left.axisMinimum = -40f
        left.valueFormatter = LeftChartFehYAxisFormatter()
        left.setDrawGridLines(true)
        left.setGranularityEnabled(true)

        val right = chartLeftTempFeh.axisRight
        right.isEnabled = false

        for (set in chartLeftTempFeh.data.dataSets) {
            (set as LineDataSet).setDrawCircles(false)
            set.setDrawValues(false)
            set.mode = LineDataSet.Mode.STEPPED
        }
        chartLeftTempFeh.invalidate()
    }

    /**
     * The FH right chart takes the same axis range and formatter pattern as leftChartFeh.
     */
    private fun rightChartFeh() {
        chartRightTempFeh.setOnChartValueSelectedListener(this)

        chartRightTempFeh.description.isEnabled = false
        chartRightTempFeh.setTouchEnabled(true)

        chartRightTempFeh.dragDecelerationFrictionCoef = 0.9f

        chartRightTempFeh.isDragEnabled = true
        chartRightTempFeh.setScaleEnabled(true)

        chartRightTempFeh.setDrawGridBackground(false)
        chartRightTempFeh.isHighlightPerDragEnabled = true

        chartRightTempFeh.setPinchZoom(true)
        chartRightTempFeh.setBackgroundColor(0)
        chartRightTempFeh.animateX(2500)


        legendchartRightBinFeh = chartRightTempFeh.legend
        legendchartRightBinFeh.form = Legend.LegendForm.SQUARE
        legendchartRightBinFeh.textSize = 11f
        legendchartRightBinFeh.typeface = typeface
        val legendXOffset =
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                170f
            } else {
                330f
            }

        legendchartRightBinFeh.xOffset = legendXOffset
        legendchartRightBinFeh.textColor = Color.BLACK
        legendchartRightBinFeh.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legendchartRightBinFeh.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legendchartRightBinFeh.orientation = Legend.LegendOrientation.HORIZONTAL
        legendchartRightBinFeh.setDrawInside(false)


        val xAxis = chartRightTempFeh.xAxis
        xAxis.textSize = 11f
        xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.yellow)
        xAxis.setDrawGridLines(true)
        xAxis.setLabelCount(24)
        xAxis.setDrawAxisLine(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.valueFormatter = RightChartFehXAxisFormatter()


        val left = chartRightTempFeh.axisLeft
        left.textColor = ContextCompat.getColor(requireContext(), R.color.yellow)
        left.axisMaximum = 140f
        left.axisMinimum = -40f
        left.setDrawGridLines(true)
        left.setGranularityEnabled(true)
        left.valueFormatter = RightChartFehYAxisFormatter()


        val right = chartRightTempFeh.axisRight
        right.isEnabled = false
        for (set in chartRightTempFeh.data.dataSets) {
            (set as LineDataSet).setDrawCircles(false)
            set.setDrawValues(false)
            set.mode = LineDataSet.Mode.STEPPED
        }
        chartRightTempFeh.invalidate()

    }

    /**
     * Reads the shared status array filled by onNotificationReceived. Element 15 is turned into
     * binary, and only an 8-character result sets a unit. Index 5 counts from the left starting at
     * 0, so "00000100" gives tempUnit "1".
     */
    private fun setReadValues() {
        try {
            binaryRead = Utlis.convertHextoBinary(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[15])
            tempUnit = ""
            if (binaryRead!!.length == 8) {
                Log.d("lll binary", binaryRead!!)
                // bit 5 holds the temperature unit
                tempUnit = "" + binaryRead!![5]
                Log.d("lll tempUnit", tempUnit)
            }
            boardType = Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[2]

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun isBluetoothEnabled(): Boolean {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // Returns the adapter's current enabled state, which loadGraph uses to decide whether to
        // connect.
        return bluetoothAdapter.isEnabled
    }

    private fun connect() {
        // Looks up the device by the saved address through the app-wide RxBleClient. That address
        // must be set before loadGraph runs.
        bleDevice = MyApp.getRxBleClient(requireContext()).getBleDevice(MyApp.getInstance().deviceAddress)
        setConnectionObservable()
    }

    /**
     * Each call builds a new chain and subscribes to it; the subscription is not stored. The chain
     * connects, discovers services, looks up the write characteristic and switches to the main
     * thread. Errors go to onConnectionFailure and completion to onConnectionFinished.
     */
    private fun setConnectionObservable() {
        connectionObservable = prepareConnectionObservable()
        connectionObservable
            ?.flatMap { rxBleConnection -> rxBleConnection.discoverServices() }
            ?.flatMap { rxBleDeviceServices -> rxBleDeviceServices.getCharacteristic(MyApp.getInstance().characteristicWriteUuid) }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe { Log.i(javaClass.simpleName, "Hey, connection has been subscribed!") }
            ?.subscribe({ characteristic ->
                onNotifyClick()
                onWriteClick()
                Log.i(javaClass.simpleName, "Hey, connection has been established!")
            }, { throwable ->
                onConnectionFailure(throwable)
            }, { onConnectionFinished() })
    }

    /**
     * Returns null when connect has not set bleDevice; every later `?.` chain is then skipped.
     * establishConnection(false) connects directly rather than waiting with auto-connect. The
     * chain ends on the disconnect trigger or on the host activity's PAUSE, whichever comes first.
     * The cast requires the host to be a BottomActivity.
     */
    private fun prepareConnectionObservable(): Observable<RxBleConnection>? {
        return if (bleDevice == null) {
            null
        } else bleDevice!!.establishConnection(false)
            .takeUntil(disconnectTriggerSubject)
            .compose((activity as BottomActivity).bindUntilEvent(ActivityEvent.PAUSE))
            .compose(ConnectionSharingAdapter())
    }

    fun onWriteClick() {
        // isConnected dereferences bleDevice, so this may only be called after connect. The
        // request bytes are built inside flatMap, when the connection emits, not when this method
        // is called.
        if (isConnected()) {
            connectionObservable
                ?.flatMap { rxBleConnection ->
                    rxBleConnection.writeCharacteristic(
                        MyApp.getInstance().characteristicWriteUuid,
                        getGraphRequestBytes()
                    )
                }
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { onWriteSuccess() }
                ) { throwable ->
                    onWriteFailure(throwable)
                }
        }
    }

    /**
     * The frame is these pieces joined as hex text in this order: the fixed prefix, the
     * verification code from MyApp, "0C", the check word from Common, and "EC". It is then
     * converted to bytes.
     */
    private fun getGraphRequestBytes(): ByteArray {
        return HexString.hexToBytes(
            "6809FFFFFF" + MyApp.getInstance().popupVerificationcode + "0C" + Common.getGraphCheckWord() + "EC"
        )
    }

    private fun onWriteSuccess() {
        if (isConnected()) {
            deviceStatues(true)
        }
    }

    /**
     * The first failure rebuilds the connection and retries once. retryOnWriteFailure is only ever set to
     * false, so every later failure in this fragment instance just hides the indicator.
     */
    fun onWriteFailure(throwable: Throwable?) {
        if (retryOnWriteFailure) {
            Log.e("onWriteFailure", "onWriteFailure")
            // Hiding and then showing again leaves the flag set while the connection chain is
            // rebuilt.
            setProgressBarVisibilityGone()
            Log.e("onWriteFailure", "onWriteFailure")
            setProgressBarVisibility()
            setConnectionObservable()
            retryOnWriteFailure = false
        } else {
            setProgressBarVisibilityGone()
            Log.e("onWriteFailure else", "onWriteFailure")
        }
    }

    private fun isConnected(): Boolean {
        // Compares the device's current connection state with CONNECTED. It relies on bleDevice
        // having been set by connect.
        return bleDevice!!.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED
    }

    private fun triggerDisconnect() {
        // Emitting here makes takeUntil complete the shared connection observable for every chain
        // built on it.
        disconnectTriggerSubject.onNext(null)
        println("Disconnect::::" + disconnectTriggerSubject)
    }

    /**
     * Like onWriteClick, but writes the hex in MyApp's finalBlueToothValue. Success does nothing
     * further, and a failure is only logged.
     */
    fun onWriteClickChangeData() {
        if (isConnected()) {
            connectionObservable
                ?.flatMap { rxBleConnection ->
                    rxBleConnection.writeCharacteristic(
                        MyApp.getInstance().characteristicWriteUuid,
                        getInputBytes()
                    )
                }
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { onWriteClickChangeDataSuccess() }
                ) { throwable ->
                    if (throwable != null) {
                        onWriteClickChangeDataFailure(throwable)
                    }
                }
        }
    }

    fun onWriteClickChangeDataFailure(throwable: Throwable) {
        Log.e("onWriteDataFailure", "" + throwable)
    }

    private fun getInputBytes(): ByteArray {
        return HexString.hexToBytes(MyApp.getInstance().finalBlueToothValue)
    }

    private fun onWriteClickChangeDataSuccess() {}

    /**
     * setupNotification emits an inner observable once notifications are enabled. doOnNext reports
     * that on the UI thread, and flatMap flattens the inner stream into single byte arrays, each
     * handled on the main thread.
     */
    fun onNotifyClick() {
        if (isConnected()) {
            connectionObservable
                ?.flatMap { rxBleConnection ->
                    rxBleConnection.setupNotification(MyApp.getInstance().characteristicReadNotifyUuid)
                }?.doOnNext { notificationObservable ->
                    activity?.runOnUiThread { this.notificationHasBeenSetUp() }
                }
                ?.flatMap { notificationObservable -> notificationObservable }
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { onNotificationReceived(it!!) }
                ) { throwable ->
                    onNotificationSetupFailure(throwable!!)
                }
        }
    }

    private fun notificationHasBeenSetUp() {

    }

    private fun onConnectionFinished() {

    }

    /**
     * Only scan errors and disconnects are handled. Any other throwable reaches this method and is
     * dropped without a log.
     */
    private fun onConnectionFailure(throwable: Throwable?) {
        if (throwable is BleScanException) {
            handleBleScanException(throwable)
        } else if (throwable is BleDisconnectedException) {
            deviceStatues(false)
            Log.e("disconnected", "disconnected ble")
        }
    }

    private fun onNotificationSetupFailure(throwable: Throwable) {

    }

    private fun onNotificationReceived(bytes: ByteArray) {
        // The bytes become hex text. When the flag is set, they are also split with
        // Common.splitToNChar and stored in the same shared array that setReadValues reads
        // elements 2 and 15 from.
        var hex = HexString.bytesToHex(bytes)
        Log.e("hex code", hex)
        println("changeDataListener11111111$hex")
        if (setWriteClicked) {
            Common.BLUETOOTH_DATA_CHAGE = hex
            Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY = Common.splitToNChar(hex, 2)
            // Clearing the flag means only the first notification after it is set gets stored;
            // later ones are logged only.
            setWriteClicked = false
        }

    }

    /**
     * Every reason is turned into a message that is only logged at warning level. Only the two
     * adapter reasons also call deviceStatues(false).
     */
    private fun handleBleScanException(bleScanException: BleScanException) {
        val text = when (bleScanException.reason) {
            BleScanException.BLUETOOTH_NOT_AVAILABLE -> {
                deviceStatues(false)
                "Bluetooth is not available"
            }
            BleScanException.BLUETOOTH_DISABLED -> {
                deviceStatues(false)
                "Please Turn On the Bluetooth"
            }
            BleScanException.LOCATION_PERMISSION_MISSING -> "Location access permission is required."
            BleScanException.LOCATION_SERVICES_DISABLED -> "Location services needs to be enabled"
            BleScanException.SCAN_FAILED_ALREADY_STARTED -> "Scan with the same filters is already started"
            BleScanException.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED -> "Failed to register application for bluetooth scan"
            BleScanException.SCAN_FAILED_INTERNAL_ERROR -> "Scan failed due to internal error"
            BleScanException.SCAN_FAILED_FEATURE_UNSUPPORTED -> "Scan with specified parameters is not supported"
            BleScanException.SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES -> "Scan cannot start due to limited hardware resources"
            BleScanException.BLUETOOTH_CANNOT_START -> "Unable to start scanning"
            // If retryDateSuggestion is null, let returns null, and String.format writes "null" in
            // place of %d.
            BleScanException.UNDOCUMENTED_SCAN_THROTTLE -> String.format(
                Locale.getDefault(),
                "Android 7+ does not allow more scans. Try in %d seconds",
                bleScanException.retryDateSuggestion?.let { BaseActivity.secondsTill(it) }
            )
            else -> "Unable to start scanning"
        }
        Log.w("EXCEPTION", text, bleScanException)
    }

    override fun deviceStatues(status: Boolean) {
    }

    override fun device(bleDevice: BluetoothDevice?) {
    }

    override fun deviceCheckSearching(status: Boolean) {
    }
}

/**
 * Compares exact float values against 0 to 23. Any other value, including a fractional position
 * between points or anything from 24 up, prints "24". Example: 2.5f and 30f both give "24".
 */
class VoltageChartXAxisFormatter : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: com.github.mikephil.charting.components.AxisBase?): String {
        return when (value) {
            0.0f -> "0"
            1.0f -> "1"
            2.0f -> "2"
            3.0f -> "3"
            4.0f -> "4"
            5.0f -> "5"
            6.0f -> "6"
            7.0f -> "7"
            8.0f -> "8"
            9.0f -> "9"
            10.0f -> "10"
            11.0f -> "11"
            12.0f -> "12"
            13.0f -> "13"
            14.0f -> "14"
            15.0f -> "15"
            16.0f -> "16"
            17.0f -> "17"
            18.0f -> "18"
            19.0f -> "19"
            20.0f -> "20"
            21.0f -> "21"
            22.0f -> "22"
            23.0f -> "23"
            else -> "24"
        }
    }
}

/**
 * This formats the voltage Y axis with the same exact-match table. Values between whole numbers,
 * or above 23, are labelled with their own value, for example "25" or "12.5".
 */
class VoltageChartYAxisFormatter : IAxisValueFormatter {
    /**
     * The voltage axis runs from 0 to 30, so the values 24 to 30 always reach the DecimalFormat
     * branch. DecimalFormat follows the default locale, so the decimal separator can be a comma.
     */
    override fun getFormattedValue(value: Float, axis: com.github.mikephil.charting.components.AxisBase?): String {
        return when (value) {
            0.0f -> "0"
            1.0f -> "1"
            2.0f -> "2"
            3.0f -> "3"
            4.0f -> "4"
            5.0f -> "5"
            6.0f -> "6"
            7.0f -> "7"
            8.0f -> "8"
            9.0f -> "9"
            10.0f -> "10"
            11.0f -> "11"
            12.0f -> "12"
            13.0f -> "13"
            14.0f -> "14"
            15.0f -> "15"
            16.0f -> "16"
            17.0f -> "17"
            18.0f -> "18"
            19.0f -> "19"
            20.0f -> "20"
            21.0f -> "21"
            22.0f -> "22"
            23.0f -> "23"
            else -> DecimalFormat("0.##").format(value)
        }
    }
}

/**
 * Used by leftChart. It has the same exact-match table as the voltage X formatter, so any value
 * that is not a whole number from 0 to 23 prints "24".
 */
class LeftChartXAxisFormatter : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: com.github.mikephil.charting.components.AxisBase?): String {
        return when (value) {
            0.0f -> "0"
            1.0f -> "1"
            2.0f -> "2"
            3.0f -> "3"
            4.0f -> "4"
            5.0f -> "5"
            6.0f -> "6"
            7.0f -> "7"
            8.0f -> "8"
            9.0f -> "9"
            10.0f -> "10"
            11.0f -> "11"
            12.0f -> "12"
            13.0f -> "13"
            14.0f -> "14"
            15.0f -> "15"
            16.0f -> "16"
            17.0f -> "17"
            18.0f -> "18"
            19.0f -> "19"
            20.0f -> "20"
            21.0f -> "21"
            22.0f -> "22"
            23.0f -> "23"
            else -> "24"
        }
    }
}

/**
 * Only even values from -20 to 18 have their own label. Everything else prints "20", so an odd
 * tick such as 3f or a value below -20 is labelled "20".
 */
class LeftChartYAxisFormatter : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: com.github.mikephil.charting.components.AxisBase?): String {
        return when (value) {
            -20.0f -> "-20"
            -18.0f -> "-18"
            -16.0f -> "-16"
            -14.0f -> "-14"
            -12.0f -> "-12"
            -10.0f -> "-10"
            -8.0f -> "-8"
            -6.0f -> "-6"
            -4.0f -> "-4"
            -2.0f -> "-2"
            0.0f -> "0"
            2.0f -> "2"
            4.0f -> "4"
            6.0f -> "6"
            8.0f -> "8"
            10.0f -> "10"
            12.0f -> "12"
            14.0f -> "14"
            16.0f -> "16"
            18.0f -> "18"
            else -> "20"
        }
    }
}

/**
 * Used by rightChart. It has the same exact-match table and "24" fallback as
 * LeftChartXAxisFormatter.
 */
class RightChartXAxisFormatter : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: com.github.mikephil.charting.components.AxisBase?): String {
        return when (value) {
            0.0f -> "0"
            1.0f -> "1"
            2.0f -> "2"
            3.0f -> "3"
            4.0f -> "4"
            5.0f -> "5"
            6.0f -> "6"
            7.0f -> "7"
            8.0f -> "8"
            9.0f -> "9"
            10.0f -> "10"
            11.0f -> "11"
            12.0f -> "12"
            13.0f -> "13"
            14.0f -> "14"
            15.0f -> "15"
            16.0f -> "16"
            17.0f -> "17"
            18.0f -> "18"
            19.0f -> "19"
            20.0f -> "20"
            21.0f -> "21"
            22.0f -> "22"
            23.0f -> "23"
            else -> "24"
        }
    }
}

/**
 * Matches LeftChartYAxisFormatter: even values from -20 to 18 get their own label, and any other
 * value prints "20".
 */
class RightChartYAxisFormatter : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: com.github.mikephil.charting.components.AxisBase?): String {
        return when (value) {
            -20.0f -> "-20"
            -18.0f -> "-18"
            -16.0f -> "-16"
            -14.0f -> "-14"
            -12.0f -> "-12"
            -10.0f -> "-10"
            -8.0f -> "-8"
            -6.0f -> "-6"
            -4.0f -> "-4"
            -2.0f -> "-2"
            0.0f -> "0"
            2.0f -> "2"
            4.0f -> "4"
            6.0f -> "6"
            8.0f -> "8"
            10.0f -> "10"
            12.0f -> "12"
            14.0f -> "14"
            16.0f -> "16"
            18.0f -> "18"
            else -> "20"
        }
    }
}

/**
 * Used by leftChartFeh. It has the same 0 to 23 table with a "24" fallback.
 */
class LeftChartFehXAxisFormatter : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: com.github.mikephil.charting.components.AxisBase?): String {
        return when (value) {
            0.0f -> "0"
            1.0f -> "1"
            2.0f -> "2"
            3.0f -> "3"
            4.0f -> "4"
            5.0f -> "5"
            6.0f -> "6"
            7.0f -> "7"
            8.0f -> "8"
            9.0f -> "9"
            10.0f -> "10"
            11.0f -> "11"
            12.0f -> "12"
            13.0f -> "13"
            14.0f -> "14"
            15.0f -> "15"
            16.0f -> "16"
            17.0f -> "17"
            18.0f -> "18"
            19.0f -> "19"
            20.0f -> "20"
            21.0f -> "21"
            22.0f -> "22"
            23.0f -> "23"
            else -> "24"
        }
    }
}

/**
 * Only multiples of 10 from -40 to 130 have their own label. Any other value prints "140"; for
 * example, 45f gives "140".
 */
class LeftChartFehYAxisFormatter : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: com.github.mikephil.charting.components.AxisBase?): String {
        return when (value) {
            -40.0f -> "-40"
            -30.0f -> "-30"
            -20.0f -> "-20"
            -10.0f -> "-10"
            0.0f -> "0"
            10.0f -> "10"
            20.0f -> "20"
            30.0f -> "30"
            40.0f -> "40"
            50.0f -> "50"
            60.0f -> "60"
            70.0f -> "70"
            80.0f -> "80"
            90.0f -> "90"
            100.0f -> "100"
            110.0f -> "110"
            120.0f -> "120"
            130.0f -> "130"
            else -> "140"
        }
    }
}

/**
 * Used by rightChartFeh. It has the same 0 to 23 table with a "24" fallback.
 */
class RightChartFehXAxisFormatter : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: com.github.mikephil.charting.components.AxisBase?): String {
        return when (value) {
            0.0f -> "0"
            1.0f -> "1"
            2.0f -> "2"
            3.0f -> "3"
            4.0f -> "4"
            5.0f -> "5"
            6.0f -> "6"
            7.0f -> "7"
            8.0f -> "8"
            9.0f -> "9"
            10.0f -> "10"
            11.0f -> "11"
            12.0f -> "12"
            13.0f -> "13"
            14.0f -> "14"
            15.0f -> "15"
            16.0f -> "16"
            17.0f -> "17"
            18.0f -> "18"
            19.0f -> "19"
            20.0f -> "20"
            21.0f -> "21"
            22.0f -> "22"
            23.0f -> "23"
            else -> "24"
        }
    }
}

/**
 * Matches LeftChartFehYAxisFormatter: multiples of 10 from -40 to 130 get their own label, and all
 * other values print "140".
 */
class RightChartFehYAxisFormatter : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: com.github.mikephil.charting.components.AxisBase?): String {
        return when (value) {
            -40.0f -> "-40"
            -30.0f -> "-30"
            -20.0f -> "-20"
            -10.0f -> "-10"
            0.0f -> "0"
            10.0f -> "10"
            20.0f -> "20"
            30.0f -> "30"
            40.0f -> "40"
            50.0f -> "50"
            60.0f -> "60"
            70.0f -> "70"
            80.0f -> "80"
            90.0f -> "90"
            100.0f -> "100"
            110.0f -> "110"
            120.0f -> "120"
            130.0f -> "130"
            else -> "140"
        }
    }
}
