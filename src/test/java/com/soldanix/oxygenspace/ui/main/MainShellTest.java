package com.soldanix.oxygenspace.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.flyco.tablayout.CommonTabLayout;
import com.soldanix.oxygenspace.AppHost;
import com.soldanix.oxygenspace.R;
import com.soldanix.oxygenspace.global.utils.ActivitySkipUtils;
import com.soldanix.oxygenspace.ui.guest.TabDeviceGuestFragment;
import com.soldanix.oxygenspace.ui.home.TabHomeFragment;
import com.zaltavik.contextprovider.HRouterAppContentProvider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import standin.StandIn;

/** J3: the main shell after sign-in: tabs by identity, the shown fragment, a tab switch by intent, back handling. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    private static StandIn backend;

    @BeforeClass
    public static void start() throws Exception {
        backend = StandIn.spawn(0).useAsProxy();
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    private AppHost host;

    @After
    public void closeApp() {
        if (host != null) host.close();
    }

    /** The system's part at process start (Robolectric leaves it to the test): the manifest's providers, then the launcher. */
    public static AppHost launch() {
        Robolectric.setupContentProvider(HRouterAppContentProvider.class, "com.soldanix.oxygenspace.hrouter.provider");
        return new AppHost().launch();
    }

    /** The text of the newest toast (ToastManager's own view, which AppHost's screen() doesn't read as it isn't attached). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(com.zaltavik.R.id.tv_title)).getText().toString();
    }

    /** AppHost.tap, then time until the app's debounce (1 s of its clock) takes a next tap, however slow the machine. */
    public static AppHost tap(AppHost host, String idOrText) {
        long at = SystemClock.elapsedRealtime();
        host.tap(idOrText);
        while (SystemClock.elapsedRealtime() - at < 1100) host.settle(100);
        return host;
    }

    /** Lets time pass until the condition holds (the machine may be slow to answer), at most ms. */
    public static void await(AppHost host, BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) host.settle(200);
    }

    private static boolean shown(AppHost host, String idOrText) {
        try {
            return host.find(idOrText) != null;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Launch, privacy dialog, then AppHost.signIn's steps, each waiting for the stand-in's answer; ends on MainActivity. */
    public static AppHost signIn(StandIn server, String phone) throws Exception {
        AppHost host = launch();
        await(host, () -> shown(host, "sureTv"), 10000);
        tap(host, "sureTv");
        await(host, () -> shown(host, "etMobile"), 10000);
        assertTrue(host.screen(), shown(host, "etMobile"));
        tap(tap(host.type("etMobile", phone), "ivAgreement"), "getCode");
        // the countdown starts when the stand-in has answered (after it printed the code)
        await(host, () -> shown(host, "etCode") && !"获取验证码".contentEquals(((TextView) host.find("getCode")).getText()), 20000);
        tap(host.type("etCode", server.issuedCode(phone)), "tvLogin");
        await(host, () -> host.top() instanceof MainActivity, 20000);
        assertEquals(host.screen(), MainActivity.class, host.top().getClass());
        return host;
    }

    /** Signed in; the upgrade offer of the version check is declined. */
    private static AppHost signedIn(String phone) throws Exception {
        AppHost host = signIn(backend, phone);
        await(host, () -> shown(host, "tv_upgrade_cancel"), 10000);
        return tap(host, "tv_upgrade_cancel");
    }

    private static List<String> titles(CommonTabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTitleView(i).getText().toString());
        return titles;
    }

    private static int icon(CommonTabLayout tabs, int i) {
        return shadowOf(tabs.getIconView(i).getDrawable()).getCreatedFromResId();
    }

    /** The fragment visible in fl_content. */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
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

        host.back();
        assertEquals(0, tabs.getCurrentTab());
        assertEquals(TabHomeFragment.class, shown(main).getClass());
        host.back();
        assertEquals("再按一次退出程序", toast());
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
}
