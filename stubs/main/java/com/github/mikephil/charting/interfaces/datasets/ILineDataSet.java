// A plain stand-in for the chart library's ILineDataSet, written from this app's calls and what the chart draws.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getValues();
    int getColor();
    float getLineWidth();
}
