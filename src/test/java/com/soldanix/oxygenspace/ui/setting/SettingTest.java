package com.soldanix.oxygenspace.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.soldanix.oxygenspace.AppHost;
import com.soldanix.oxygenspace.StandInTest;
import com.soldanix.oxygenspace.ui.setting.feedback.FeedbackActivity;
import com.zaltavik.ui.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;

/** Settings from the home tab's query icon: the protocol pages, the service phone, feedback and unregister. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest extends StandInTest {

    /** Signed in (the upgrade offer declined), then the query icon of the home tab. */
    public static AppHost openSettings(StandIn backend, String phone) throws Exception {
        AppHost host = new AppHost().signedIn(backend, phone).tap("tv_query");
        assertEquals(host.screen(), SettingActivity.class, host.top().getClass());
        return host;
    }

    @Test
    public void settingItems() throws Exception {
        AppHost host = openSettings(backend, "13800000001");

        host.tap("item_user_protocol");
        assertEquals(WebActivity.class, host.top().getClass());
        assertTrue(host.screen(), host.screen().contains("用户协议"));
        host.back().settle(1000).tap("item_private_protocol");
        assertEquals(WebActivity.class, host.top().getClass());
        assertTrue(host.screen(), host.screen().contains("隐私政策"));
        host.back().settle(1000);

        // the service item opens the dialer with the number filled in (outside the app: read the intent before it goes)
        host.find("item_service").performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());

        host.settle(1000).tap("item_feedback");
        assertEquals(FeedbackActivity.class, host.top().getClass());
        host.back().settle(1000).tap("item_unregister");
        assertEquals(UnRegiterActivity.class, host.top().getClass());
        host.back();
        assertEquals(SettingActivity.class, host.top().getClass());
        host.close();
    }
}
