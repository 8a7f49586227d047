// A plain stand-in for the chart library's Description, written from this app's calls.
package com.github.mikephil.charting.components;

/**
 * Holds no text or position, unlike the library's Description.
 */
public class Description extends ComponentBase {
}
