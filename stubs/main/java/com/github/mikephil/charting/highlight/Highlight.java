// A plain stand-in for the chart library's Highlight, written from this app's calls; nothing is ever highlighted.
package com.github.mikephil.charting.highlight;

/**
 * Carries no values here, unlike the library's Highlight.
 */
public class Highlight {
}
