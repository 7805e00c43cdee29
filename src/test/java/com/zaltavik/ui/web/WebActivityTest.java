/*
 * Starts WebActivity through its companion start from the application context and builds it from
 * the intent that produces. It then checks that a WebFragment loads the URL under the given title,
 * that a missing URL finishes the activity, and that the JavaScript bridge carries calls both
 * ways. The X5 WebView runs on the system WebView it wraps, so the tests read loaded URLs,
 * evaluated scripts and the injected JavaScript interface from Robolectric's shadow of that system
 * view. Each activity controller is closed by try-with-resources at the end of its test.
 */
package com.zaltavik.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.smtt.sdk.WebView;
import com.zaltavik.R;
import com.zaltavik.jsbridge.BridgeWebView;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// The host application (MallApplication) belongs to the app module; the base screens need none.
@Config(application = Application.class)
public class WebActivityTest {
    private static final String URL = "https://example.com/help/index.html";

    /**
     * A start from the application rather than an activity needs FLAG_ACTIVITY_NEW_TASK; the
     * helper checks that flag and the target class, then returns the intent so each test can build
     * the activity from it.
     */
    private Intent startFromApplication(String title, String url) {
        Application app = RuntimeEnvironment.getApplication();
        WebActivity.Companion.start(app, title, url);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return intent;
    }

    @Test
    public void opensPageInWebFragment() {
        Intent intent = startFromApplication("Help", URL);
        try (ActivityController<WebActivity> c = Robolectric.buildActivity(WebActivity.class, intent).setup()) {
            // Drains the main looper so the fragment transaction and the page load have run before
            // views are read.
            shadowOf(Looper.getMainLooper()).idle();
            WebActivity activity = c.get();
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
            assertTrue(fragment instanceof WebFragment);
            View root = fragment.requireView();
            assertEquals(View.VISIBLE, root.findViewById(R.id.rl_title).getVisibility());
            assertEquals("Help", ((TextView) root.findViewById(R.id.itv_title)).getText().toString());
            WebView webView = ((WebFragment) fragment).getWebView();
            // Without the X5 core the X5 WebView runs on the system WebView it wraps.
            android.webkit.WebView systemWebView = (android.webkit.WebView) webView.getView();
            assertNotNull(systemWebView);
            assertEquals(URL, shadowOf(systemWebView).getLastLoadedUrl());
        }
    }

    @Test
    public void closesWhenUrlIsMissing() {
        // A null URL makes the activity finish during setup instead of showing a page.
        Intent intent = startFromApplication("Help", null);
        try (ActivityController<WebActivity> c = Robolectric.buildActivity(WebActivity.class, intent).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(c.get().isFinishing());
        }
    }

    @Test
    public void bridgeAnswersPageAndCallsPage() throws Exception {
        Intent intent = startFromApplication("Help", URL);
        try (ActivityController<WebActivity> c = Robolectric.buildActivity(WebActivity.class, intent).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            WebFragment fragment = (WebFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.fl_container);
            BridgeWebView bridge = (BridgeWebView) fragment.getWebView();
            android.webkit.WebView systemWebView = (android.webkit.WebView) bridge.getView();
            bridge.getWebViewClient().onPageFinished(bridge, URL);   // page loaded: bridge script injected
            assertTrue(shadowOf(systemWebView).getLastEvaluatedJavascript().contains("WebViewJavascriptBridgeReady"));
            // The page sends messages through this interface's postMessage; looking it up by
            // reflection and invoking it stands in for the page's own call, and setAccessible lets
            // reflection call it whatever the class's visibility.
            Object fromPage = shadowOf(systemWebView).getJavascriptInterface("ZaltavikBridgeNative");
            Method postMessage = fromPage.getClass().getMethod("postMessage", String.class);
            postMessage.setAccessible(true);

            // the page calls a native handler and gets its answer
            String[] received = new String[2];
            bridge.registerHandler("getToken", (data, function) -> {
                received[0] = data;
                function.onCallBack("token-1");
            });
            // A message with handlerName and callbackId is a call from the page; the handler's
            // answer returns in a script whose responseId equals that callbackId, here "js_7".
            postMessage.invoke(fromPage, "{\"handlerName\":\"getToken\",\"data\":\"q\",\"callbackId\":\"js_7\"}");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("q", received[0]);
            String toPage = shadowOf(systemWebView).getLastEvaluatedJavascript();
            assertTrue(toPage, toPage.contains("\"responseId\":\"js_7\"") && toPage.contains("token-1"));

            // native calls the page's handler; the page's answer reaches the callback
            fragment.callHandler("showTip", "hi", data -> received[1] = data);
            // The native call's script carries a generated callbackId; the test pulls it out and
            // sends it back as responseId, which routes "done" to the callback.
            Matcher m = Pattern.compile("\"callbackId\":\"([^\"]+)\"")
                    .matcher(shadowOf(systemWebView).getLastEvaluatedJavascript());
            assertTrue(m.find());
            postMessage.invoke(fromPage, "{\"responseId\":\"" + m.group(1) + "\",\"responseData\":\"done\"}");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("done", received[1]);
        }
    }
}
