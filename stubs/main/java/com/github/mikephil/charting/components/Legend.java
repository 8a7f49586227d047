// A plain stand-in for the chart library's Legend, written from this app's calls; it keeps its settings but is not drawn.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public class Legend extends ComponentBase {
    public enum LegendForm { SQUARE }
    public enum LegendVerticalAlignment { BOTTOM }
    public enum LegendHorizontalAlignment { LEFT }
    public enum LegendOrientation { HORIZONTAL }

    private LegendForm form;
    private LegendVerticalAlignment verticalAlignment;
    private LegendHorizontalAlignment horizontalAlignment;
    private LegendOrientation orientation;
    private Typeface typeface;
    private float xOffset;

    public LegendForm getForm() { return form; }
    public void setForm(LegendForm form) { this.form = form; }
    public LegendVerticalAlignment getVerticalAlignment() { return verticalAlignment; }
    public void setVerticalAlignment(LegendVerticalAlignment a) { verticalAlignment = a; }
    public LegendHorizontalAlignment getHorizontalAlignment() { return horizontalAlignment; }
    public void setHorizontalAlignment(LegendHorizontalAlignment a) { horizontalAlignment = a; }
    public LegendOrientation getOrientation() { return orientation; }
    public void setOrientation(LegendOrientation o) { orientation = o; }
    public Typeface getTypeface() { return typeface; }
    public void setTypeface(Typeface tf) { typeface = tf; }
    public float getXOffset() { return xOffset; }
    public void setXOffset(float offset) { xOffset = offset; }
    /**
     * Always 6 here, while the library returns an entry space you can set, which starts at 6.
     */
    public float getXEntrySpace() { return 6f; }
    /**
     * Ignored in this stub; the library stores this flag.
     */
    public void setDrawInside(boolean inside) { }
}
