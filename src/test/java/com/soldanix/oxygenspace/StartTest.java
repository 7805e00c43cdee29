package com.soldanix.oxygenspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.soldanix.oxygenspace.global.pop.RemindDialog;
import com.soldanix.oxygenspace.global.utils.LoginInfoUtils;
import com.soldanix.oxygenspace.ui.login.LoginActivity;
import com.zaltavik.ui.web.WebActivity;
import android.os.Looper;
import com.sunyuan.debounce.lib.DebounceCheck;
import com.zaltavik.contextprovider.HRouterAppContentProvider;
import java.lang.reflect.Field;
import java.time.Duration;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.StandIn;

/** J1: the app's start: the privacy dialog on a first launch, its links, agree / decline, and a second launch. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static StandIn backend;

    @BeforeClass
    public static void start() throws Exception {
        backend = StandIn.spawn(0).useAsProxy();
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    /**
     * Each test stands for a new process, but the JVM's statics outlive Robolectric's clock, which restarts: the dialog
     * buttons' shared DebounceCheck would drop taps made near an earlier test's tap times.
     */
    @Before
    public void newProcess() throws Exception {
        Field last = DebounceCheck.class.getDeclaredField("lastAcceptedAt");
        last.setAccessible(true);
        last.setLong(DebounceCheck.DEBOUNCE_CHECK_INSTANCE, -1L);
        // the system creates the manifest's providers at process start; Robolectric only when one is first asked for
        Robolectric.setupContentProvider(HRouterAppContentProvider.class, "com.soldanix.oxygenspace.hrouter.provider");
    }

    /** A finger's pace: more than the second in which DebounceCheck drops a repeated tap. */
    static AppHost pause(AppHost host) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return host;
    }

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
        assertTrue(host.top().getIntent().getStringExtra("url").endsWith("agreement_protocol.html"));
        host.back();
        pause(host).tap("privateTv");
        assertEquals(WebActivity.class, host.top().getClass());
        assertTrue(host.top().getIntent().getStringExtra("url").endsWith("private_protocol.html"));
        host.back();
        assertEquals(SplashActivity.class, host.top().getClass());
        assertFalse(agreed());

        pause(host).tap("sureTv");
        assertTrue(agreed());
        assertEquals(host.screen(), LoginActivity.class, host.top().getClass());
        host.close();

        // the next launch goes on without asking
        AppHost again = new AppHost().launch();
        assertTrue(again.dialogs().isEmpty());
        again.settle(1200);
        assertEquals(LoginActivity.class, again.top().getClass());
        again.close();
    }

    @Test
    public void decliningClosesTheApp() {
        AppHost host = new AppHost().launch().tap("cancelTv");
        assertNull(host.screen(), host.top());
        assertTrue(host.dialogs().isEmpty());
        assertFalse(agreed());
    }
}
