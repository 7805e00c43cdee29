package com.soldanix.oxygenspace.ui.equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import android.widget.Toast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soldanix.oxygenspace.AppHost;
import com.soldanix.oxygenspace.ui.hotel.HotelDetailActivity;
import com.zaltavik.contextprovider.HRouterAppContentProvider;
import java.time.Duration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import standin.StandIn;

/** J10: a partner's hotels and devices on the third tab (TabDeviceGuestFragment → EquipmentFragmentNew). */
@RunWith(RobolectricTestRunner.class)
public class EquipmentTest {
    private static StandIn backend;

    @BeforeClass
    public static void start() throws Exception {
        backend = StandIn.spawn(0).useAsProxy();
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    /** Signed in on the main screen: the system creates the app's context provider, the user agrees and signs in. */
    public static AppHost signedIn(StandIn backend, String phone) throws Exception {
        // each test is a new process for the app but the JVM's statics stay: DebounceCheck must not drop the first taps
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        Robolectric.setupContentProvider(HRouterAppContentProvider.class, "com.soldanix.oxygenspace.hrouter.provider");
        AppHost host = new AppHost().launch();
        if (host.screen().contains("[sureTv]")) host.tap("sureTv");
        // AppHost.signIn's steps, waiting as long as a loaded machine needs for each screen
        waitFor(host, "etMobile").type("etMobile", phone).tap("ivAgreement").tap("getCode");
        waitFor(host, "etCode").settle(1500).type("etCode", backend.issuedCode(phone)).tap("tvLogin");
        for (int i = 0; i < 30 && !host.screen().contains("[tv_upgrade_cancel]"); i++) host.settle(300);
        if (host.screen().contains("[tv_upgrade_cancel]")) host.tap("tv_upgrade_cancel");
        return host.settle(1000);
    }

    /** The host once the view is shown, waiting up to 10 s. */
    public static AppHost waitFor(AppHost host, String idOrText) {
        for (int i = 0; i < 50; i++) {
            try {
                host.find(idOrText);
                return host;
            } catch (IllegalArgumentException notYet) {
                host.settle(200);
            }
        }
        throw new AssertionError("no " + idOrText + " on\n" + host.screen());
    }

    /** What the screen showed until it showed the text (a toast shows once), waiting up to 15 s. */
    public static String waitForText(AppHost host, String text) {
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < 75; i++) {
            String screen = host.screen();
            seen.append(screen);
            if (screen.contains(text)) return seen.toString();
            host.settle(200);
        }
        throw new AssertionError("no " + text + " on\n" + host.screen());
    }

    /** Waits up to 15 s for the newest toast to read the text (the app's toasts are custom views: AppHost reads none). */
    public static void waitForToast(AppHost host, String text) {
        String shown = "";
        for (int i = 0; i < 75 && !shown.equals(text); i++) {
            host.settle(200);
            Toast toast = ShadowToast.getLatestToast();
            shown = toast == null ? "" : ((TextView) toast.getView().findViewById(com.zaltavik.R.id.tv_title)).getText().toString();
        }
        assertEquals(text, shown);
    }

    private static AppHost deviceTab(String phone) throws Exception {
        return waitFor(signedIn(backend, phone), "设备").tap("设备");
    }

    private static String text(AppHost host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void partnerSeesHotelsWithDevices() throws Exception {
        AppHost host = deviceTab("13800000002");
        String screen = waitForText(host, "示例湖景酒店");
        // H1: 3 oxygen rooms, 4 devices; H2: 2 rooms, 2 devices
        assertEquals("5", text(host, "tv_oxygen_room"));
        assertEquals("6", text(host, "tv_oxygen_device"));
        assertTrue(screen, screen.contains("示例花园酒店") && screen.contains("示例湖景酒店"));
        assertTrue(screen, screen.contains("制氧机") && screen.contains("微压氧舱"));

        // pull to refresh loads the counts again
        ((TextView) host.find("tv_oxygen_room")).setText("");
        ((SmartRefreshLayout) host.find("smart_refresh_layout")).autoRefresh();
        waitForText(host, "[tv_oxygen_room] 5");

        host.tap("示例湖景酒店");
        waitFor(host, "llShare");
        assertTrue(host.top() instanceof HotelDetailActivity);
        host.close();
    }

    @Test
    public void partnerWithoutHotelsSeesTheEmptyPage() throws Exception {
        AppHost host = deviceTab("13800000004");
        waitForText(host, "暂无数据");
        assertEquals("0", text(host, "tv_oxygen_room"));
        host.close();
    }

    @Test
    public void identitySwitchSwapsAndReloadsTheTab() throws Exception {
        AppHost host = deviceTab("13800000003");
        waitForText(host, "示例高原民宿");

        host.tap("首页").tap("tv_change");
        waitFor(host, "客流").tap("客流");
        String hotel = waitForText(host, "[tv7Total] ");
        assertFalse(hotel, host.screen().contains("示例高原民宿"));

        host.tap("首页").tap("tv_change");
        waitFor(host, "设备").tap("设备");
        waitForText(host, "示例高原民宿");
        assertFalse(host.screen().contains("tv7Total"));
        assertEquals("2", text(host, "tv_oxygen_room"));
        host.close();
    }
}
