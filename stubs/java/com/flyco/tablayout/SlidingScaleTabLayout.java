// Stand-in for SlidingScaleTabLayout (a FlycoTabLayout fork's com.flyco.tablayout.SlidingScaleTabLayout), not in the
// served flycoTabLayout 3.0.0: only the members this project calls. The served SlidingTabLayout does the work.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/** A sliding tab strip over a ViewPager; all behaviour comes from {@link SlidingTabLayout}. */
public class SlidingScaleTabLayout extends SlidingTabLayout {

    public SlidingScaleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
