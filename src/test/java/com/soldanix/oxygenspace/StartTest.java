package com.soldanix.oxygenspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.soldanix.oxygenspace.global.pop.RemindDialog;
import com.soldanix.oxygenspace.global.utils.LoginInfoUtils;
import com.soldanix.oxygenspace.ui.login.LoginActivity;
import com.zaltavik.ui.web.WebActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start: the privacy dialog on a first launch, its links, agree / decline, and a second launch. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends StandInTest {

    /**
     * Reads the flag the dialog's confirm writes; an absent key reads as false.
     */
    private static boolean agreed() {
        return LoginInfoUtils.INSTANCE.getSpUtils().getBoolean(LoginInfoUtils.PRIVATE_AGREEMENT, false);
    }

    @Test
    public void firstLaunchAsksConsentThenLoginAndSecondLaunchDoesNot() {
        AppHost host = new AppHost().launch();
        assertEquals(SplashActivity.class, host.top().getClass());
        assertEquals(1, host.dialogs().size());
        assertTrue(host.dialogs().get(0) instanceof RemindDialog);

        // the links open the protocol pages and leave the dialog up
        host.tap("agreementTv");
        assertEquals(WebActivity.class, host.top().getClass());
        // Only the URL's ending is checked, so the rest of the address can change without failing
        // the test.
        assertTrue(host.top().getIntent().getStringExtra("url").endsWith("agreement_protocol.html"));
        host.back();
        host.tap("privateTv");
        assertEquals(WebActivity.class, host.top().getClass());
        assertTrue(host.top().getIntent().getStringExtra("url").endsWith("private_protocol.html"));
        host.back();
        assertEquals(SplashActivity.class, host.top().getClass());
        // Opening and leaving both links must not count as consent.
        assertFalse(agreed());

        host.tap("sureTv");
        assertTrue(agreed());
        // The screen dump is the failure message, so a wrong activity shows what was on screen.
        assertEquals(host.screen(), LoginActivity.class, host.top().getClass());
        host.close();

        // the next launch goes on without asking
        AppHost again = new AppHost().launch();
        assertTrue(again.dialogs().isEmpty());
        // With no dialog to answer, the splash has to move on by itself; the 1200 ms settle gives
        // it time to reach login.
        again.settle(1200);
        assertEquals(LoginActivity.class, again.top().getClass());
        again.close();
    }

    @Test
    public void decliningClosesTheApp() {
        AppHost host = new AppHost().launch().tap("cancelTv");
        // A null top activity means the app finished instead of going on to login.
        assertNull(host.screen(), host.top());
        assertTrue(host.dialogs().isEmpty());
        assertFalse(agreed());
    }
}
