package com.soldanix.oxygenspace.ui.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soldanix.oxygenspace.AppHost;
import com.soldanix.oxygenspace.StandInTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hotel's room and device counts; reloaded on each visible resume; a failed load when the stand-in is down. */
@RunWith(RobolectricTestRunner.class)
public class RoomTest extends StandInTest {

    @Test
    public void hotelSeesRoomCountsReloadedOnResume() throws Exception {
        AppHost host = new AppHost().signedIn(backend, "13800000001").tap("客房").settle(1500);
        System.out.println(host.screen());
        // H1: two own rooms with one device each, one shared room with two devices
        assertEquals("2", host.text("tvRoomCount"));
        assertEquals("2", host.text("tvDeviceCount"));
        assertEquals("1", host.text("tvRoomCountShare"));
        assertEquals("2", host.text("tvDeviceCountShare"));

        ((TextView) host.find("tvRoomCount")).setText("");
        host.tap("首页").tap("客房").settle(1500);
        assertEquals("reloaded when shown again", "2", host.text("tvRoomCount"));

        // the stand-in goes away: a pull gives a toast and the spinner stops
        backend.close();
        SmartRefreshLayout refresh = (SmartRefreshLayout) host.find("smart_refresh_layout");
        refresh.autoRefresh();
        host.settle(3000);
        String screen = host.screen();
        System.out.println(screen);
        assertFalse(refresh.isRefreshing());
        assertEquals("2", host.text("tvRoomCount"));
        host.close();
    }
}
