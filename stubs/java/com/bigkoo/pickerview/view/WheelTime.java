// Stand-in for the old Android-PickerView (com.bigkoo.pickerview), not served by Maven Central: only the members this project calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date/time picker over six {@link WheelView}s found in the given view by the ids year, month, day, hour, min and
 * second. type[i] shows or hides wheel i. Each wheel only offers the values allowed by the year range and the
 * start/end dates given the wheels before it (e.g. the months of the start year begin at the start month); moving a
 * wheel re-limits the wheels after it. {@link #getTime()} gives the selection in {@link #dateFormat}.
 */
public class WheelTime {

    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final WheelView[] wheels = new WheelView[6];
    /** year, month (1-12), day, hour, minute, second */
    private final int[] values = new int[6];
    private int startYear = DEFAULT_START_YEAR;
    private int endYear = DEFAULT_END_YEAR;
    private int[] startDate;
    private int[] endDate;

    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        for (int i = 0; i < wheels.length; i++) {
            int id = view.getResources().getIdentifier(WHEEL_IDS[i], "id", view.getContext().getPackageName());
            WheelView wheel = view.findViewById(id);
            if (wheel == null) {
                throw new IllegalArgumentException("The time picker view has no WheelView with id '" + WHEEL_IDS[i] + "'");
            }
            wheel.setGravity(gravity);
            wheel.setTextSize(textSize);
            wheel.setVisibility(i < type.length && type[i] ? View.VISIBLE : View.GONE);
            final int level = i;
            wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    values[level] = (Integer) wheels[level].getAdapter().getItem(index);
                    limit(level + 1);
                }
            });
            wheels[i] = wheel;
        }
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    /** Either bound may be null (open). */
    public void setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = fields(startDate);
        this.endDate = fields(endDate);
    }

    /** month is zero-based, as in Calendar. */
    public void setPicker(int year, int month, int day, int hour, int minute, int second) {
        values[0] = year;
        values[1] = month + 1;
        values[2] = day;
        values[3] = hour;
        values[4] = minute;
        values[5] = second;
        limit(0);
    }

    public void setLabels(String labelYear, String labelMonth, String labelDay, String labelHours, String labelMins,
                          String labelSeconds) {
        String[] labels = {labelYear, labelMonth, labelDay, labelHours, labelMins, labelSeconds};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setLabel(labels[i]);
        }
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) {
            wheel.setCyclic(cyclic);
        }
    }

    public void setDividerColor(int dividerColor) {
        for (WheelView wheel : wheels) {
            wheel.setDividerColor(dividerColor);
        }
    }

    public void setDividerType(WheelView.DividerType dividerType) {
        for (WheelView wheel : wheels) {
            wheel.setDividerType(dividerType);
        }
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        for (WheelView wheel : wheels) {
            wheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        }
    }

    public void setTextColorOut(int textColorOut) {
        for (WheelView wheel : wheels) {
            wheel.setTextColorOut(textColorOut);
        }
    }

    public void setTextColorCenter(int textColorCenter) {
        for (WheelView wheel : wheels) {
            wheel.setTextColorCenter(textColorCenter);
        }
    }

    public void isCenterLabel(boolean isCenterLabel) {
        for (WheelView wheel : wheels) {
            wheel.isCenterLabel(isCenterLabel);
        }
    }

    /** The selection as yyyy-MM-dd HH:mm:ss (hidden wheels keep the values given to setPicker). */
    public String getTime() {
        return String.format(Locale.US, "%d-%02d-%02d %02d:%02d:%02d",
                values[0], values[1], values[2], values[3], values[4], values[5]);
    }

    /** Recomputes the allowed range of the wheels from level on, keeping each value inside its range. */
    private void limit(int level) {
        for (int i = level; i < wheels.length; i++) {
            int min;
            int max;
            if (i == 0) {
                min = startDate != null ? startDate[0] : startYear;
                max = endDate != null ? endDate[0] : endYear;
            } else {
                min = i == 1 || i == 2 ? 1 : 0;
                max = i == 1 ? 12 : i == 2 ? daysInMonth(values[0], values[1]) : i == 3 ? 23 : 59;
                if (startDate != null && samePrefix(startDate, i)) {
                    min = Math.max(min, startDate[i]);
                }
                if (endDate != null && samePrefix(endDate, i)) {
                    max = Math.min(max, endDate[i]);
                }
            }
            max = Math.max(min, max);
            values[i] = Math.max(min, Math.min(values[i], max));
            wheels[i].setAdapter(new NumericWheelAdapter(min, max));
            wheels[i].setCurrentItem(values[i] - min);
        }
    }

    /** Whether the selection equals the bound in every field before level. */
    private boolean samePrefix(int[] bound, int level) {
        for (int i = 0; i < level; i++) {
            if (values[i] != bound[i]) {
                return false;
            }
        }
        return true;
    }

    private static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static int[] fields(Calendar calendar) {
        if (calendar == null) {
            return null;
        }
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)};
    }
}
