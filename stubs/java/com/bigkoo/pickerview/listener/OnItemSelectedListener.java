// Stand-in for the old Android-PickerView (com.bigkoo.pickerview), not served by Maven Central: only the members this project calls.
package com.bigkoo.pickerview.listener;

/** Told the index a wheel settled on after the user scrolled it. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
