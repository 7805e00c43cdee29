/*
 * Exercises LoginActivity and its LoginModel against the test backend: sending a code, a wrong
 * code answered with the server's message, and a right code parsed into the user. A second test
 * checks input rules, the countdown, the agreement gate, the stored user and that a later launch
 * skips login. The third test checks that the environment switch stores the chosen value and
 * restores the old one afterwards. loginScreen launches the app and taps sureTv to reach the login
 * screen.
 */
package com.soldanix.oxygenspace.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import com.soldanix.oxygenspace.AppHost;
import com.soldanix.oxygenspace.StandInTest;
import com.soldanix.oxygenspace.application.AppModelManager;
import com.soldanix.oxygenspace.entity.LoginData;
import com.soldanix.oxygenspace.global.utils.LoginInfoUtils;
import com.soldanix.oxygenspace.ui.main.MainActivity;
import com.luck.picture.lib.tools.SPUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** LoginModel's requests through the stand-in, and sign-in with phone and SMS code. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends StandInTest {
    /**
     * The backend knows this phone as user U1001.
     */
    private static final String PHONE = "13800000001";

    private static AppHost loginScreen() {
        AppHost host = new AppHost().launch().tap("sureTv").settle(500);
        assertEquals(host.screen(), LoginActivity.class, host.top().getClass());
        return host;
    }

    @Test
    public void sendCodeAndLoginComeBackParsedAndWrongCodeShowsServerMessage() throws Exception {
        AppHost host = loginScreen();
        // The model is taken from the activity's own ViewModelProvider, so it is the instance the
        // taps drive and its LiveData show their results.
        LoginModel model = new ViewModelProvider((LoginActivity) host.top()).get(LoginModel.class);
        host.type("etMobile", PHONE).tap("ivAgreement");
        host.tap("getCode").settle(1500);
        assertEquals(Boolean.TRUE, model.getCodeData().getValue());
        // issuedCode reads the code the backend issued for the phone, so the test never has to
        // guess it.
        String code = backend.issuedCode(PHONE);

        // Picks a code that cannot match the issued one: 111111 when 000000 was issued, otherwise
        // 000000.
        host.type("etCode", code.equals("000000") ? "111111" : "000000");
        host.tap("tvLogin").settle(1500);
        assertEquals("验证码错误", AppHost.toast());
        // A rejected code leaves loginData empty and the login screen on top.
        assertNull(model.getLoginData().getValue());
        assertEquals(LoginActivity.class, host.top().getClass());

        // the same request with the issued code comes back as the user
        model.login(PHONE, code);
        host.settle(2000);
        LoginData user = model.getLoginData().getValue();
        assertEquals("U1001", user.getId());
        assertEquals(PHONE, user.getUserPhone());
        assertFalse(user.getToken().isEmpty());
        host.close();
    }

    @Test
    public void signInChecksInputsStoresUserAndRoutesToMain() throws Exception {
        AppHost host = loginScreen();
        // Seven digits fail the phone format check before any request is sent.
        host.type("etMobile", "1380000").tap("getCode");
        assertEquals("手机号格式不正确，请重新填写", AppHost.toast());

        host.type("etMobile", PHONE);
        host.tap("getCode").settle(1500);
        TextView getCode = (TextView) host.find("getCode");
        // After a code is sent, the button shows a countdown in seconds and stays disabled until
        // it ends.
        assertTrue(getCode.getText().toString(), getCode.getText().toString().matches("重新获取\\(\\d+s\\)"));
        assertFalse(getCode.isEnabled());

        host.type("etCode", backend.issuedCode(PHONE));
        // With the agreement box unticked, login is refused with a toast; the next tap on
        // ivAgreement ticks it.
        host.tap("tvLogin");
        assertEquals("请先同意并勾选协议", AppHost.toast());

        host.tap("ivAgreement");
        host.tap("tvLogin").settle(2000);
        assertEquals(host.screen(), MainActivity.class, host.top().getClass());
        assertEquals("U1001", AppModelManager.INSTANCE.getAppModel().getLoginData().getId());
        // The user is kept as JSON under USER_INFO, so its id appears quoted in the stored string.
        assertTrue(LoginInfoUtils.INSTANCE.getSpUtils().getString(LoginInfoUtils.USER_INFO).contains("\"U1001\""));
        host.close();

        // with a user stored, a new launch goes from the splash to the main screen
        AppHost again = new AppHost().launch().settle(1200);
        assertEquals(again.screen(), MainActivity.class, again.top().getClass());
        again.close();
    }

    @Test
    public void environmentSwitchStoresTheChoice() {
        // pro is read as the default when nothing is stored; the finally block writes this value
        // back, so later tests see the same setting.
        String before = SPUtils.getInstance("envConfig").getString("url_config", "pro");
        AppHost host = loginScreen();
        try {
            assertEquals("切换环境(" + before + ")", ((TextView) host.find("btnSwitchEnv")).getText().toString());
            host.tap("btnSwitchEnv");
            // The picker is the most recently shown dialog, so the last entry of the list is
            // taken.
            AlertDialog dialog = (AlertDialog) host.dialogs().get(host.dialogs().size() - 1);
            // picking an item stores it and posts the process exit 2 s later: the host closes before that delay runs
            shadowOf(dialog.getListView()).performItemClick(2);
            // Item 2 of the picker stores test.
            assertEquals("test", SPUtils.getInstance("envConfig").getString("url_config"));
            assertEquals("切换为test环境，请重启应用", AppHost.toast());
            assertFalse(dialog.isShowing());
        } finally {
            host.close();
            SPUtils.getInstance("envConfig").put("url_config", before);
        }
    }
}
