/*
 * Exercises the earnings tab for three sample users whose identity decides its layout. A partner
 * gets one ring with a period total and no list. A hotel gets range tabs with one chart slice per
 * list row. A third user switches between the two layouts. mainTab reaches the tab through the
 * bottom bar, and page returns the view of the fragment the pager currently shows. Tapping a range
 * replaces that view, so the tests call page again after each tap. The last test builds the list
 * fragment in a bare activity and recreates it to check that it keeps its arguments.
 */
package com.soldanix.oxygenspace.ui.earnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.github.mikephil.charting.charts.PieChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soldanix.oxygenspace.AppHost;
import com.soldanix.oxygenspace.StandInTest;
import com.soldanix.oxygenspace.R;
import com.soldanix.oxygenspace.ui.earnings.detail.EarningsDetailListActivity;
import com.soldanix.oxygenspace.ui.earnings.fragments.EarningsListFragment;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The earnings tab by identity, its donut, centre total and per-hotel list, the month picker, refresh and the identity switch. */
@RunWith(RobolectricTestRunner.class)
public class EarningsTest extends StandInTest {

    /** Taps a tab of the main screen's bottom bar (3 = earnings). */
    static AppHost mainTab(AppHost app, int index) {
        // The strip's first child holds the tab views, so index counts within it; 3 is earnings.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) app.find("stlTab")).getChildAt(0);
        tabs.getChildAt(index).performClick();
        // The 600 ms settle lets the tab's fragment attach before callers look for its views.
        return app.settle(600);
    }

    /** The page the earnings pager shows. */
    static View page(AppHost app) {
        ViewPager vp = (ViewPager) app.find("vpEarnings");
        // Takes the fragment for the current position; requireView throws if that fragment has no
        // view yet.
        Fragment f = ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem());
        return f.requireView();
    }

    @Test
    public void partnerTotalThenLastMonthPickedEmpty() throws Exception {
        AppHost app = new AppHost().signedIn(backend, "13800000002");
        mainTab(app, 3).settle(1500);
        System.out.print(app.screen());
        View page = page(app);
        PieChart chart = page.findViewById(R.id.chart);
        // a partner sees one full green ring, the total in the centre, and no list
        assertEquals(1, chart.getData().getDataSet().getEntries().size());
        assertTrue(chart.getCenterText().toString(), chart.getCenterText().toString().endsWith("\n总收益"));
        assertFalse(page.findViewById(R.id.rv_list).isShown());

        // The tap swaps the page, so page(app) is read again below.
        app.tap("上月收益").settle(1500);
        page = page(app);
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        // Calendar months are 0-based, hence the +1 and the two digits; in January, add(-1) gives
        // December of the year before, shown as 12.
        String month = String.format("%02d", last.get(Calendar.MONTH) + 1);
        TextView tvMonth = page.findViewById(R.id.tv_month);
        assertEquals(last.get(Calendar.YEAR) + "年" + month + "月", tvMonth.getText().toString());
        chart = page.findViewById(R.id.chart);
        System.out.println("centre: " + chart.getCenterText());
        // Unlike tv_month, the centre text has no leading zero, for example "\n3月收益" for March.
        assertTrue(chart.getCenterText().toString().endsWith("\n" + (last.get(Calendar.MONTH) + 1) + "月收益"));

        // the month picker: drag the year wheel back to its first year (2022), then confirm: no revenue then
        tvMonth.performClick();
        app.settle(600);
        System.out.print(app.screen());
        View year = app.find("year");
        long t = SystemClock.uptimeMillis();
        // All events share the down time t; the 2990 px downward move within 100 ms carries the
        // year wheel to its first year.
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 3000, 0));
        // held still before the release: no fling, the wheel settles where it is
        year.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 10, 3000, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(t, t + 2100, MotionEvent.ACTION_UP, 10, 3000, 0));
        // Settles before confirming so the wheel has come to rest on a year.
        app.settle(300).tap("btnSubmit").settle(1500);
        System.out.print(app.screen());
        // Only the year changes; the month chosen earlier is kept.
        assertEquals("2022年" + month + "月", tvMonth.getText().toString());
        assertTrue(app.screen().contains("暂无数据"));
    }

    @Test
    public void hotelTabsListRefreshAndRowOpensDetail() throws Exception {
        AppHost app = new AppHost().signedIn(backend, "13800000001");
        mainTab(app, 3).settle(1500);
        System.out.print(app.screen());
        String shown = app.screen();
        // The hotel identity shows the three range tabs instead of the monthly ones.
        assertTrue(shown.contains("近7天收益") && shown.contains("近30天收益") && shown.contains("累计收益"));
        View page = page(app);
        RecyclerView list = page.findViewById(R.id.rv_list);
        PieChart chart = page.findViewById(R.id.chart);
        // Rows are counted before the refresh so the reload can be compared with them.
        int rows = list.getAdapter().getItemCount();
        assertTrue(rows > 0);
        // one slice per row of the list, the centre shows the 7-day total
        assertEquals(rows, chart.getData().getDataSet().getEntries().size());
        assertTrue(chart.getCenterText().toString().endsWith("\n近7天"));
        // Some text on the page must contain a plus sign; the page's texts are the failure
        // message.
        assertTrue(AppHost.texts(page), AppHost.texts(page).contains("+"));

        // pull to refresh: a new request, and the spinner ends
        SmartRefreshLayout srl = page.findViewById(R.id.smart_refresh_layout);
        // A true result means the layout did start a refresh.
        assertTrue(srl.autoRefresh());
        app.settle(3000);
        // Still refreshing after 3 s would mean the refresh was never finished.
        assertFalse(srl.isRefreshing());
        assertEquals(rows, list.getAdapter().getItemCount());

        // accumulated tab: more rows than the last seven days
        app.tap("累计收益").settle(1500);
        RecyclerView all = page(app).findViewById(R.id.rv_list);
        // The accumulated range covers the last seven days, so it cannot have fewer rows.
        assertTrue(all.getAdapter().getItemCount() >= rows);

        // a row opens its detail list
        all.findViewHolderForAdapterPosition(0).itemView.performClick();
        app.settle(2000);
        System.out.print(app.screen());
        // The row click must open the detail list for that row.
        assertTrue(app.top() instanceof EarningsDetailListActivity);
        RecyclerView detail = (RecyclerView) app.find("rv_list");
        assertTrue(detail.getAdapter().getItemCount() > 0);
    }

    @Test
    public void identitySwitchReloadsTabs() throws Exception {
        AppHost app = new AppHost().signedIn(backend, "13800000003");
        mainTab(app, 3).settle(1500);
        assertTrue(app.screen().contains("上月收益"));
        // tv_change on the home tab switches identity; going back to tab 3 must show the other
        // identity's tabs.
        mainTab(app, 0).tap("tv_change").settle(1500);
        mainTab(app, 3).settle(1500);
        System.out.print(app.screen());
        String shown = app.screen();
        assertTrue(shown.contains("近7天收益") && !shown.contains("上月收益"));
        assertTrue(page(app).findViewById(R.id.rv_list).isShown());
    }

    @Test
    public void recreatedListPageKeepsItsClassify() throws Exception {
        // Only the sign-in matters here; the fragment gets an activity of its own below.
        new AppHost().signedIn(backend, "13800000002");
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // The arguments given here must survive recreation, which shows as tv_month being visible
        // afterwards.
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new EarningsListFragment(1, 1)).commitNow();
        c.recreate(); // as after a rotation: the system makes the fragment anew
        View page = c.get().getSupportFragmentManager().getFragments().get(0).requireView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_month).getVisibility());
    }
}
