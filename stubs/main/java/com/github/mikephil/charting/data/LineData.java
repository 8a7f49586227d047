// A plain stand-in for the chart library's LineData (the data sets of one chart), written from this app's calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;

    public LineData(ILineDataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<ILineDataSet> getDataSets() { return dataSets; }
    public int getDataSetCount() { return dataSets.size(); }
    public ILineDataSet getDataSetByIndex(int index) { return dataSets.get(index); }
    /**
     * Does nothing here; the library recalculates the data's minimum and maximum.
     */
    public void notifyDataChanged() { }
    public void setValueTextColor(int color) { }
    public void setValueTextSize(float size) { }
}
