package com.soldanix.oxygenspace.ui.guest;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import com.soldanix.oxygenspace.AppHost;
import com.soldanix.oxygenspace.StandInTest;
import com.soldanix.oxygenspace.ui.equipment.EquipmentTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A hotel's guest numbers on the third tab (TabDeviceGuestFragment → GuestFragment). */
@RunWith(RobolectricTestRunner.class)
public class GuestTest extends StandInTest {

    @Test
    public void hotelSeesGuestNumbersReloadedOnEachVisit() throws Exception {
        AppHost host = new AppHost().signedIn(backend, "13800000001");
        host.waitFor("客流").tap("客流");
        EquipmentTest.waitForText(host, "[tvTotalCheckout] ");
        // H1's stays in data.json: check-ins, boss consumers, store consumers, check-outs
        String[][] expected = {
                {"tv7Total", "3"}, {"tv7Boss", "2"}, {"tv7Checkin", "2"}, {"tv7Checkout", "3"},
                {"tv30Total", "5"}, {"tv30Boss", "3"}, {"tv30Checkin", "2"}, {"tv30Checkout", "5"},
                {"tvTotal", "7"}, {"tvTotalBoss", "4"}, {"tvTotalCheckin", "3"}, {"tvTotalCheckout", "7"}};
        for (String[] e : expected) assertEquals(e[0], e[1], host.text(e[0]));

        // coming back to the tab fetches the numbers again
        ((TextView) host.find("tv7Total")).setText("");
        host.tap("首页").tap("客流");
        EquipmentTest.waitForText(host, "[tv7Total] 3");
        assertEquals("3", host.text("tv7Total"));
        host.close();
    }
}
