// A plain stand-in for the chart library's LineChart, written from this app's calls: it draws each data set as a polyline with a few axis labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean dragEnabled = true;
    private boolean highlightPerDragEnabled = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getData() { return data; }
    public void setData(LineData data) { this.data = data; invalidate(); }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public float getDragDecelerationFrictionCoef() { return dragDecelerationFrictionCoef; }
    public void setDragDecelerationFrictionCoef(float coef) { dragDecelerationFrictionCoef = coef; }
    public boolean isDragEnabled() { return dragEnabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public boolean isHighlightPerDragEnabled() { return highlightPerDragEnabled; }
    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDragEnabled = enabled; }
    /**
     * This stub drops the listener, while the library's chart keeps it and calls it when a value
     * is highlighted.
     */
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { }
    /**
     * This setter, the three after it and animateX do nothing here, while the library's chart
     * applies touch, scaling, pinch zoom, the grid background and the x animation.
     */
    public void setTouchEnabled(boolean enabled) { }
    public void setScaleEnabled(boolean enabled) { }
    public void setPinchZoom(boolean enabled) { }
    public void setDrawGridBackground(boolean enabled) { }
    public void animateX(int durationMillis) { }

    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        // The ranges are the axes' minimum and maximum where set, else those of the data.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (!Float.isNaN(xAxis.getAxisMinimum())) minX = xAxis.getAxisMinimum();
        if (!Float.isNaN(xAxis.getAxisMaximum())) maxX = xAxis.getAxisMaximum();
        if (!Float.isNaN(axisLeft.getAxisMinimum())) minY = axisLeft.getAxisMinimum();
        if (!Float.isNaN(axisLeft.getAxisMaximum())) maxY = axisLeft.getAxisMaximum();
        if (minX > maxX || minY > maxY) return;
        if (minX == maxX) maxX = minX + 1;
        if (minY == maxY) maxY = minY + 1;

        float density = getResources().getDisplayMetrics().density;
        float l = axisLeft.getTextSize() * density * 4, t = 8 * density;
        float r = getWidth() - 8 * density, b = getHeight() - xAxis.getTextSize() * density * 2;
        labels(canvas, xAxis, minX, maxX, true, l, t, r, b, density);
        // Only the x axis and the left axis get labels and scale the lines here; the right axis is
        // kept but never drawn, while the library draws it when enabled.
        labels(canvas, axisLeft, minY, maxY, false, l, t, r, b, density);

        canvas.save();
        canvas.clipRect(l, t, r, b);
        paint.setStyle(Paint.Style.STROKE);
        for (ILineDataSet set : data.getDataSets()) {
            List<Entry> values = set.getValues();
            Path path = new Path();
            for (int i = 0; i < values.size(); i++) {
                float px = l + (values.get(i).getX() - minX) / (maxX - minX) * (r - l);
                float py = b - (values.get(i).getY() - minY) / (maxY - minY) * (b - t);
                if (i == 0) path.moveTo(px, py); else path.lineTo(px, py);
            }
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    // Draws labelCount labels spread evenly from min to max, each text from the axis's formatter.
    private void labels(Canvas canvas, AxisBase axis, float min, float max, boolean bottom,
                        float l, float t, float r, float b, float density) {
        if (!axis.isEnabled()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        paint.setTextSize(axis.getTextSize() * density);
        paint.setTextAlign(bottom ? Paint.Align.CENTER : Paint.Align.RIGHT);
        int n = Math.max(2, axis.getLabelCount());
        for (int i = 0; i < n; i++) {
            float value = min + i * (max - min) / (n - 1);
            String text = axis.getValueFormatter() == null ? String.valueOf(value)
                    : axis.getValueFormatter().getFormattedValue(value, axis);
            if (bottom) canvas.drawText(text, l + i * (r - l) / (n - 1), b + paint.getTextSize() * 1.5f, paint);
            else canvas.drawText(text, l - paint.getTextSize() / 2, b - i * (b - t) / (n - 1) + paint.getTextSize() / 3, paint);
        }
    }
}
