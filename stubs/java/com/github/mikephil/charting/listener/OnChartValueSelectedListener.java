// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central: only the members this project calls.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** Told when a tap highlights a value, or clears the highlight. */
public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
