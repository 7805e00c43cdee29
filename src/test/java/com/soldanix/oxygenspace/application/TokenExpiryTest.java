package com.soldanix.oxygenspace.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;
import com.soldanix.oxygenspace.AppHost;
import com.soldanix.oxygenspace.StandInTest;
import com.soldanix.oxygenspace.ui.login.LoginActivity;
import com.soldanix.oxygenspace.ui.setting.SettingActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ends of a session: a token the server refuses ("402"), and logout from Settings. */
@RunWith(RobolectricTestRunner.class)
public class TokenExpiryTest extends StandInTest {

    private AppHost host;

    @After
    public void closeApp() {
        // The field is null when a test failed before launching, so there is nothing to close.
        if (host != null) host.close();
    }

    private static SharedPreferences prefs() {
        // This is the file the first test seeds before launch, so its values are what the app
        // finds at start.
        return RuntimeEnvironment.getApplication().getSharedPreferences("tojo_tjqx", Context.MODE_PRIVATE);
    }

    @Test
    public void refusedTokenClearsUserAndOpensLogin() {
        // a user kept from an earlier run whose session the server no longer knows
        prefs().edit().putBoolean("private_agreement", true).putString("user_info", "{\"companyName\":\"示例酒店管理有限公司\","
                + "\"hotelId\":\"H1\",\"id\":\"U1001\",\"obhBusinessFlag\":1,\"obhCoFlag\":0,\"identityFlag\":2,"
                + "\"token\":\"gone-token\",\"userPhone\":\"13800000001\"}").commit();
        host = new AppHost().launch();
        // Also waiting for the extra means the checks run only once login was opened with a
        // message; the limit is 20 s.
        host.waitUntil(() -> host.top() instanceof LoginActivity && host.top().getIntent().hasExtra("toast_content"), 20000);
        String screen = host.screen();
        assertEquals(screen, LoginActivity.class, host.top().getClass());
        assertEquals(screen, "登录信息无效，请重新登录", AppHost.toast());
        // The refused token must also remove the seeded user, not only change the screen.
        assertNull(prefs().getString("user_info", null));
    }

    @Test
    public void logoutFromSettingsReturnsToLogin() throws Exception {
        host = new AppHost().launch().waitFor("sureTv").tap("sureTv").waitFor("etMobile").signIn(backend, "13800000001").tap("tv_query");
        assertEquals(host.screen(), SettingActivity.class, host.top().getClass());
        host.tap("tv_logout").waitUntil(() -> host.top() instanceof LoginActivity, 15000);
        assertEquals(host.screen(), LoginActivity.class, host.top().getClass());
        assertNull(prefs().getString("user_info", null));
        // Logout must clear the in-memory login data as well as the stored copy.
        assertNull(AppModelManager.INSTANCE.getAppModel().getLoginData());
    }
}
