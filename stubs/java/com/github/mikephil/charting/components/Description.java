// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central: only the members this project calls.
package com.github.mikephil.charting.components;

/** The chart's description label; this stand-in has no description text to draw, only the switch. */
public class Description extends ComponentBase {
}
