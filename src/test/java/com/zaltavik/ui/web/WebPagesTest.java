/*
 * Covers WebFragment's URL flags and back and close behaviour, WebDialogFragment hosting a
 * WebFragment with a right-side button and bridge handlers, ScrollWebActivity's scroll-dependent
 * title and error page, and the WebView settings applied when the app is not debuggable. open()
 * builds WebActivity from an explicit intent with title and url extras and idles briefly so the
 * fragment is attached. system() unwraps an X5 view to the system WebView that Robolectric
 * shadows. The last two tests run BaseApplication.initModuleApp first, and the last one swaps in
 * DebuggingShadow to record the process-wide debugging switch.
 */
package com.zaltavik.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;
import com.zaltavik.BaseApplication;
import com.zaltavik.BaseLanguageConfig;
import com.zaltavik.R;
import com.zaltavik.constant.config.ErrorConfig;
import com.zaltavik.jsbridge.BridgeWebView;
import com.zaltavik.ui.ScrollWebActivity;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** WebFragment's URL flags and title bar, WebDialogFragment with the bridge, ScrollWebActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebPagesTest {
    private static final String URL = "https://example.com/help/index.html";

    /**
     * Advances the paused main looper by ms, running every task that falls due in that window.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Returns the controller still open; callers close it with try-with-resources.
     */
    private static ActivityController<WebActivity> open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("title", "Help").putExtra("url", url);
        ActivityController<WebActivity> c = Robolectric.buildActivity(WebActivity.class, intent).setup();
        idle(10);
        return c;
    }

    private static WebFragment webFragment(WebActivity a) {
        return (WebFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    private static android.webkit.WebView system(WebView x5) {
        return (android.webkit.WebView) x5.getView();
    }

    @Test
    public void urlFlags_backAndClose() {
        // "&nt" keeps the title empty, "&stop" blocks navigation; the flags are cut off the loaded URL.
        try (ActivityController<WebActivity> c = open(URL + "@appFlag&nt&stop")) {
            WebFragment f = webFragment(c.get());
            WebView web = f.getWebView();
            // The loaded URL equals URL, so the whole "@appFlag…" tail was removed before loading.
            assertEquals(URL, shadowOf(system(web)).getLastLoadedUrl());
            assertEquals("", ((TextView) f.requireView().findViewById(R.id.itv_title)).getText().toString());
            // Returning true means the client blocks this navigation, as "&stop" asks.
            assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/other"));
            // back with no history leaves the page
            f.requireView().findViewById(R.id.tv_back).performClick();
            assertTrue(c.get().isFinishing());
        }
        try (ActivityController<WebActivity> c = open(URL)) {
            WebFragment f = webFragment(c.get());
            WebView web = f.getWebView();
            TextView title = f.requireView().findViewById(R.id.itv_title);
            assertEquals("Help", title.getText().toString());
            // Without "&stop" the same navigation is left to the WebView.
            assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/other"));
            // with history: back goes back in the page, and the title gets a close icon that leaves
            shadowOf(system(web)).setCanGoBack(true);
            web.getWebViewClient().onPageFinished(web, URL);
            assertNotNull(title.getCompoundDrawables()[0]);
            f.requireView().findViewById(R.id.tv_back).performClick();
            assertEquals(1, shadowOf(system(web)).getGoBackInvocations());
            assertFalse(c.get().isFinishing());
            // onDrawableClick(0) acts as a tap on that left drawable and finishes the activity.
            f.onDrawableClick(0);
            assertTrue(c.get().isFinishing());
        }
    }

    @Test
    public void dialog_rightButton_bridgeHandler_close() throws Exception {
        try (ActivityController<WebActivity> c = open(URL)) {
            List<String> seen = new ArrayList<>();
            WebDialogFragment dialog = new WebDialogFragment();
            // The callback gets the dialog's web component and wires the click listener and the
            // handler registry before the page is used.
            dialog.setWebDialogCallback(web -> {
                web.setOnWebViewClickListener((tag, v) -> seen.add("click " + tag));
                web.setWebRegisterHandlerCallback(new com.zaltavik.ui.web.callback.IWebRegisterHandlerCallback() {
                    @Override
                    public Map<String, Map<String, Object>> onWebRegisterHandlerData() {
                        Map<String, Object> user = new HashMap<>();
                        user.put("name", "Li");
                        return Collections.singletonMap("getUser", user);
                    }

                    @Override
                    public void onWebRegisterDataCallback(String key, String json) {
                        seen.add(key + " " + json);
                    }
                });
            });
            // Shows the dialog over the activity with title "Pay", the URL with a query and
            // "Share" as the right button's text; the click listener then reports "0" as its tag.
            dialog.show(c.get(), "Pay", URL + "?pay=1", "0", "Share");
            idle(10);
            assertNotNull(dialog.getDialog());
            assertTrue(dialog.getDialog().isShowing());
            WebFragment f = (WebFragment) dialog.getChildFragmentManager().findFragmentById(R.id.fl_container);
            View root = f.requireView();
            assertEquals("Pay", ((TextView) root.findViewById(R.id.itv_title)).getText().toString());
            TextView func = root.findViewById(R.id.tv_func);
            assertEquals(View.VISIBLE, func.getVisibility());
            assertEquals("Share", func.getText().toString());
            func.performClick();

            // the page calls the registered handler; the answer is the handler's map as JSON
            BridgeWebView bridge = (BridgeWebView) f.getWebView();
            android.webkit.WebView sys = system(bridge);
            // The query survives because the URL carries no flag section.
            assertEquals(URL + "?pay=1", shadowOf(sys).getLastLoadedUrl());
            bridge.getWebViewClient().onPageFinished(bridge, URL);
            Object fromPage = shadowOf(sys).getJavascriptInterface("ZaltavikBridgeNative");
            Method post = fromPage.getClass().getMethod("postMessage", String.class);
            post.setAccessible(true);
            post.invoke(fromPage, "{\"handlerName\":\"getUser\",\"data\":\"{}\",\"callbackId\":\"js_1\"}");
            idle(10);
            // Order matters: the button click is recorded first, then the handler's callback with
            // key getUser and the page's raw data "{}".
            assertEquals("[click 0, getUser {}]", seen.toString());
            String toPage = shadowOf(sys).getLastEvaluatedJavascript();
            // The answer script wraps a JSON message in _dispatch(…); 10 is the length of
            // "_dispatch(", and the message ends before the last ");".
            JSONObject answer = new JSONObject(toPage.substring(toPage.indexOf("_dispatch(") + 10, toPage.lastIndexOf(");")));
            assertEquals("js_1", answer.getString("responseId"));
            assertEquals("Li", new JSONObject(answer.getString("responseData")).getString("name"));

            // back (the dialog's close icon) with no page history closes the dialog, not the activity
            idle(1100);
            root.findViewById(R.id.tv_back).performClick();
            idle(10);
            // A null dialog means the fragment was dismissed, while the host activity stays open.
            assertNull(dialog.getDialog());
            assertFalse(c.get().isFinishing());
        }
    }

    @Test
    public void scrollWeb_titleAfterScroll_errorPageAndRetry() {
        Application app = RuntimeEnvironment.getApplication();
        new BaseApplication().initModuleApp(app);   // as the app does at start, with ModuleConfig's error icon
        ErrorConfig.Companion.setICON_ERR_NET_ID(R.drawable.ic_net_error);
        try (ActivityController<WebActivity> host = open(URL)) {
            // Started from WebActivity as host; the next started intent is then built into
            // ScrollWebActivity.
            ScrollWebActivity.Companion.start(host.get(), "News", URL);
            Intent intent = shadowOf(app).getNextStartedActivity();
            try (ActivityController<ScrollWebActivity> c = Robolectric.buildActivity(ScrollWebActivity.class, intent).setup()) {
                Activity a = c.get();
                WebView web = a.findViewById(R.id.webView);
                android.webkit.WebView sys = system(web);
                assertEquals(URL, shadowOf(sys).getLastLoadedUrl());
                TextView title = a.findViewById(R.id.tv_titlebar_title);
                // At scroll offset 10 the title stays empty and at 400 it shows "News", so the
                // title appears only once the page has scrolled past some point between the two.
                sys.scrollTo(0, 10);
                assertEquals("", title.getText().toString());
                sys.scrollTo(0, 400);
                assertEquals("News", title.getText().toString());

                // a load error shows the error page over the content; a tap on it loads the page again
                web.getWebViewClient().onReceivedError(web, -2, "host lookup", URL);
                View errorPage = a.findViewById(R.id.error_page);
                assertNotNull(errorPage);
                assertEquals(BaseLanguageConfig.INSTANCE.getNoNetworkTips(),
                        ((TextView) errorPage.findViewById(R.id.tv_err_title)).getText().toString());
                assertEquals(View.INVISIBLE, a.findViewById(R.id.rl_content).getVisibility());
                // Loading about:blank first ensures the last loaded URL checked next comes from
                // the retry tap.
                sys.loadUrl("about:blank");
                errorPage.findViewById(R.id.ll_error_page).performClick();
                assertEquals(URL, shadowOf(sys).getLastLoadedUrl());
                // A new page start removes the error page and shows the content again.
                web.getWebViewClient().onPageStarted(web, URL, null);
                assertNull(a.findViewById(R.id.error_page));
                assertEquals(View.VISIBLE, a.findViewById(R.id.rl_content).getVisibility());
            }
        }
    }

    /** Keeps the process-wide debugging switch that the pages hand to the system WebView. */
    @Implements(android.webkit.WebView.class)
    public static class DebuggingShadow extends ShadowWebView {
        /**
         * Holds the last value passed; null means no call since the test last reset it.
         */
        static Boolean debugging;

        @Implementation
        public static void setWebContentsDebuggingEnabled(boolean on) {
            debugging = on;
        }
    }

    @Test
    @Config(shadows = DebuggingShadow.class)
    public void releaseBuild_noRemoteDebugging_noHttpScripts() {
        Application app = RuntimeEnvironment.getApplication();
        new BaseApplication().initModuleApp(app);
        // Clearing FLAG_DEBUGGABLE on the live ApplicationInfo makes pages created afterwards see
        // a release build.
        app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;   // a release build
        try (ActivityController<WebActivity> c = open(URL)) {
            // WebActivity switched remote debugging off and set mixed content to compatibility
            // mode.
            assertEquals(Boolean.FALSE, DebuggingShadow.debugging);
            assertEquals(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE,
                    system(webFragment(c.get()).getWebView()).getSettings().getMixedContentMode());
            // Reset so the next assertion proves ScrollWebActivity makes its own call.
            DebuggingShadow.debugging = null;
            ScrollWebActivity.Companion.start(c.get(), "News", URL);
            try (ActivityController<ScrollWebActivity> s = Robolectric.buildActivity(ScrollWebActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup()) {
                assertEquals(Boolean.FALSE, DebuggingShadow.debugging);
                WebView web = s.get().findViewById(R.id.webView);
                assertEquals(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE,
                        system(web).getSettings().getMixedContentMode());
            }
        }
    }
}
