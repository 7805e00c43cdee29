/*
 * Checks the device tab for three sample partners. One has two hotels whose room and device counts
 * are summed, one has none, and one switches identity between the device tab and the guest-flow
 * tab. Each test reaches the tab through deviceTab, then polls with waitForText because the data
 * arrives asynchronously. waitForText and waitForToast are public so the repair test can use them
 * too.
 */
package com.soldanix.oxygenspace.ui.equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.soldanix.oxygenspace.AppHost;
import com.soldanix.oxygenspace.StandInTest;
import com.soldanix.oxygenspace.ui.hotel.HotelDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A partner's hotels and devices on the third tab (TabDeviceGuestFragment → EquipmentFragmentNew). */
@RunWith(RobolectricTestRunner.class)
public class EquipmentTest extends StandInTest {

    /** What the screen showed until it showed the text (a toast shows once), waiting up to 15 s. */
    public static String waitForText(AppHost host, String text) {
        // Keeps every screen it reads, so a toast seen between polls stays in the returned text.
        StringBuilder seen = new StringBuilder();
        // 75 polls 200 ms apart give the 15 s limit.
        for (int i = 0; i < 75; i++) {
            String screen = host.screen();
            seen.append(screen);
            if (screen.contains(text)) return seen.toString();
            host.settle(200);
        }
        // The failure message carries the screen as it is at the end of the wait.
        throw new AssertionError("no " + text + " on\n" + host.screen());
    }

    /** Waits up to 15 s for the newest toast to read the text. */
    public static void waitForToast(AppHost host, String text) {
        host.waitUntil(() -> text.equals(AppHost.toast()), 15000);
        // If the wait ended without a match, this assertion reports both the expected and the
        // actual toast.
        assertEquals(text, AppHost.toast());
    }

    private static AppHost deviceTab(String phone) throws Exception {
        return new AppHost().signedIn(backend, phone).waitFor("设备").tap("设备");
    }

    @Test
    public void partnerSeesHotelsWithDevices() throws Exception {
        AppHost host = deviceTab("13800000002");
        String screen = waitForText(host, "示例湖景酒店");
        // H1: 3 oxygen rooms, 4 devices; H2: 2 rooms, 2 devices
        assertEquals("5", host.text("tv_oxygen_room"));
        assertEquals("6", host.text("tv_oxygen_device"));
        assertTrue(screen, screen.contains("示例花园酒店") && screen.contains("示例湖景酒店"));
        assertTrue(screen, screen.contains("制氧机") && screen.contains("微压氧舱"));

        // pull to refresh loads the counts again
        ((TextView) host.find("tv_oxygen_room")).setText("");
        host.pull("smart_refresh_layout", true);
        waitForText(host, "[tv_oxygen_room] 5");

        host.tap("示例湖景酒店");
        host.waitFor("llShare");
        assertTrue(host.top() instanceof HotelDetailActivity);
        host.close();
    }

    @Test
    public void partnerWithoutHotelsSeesTheEmptyPage() throws Exception {
        AppHost host = deviceTab("13800000004");
        waitForText(host, "暂无数据");
        assertEquals("0", host.text("tv_oxygen_room"));
        host.close();
    }

    @Test
    public void identitySwitchSwapsAndReloadsTheTab() throws Exception {
        AppHost host = deviceTab("13800000003");
        waitForText(host, "示例高原民宿");

        host.tap("首页").tap("tv_change");
        host.waitFor("客流").tap("客流");
        // The tv7Total field only appears on the guest-flow page, so its presence shows the switch
        // took effect.
        String hotel = waitForText(host, "[tv7Total] ");
        assertFalse(hotel, host.screen().contains("示例高原民宿"));

        host.tap("首页").tap("tv_change");
        host.waitFor("设备").tap("设备");
        waitForText(host, "示例高原民宿");
        // After switching back, the guest-flow field must be gone and this partner's own room
        // count shown.
        assertFalse(host.screen().contains("tv7Total"));
        assertEquals("2", host.text("tv_oxygen_room"));
        host.close();
    }
}
