// Stand-in for the old Android-PickerView (com.bigkoo.pickerview), not served by Maven Central: only the members this project calls.
package com.bigkoo.pickerview.adapter;

/** The whole numbers from min to max (both included). */
public class NumericWheelAdapter implements WheelAdapter<Integer> {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public Integer getItem(int index) {
        return minValue + index;
    }
}
