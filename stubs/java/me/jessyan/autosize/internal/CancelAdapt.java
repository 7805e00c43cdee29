// Stand-in for AndroidAutoSize (me.jessyan.autosize), not served by Maven Central: only the members this project calls.
package me.jessyan.autosize.internal;

/** Marker for activities that keep the system density (no design-size adaptation). */
public interface CancelAdapt {
}
