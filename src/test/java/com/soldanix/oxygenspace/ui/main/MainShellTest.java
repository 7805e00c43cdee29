/*
 * Signs in as a hotel or a partner and checks MainActivity's bottom tabs, their titles and icons,
 * and which fragment is shown in fl_content. One test moves to a tab through a new intent, then
 * walks back to the home tab, the exit toast and the task moving to the background. Another saves
 * the activity's state and builds a fresh MainActivity from it to check that the chosen tab
 * returns. The host is kept in a field so @After closes it even when an assertion fails.
 */
package com.soldanix.oxygenspace.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.flyco.tablayout.CommonTabLayout;
import com.soldanix.oxygenspace.AppHost;
import com.soldanix.oxygenspace.StandInTest;
import com.soldanix.oxygenspace.R;
import com.soldanix.oxygenspace.global.utils.ActivitySkipUtils;
import com.soldanix.oxygenspace.ui.earnings.EarningsFragment;
import com.soldanix.oxygenspace.ui.guest.TabDeviceGuestFragment;
import com.soldanix.oxygenspace.ui.home.TabHomeFragment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main shell after sign-in: tabs by identity, the shown fragment, a tab switch by intent, back handling. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest extends StandInTest {

    private AppHost host;

    @After
    public void closeApp() {
        if (host != null) host.close();
    }

    /** Signed in; the upgrade offer of the version check is declined. */
    private static AppHost signedIn(String phone) throws Exception {
        AppHost host = new AppHost().signedIn(backend, phone);
        assertEquals(host.screen(), MainActivity.class, host.top().getClass());
        return host;
    }

    private static List<String> titles(CommonTabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTitleView(i).getText().toString());
        return titles;
    }

    private static int icon(CommonTabLayout tabs, int i) {
        // getCreatedFromResId gives the resource the tab's icon came from, so a selected tab can
        // be told apart from an unselected one.
        return shadowOf(tabs.getIconView(i).getDrawable()).getCreatedFromResId();
    }

    /** The fragment visible in fl_content. */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Hidden fragments in fl_content are skipped; the first visible one is returned, and
            // null if none is visible.
            if (f.getId() == R.id.fl_content && f.isVisible()) return f;
        }
        return null;
    }

    @Test
    public void hotelTabsSwitchByIntentAndBack() throws Exception {
        host = signedIn("13800000001");
        MainActivity main = (MainActivity) host.top();
        CommonTabLayout tabs = main.findViewById(R.id.stlTab);
        assertEquals(Arrays.asList("首页", "客房", "客流", "收益"), titles(tabs));
        assertEquals(R.drawable.tab_home_select, icon(tabs, 0));
        assertEquals(R.drawable.tab_room, icon(tabs, 1));
        assertEquals(TabHomeFragment.class, shown(main).getClass());

        // a home menu item asks for the guest tab through the singleTask activity's new intent
        ActivitySkipUtils.INSTANCE.goMainActivity(main, 2, 0);
        host.settle(500);
        assertEquals(main, host.top());
        assertEquals(2, tabs.getCurrentTab());
        assertEquals(TabDeviceGuestFragment.class, shown(main).getClass());

        // Back on a tab other than home returns to the home tab instead of leaving the app.
        host.back();
        assertEquals(0, tabs.getCurrentTab());
        assertEquals(TabHomeFragment.class, shown(main).getClass());
        // The first back on home only shows the exit toast; the second moves the task to the
        // background without finishing the activity.
        host.back();
        assertEquals("再按一次退出程序", AppHost.toast());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        host.back();
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }

    @Test
    public void partnerTabs() throws Exception {
        host = signedIn("13800000002");
        CommonTabLayout tabs = host.top().findViewById(R.id.stlTab);
        assertEquals(Arrays.asList("首页", "场所", "设备", "收益"), titles(tabs));
        assertEquals(R.drawable.tab_hotel, icon(tabs, 1));
        assertEquals(R.drawable.tab_equipment, icon(tabs, 2));
    }

    @Test
    public void restoredMainKeepsTheChosenTab() throws Exception {
        host = signedIn("13800000002");
        MainActivity main = (MainActivity) host.top();
        ((ViewGroup) ((CommonTabLayout) main.findViewById(R.id.stlTab)).getChildAt(0)).getChildAt(3).performClick();
        Bundle state = new Bundle();
        // The bundle holds the selected tab; passing it to setup on a new MainActivity rebuilds
        // the screen as a restore after the process ended would.
        main.onSaveInstanceState(state);
        host.settle(600).close(); // the process ends; the system starts the screen anew from its saved state
        main = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        host.settle(1000);
        assertEquals(3, ((CommonTabLayout) main.findViewById(R.id.stlTab)).getCurrentTab());
        assertEquals(EarningsFragment.class, shown(main).getClass());
    }
}
