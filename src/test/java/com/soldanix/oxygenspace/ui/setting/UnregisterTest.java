/*
 * Drives account unregistering through AppHost against the backend from StandInTest. The first
 * test walks the whole path: the agreement gate, the SMS verify dialog with its phone check, the
 * code send and countdown, and the final sign-out to the login screen. The second test opens the
 * two unregister dialogs directly through their companion show methods and checks that they render
 * and dismiss. Both tests reach the screen through SettingTest.openSettings, so they depend on the
 * home tab's query icon leading to settings.
 */
package com.soldanix.oxygenspace.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.soldanix.oxygenspace.AppHost;
import com.soldanix.oxygenspace.StandInTest;
import com.soldanix.oxygenspace.application.AppModelManager;
import com.soldanix.oxygenspace.entity.logout.UnregisterResult;
import com.soldanix.oxygenspace.ui.login.LoginActivity;
import com.soldanix.oxygenspace.ui.setting.pop.UnregisterDialog;
import com.soldanix.oxygenspace.ui.setting.pop.UnregisterFailDialog;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The unregister screen, its verify dialog, and the two dialogs a caller may show. */
@RunWith(RobolectricTestRunner.class)
public class UnregisterTest extends StandInTest {
    /**
     * The account this class signs in with and unregisters; the other tests shown here sign in
     * with a different number.
     */
    private static final String PHONE = "13800000002";

    @Test
    public void unregister() throws Exception {
        AppHost host = SettingTest.openSettings(backend, PHONE).tap("item_unregister").settle(1500);
        String s = host.screen();
        // the tips of the CDN file: the top text and one row a right
        assertTrue(s, s.contains("[tvTop] 注销账号前，请确认以下事项："));
        assertTrue(s, s.contains("账号内的收益已全部结算") && s.contains("注销后账号信息无法恢复"));

        host.tap("btnUnregister");
        // Without the agreement ticked, the button only toasts and opens no dialog.
        assertTrue(host.dialogs().isEmpty());
        assertEquals("请先同意并勾选注销须知", AppHost.toast());

        // Ticking llProtocol first is what lets the same button open the verify dialog.
        host.tap("llProtocol").tap("btnUnregister");
        assertEquals(1, host.dialogs().size());
        host.settle(1000).tap("tv_get_code");
        assertEquals("手机号格式不正确，请重新填写", AppHost.toast());
        // The first tap failed the format check with the field empty; after typing the number,
        // issuedCode shows that the backend received a send request for it.
        host.settle(1000).type("et_phone", PHONE).tap("tv_get_code");
        assertNotNull(backend.issuedCode(PHONE));
        s = host.screen();
        // The button turns into a countdown and stays disabled while it runs, so a second send
        // cannot start.
        assertTrue(s, s.contains("重新获取(5"));
        assertFalse(host.find("tv_get_code").isEnabled());

        host.settle(1000).tap("tv_ok");
        assertEquals("请输入短信验证码", AppHost.toast());
        // The code is read back from the backend, so the submit passes only if the dialog forwards
        // exactly what the server issued.
        host.settle(1000).type("et_code", backend.issuedCode(PHONE)).tap("tv_ok").settle(1000);
        assertTrue(host.dialogs().isEmpty());
        assertEquals(host.screen(), LoginActivity.class, host.top().getClass());
        // Signing out must also clear the login data held in the app model, not just change
        // screens.
        assertNull(AppModelManager.INSTANCE.getAppModel().getLoginData());
        host.close();
    }

    @Test
    public void dialogsShowTheirContent() throws Exception {
        AppHost host = SettingTest.openSettings(backend, PHONE).tap("item_unregister").settle(1000);
        UnregisterDialog.Companion.show(host.top());
        host.settle(300);
        assertEquals(1, host.dialogs().size());
        String s = host.screen();
        assertTrue(s, s.contains("注销提示"));
        host.back();
        assertTrue(host.dialogs().isEmpty());

        UnregisterResult first = new UnregisterResult("账号内有未结算的收益");
        UnregisterResult second = new UnregisterResult("账号下有待确认的账单");
        // Two results are passed, so the dialog has to list one row per entry and not only the
        // first.
        UnregisterFailDialog.Companion.show(host.top(), Arrays.asList(first, second));
        host.settle(300);
        s = host.screen();
        assertTrue(s, s.contains("[tvTitle] 账号内有未结算的收益") && s.contains("[tvTitle] 账号下有待确认的账单"));
        host.settle(1000).tap("tvCommit");
        assertTrue(host.dialogs().isEmpty());
        host.close();
    }
}
