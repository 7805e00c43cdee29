// Stand-in for the old Android-PickerView (com.bigkoo.pickerview), not served by Maven Central: only the members this project calls.
package com.bigkoo.pickerview.adapter;

/** The items of one wheel. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
