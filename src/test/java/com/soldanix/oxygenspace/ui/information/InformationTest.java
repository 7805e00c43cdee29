/*
 * Opens an information article from the home list and checks its title, date and the body loaded
 * into the web view. It then goes back and opens an unknown id, checking the error page and that
 * tapping it retries the request. systemWebView finds the platform WebView under the view with id
 * webView.
 */
package com.soldanix.oxygenspace.ui.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import com.soldanix.oxygenspace.AppHost;
import com.soldanix.oxygenspace.StandInTest;
import com.soldanix.oxygenspace.global.utils.ActivitySkipUtils;
import com.soldanix.oxygenspace.ui.home.HomeTest;
import com.soldanix.oxygenspace.ui.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** An information article opened from the home list; the error page and retry when the load fails. */
@RunWith(RobolectricTestRunner.class)
public class InformationTest extends StandInTest {

    /**
     * Searches the view and its children depth-first, so the check works whether the webView id
     * names a WebView itself or a group holding one; null if none is found.
     */
    private static WebView systemWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = systemWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void articleFromHomeList() throws Exception {
        AppHost host = HomeTest.home(backend, "13800000002");
        host.tap("平台服务升级公告").settle(2000);
        assertEquals(InformationActivity.class, host.top().getClass());
        assertEquals("平台服务升级公告", ((TextView) host.find("tvTitle")).getText().toString());
        // The date shown is the article's date, not the time it was opened.
        assertEquals("2024-07-02", ((TextView) host.find("tvTime")).getText().toString());
        WebView web = systemWebView(host.top().findViewById(com.soldanix.oxygenspace.R.id.webView));
        // The body is loaded through loadDataWithBaseURL, and Robolectric's shadow keeps the data
        // of the last such call.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("账单现已支持在 App 内确认。"));
        host.back().settle(1000);
        assertEquals(MainActivity.class, host.top().getClass());

        // an article the server does not know: the error page, and retry asks again
        ActivitySkipUtils.INSTANCE.gotoInformationDetail(host.top(), "I404");
        host.settle(2000);
        String screen = host.screen();
        assertEquals(InformationActivity.class, host.top().getClass());
        // The screen must show the error title and must not contain the tvTitle view at all.
        assertTrue(screen, screen.contains("[tv_err_title] 网络不给力，请检查网络设置") && !screen.contains("tvTitle"));
        // The toast count before the tap is kept; a higher count after it proves the retry sent a
        // new request that failed again.
        int toasts = ShadowToast.shownToastCount();
        host.tap("ll_error_page").settle(2000);
        screen = host.screen();
        assertTrue(screen, ShadowToast.shownToastCount() > toasts);
        assertTrue(screen, screen.contains("[tv_err_title] 网络不给力，请检查网络设置"));
        host.close();
    }
}
