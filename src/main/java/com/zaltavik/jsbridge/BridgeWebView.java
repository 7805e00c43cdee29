/*
 * Connects native code and the page in an X5 WebView by exchanging JSON messages. doSend builds a
 * request, and queueMessage either holds it in startupMessages while a page is loading or
 * evaluates the page's _dispatch with it. The page posts through NativeReceiver on the JavaScript
 * thread, and handleMessageFromPage then runs on the main thread. It either completes a pending
 * native callback by responseId or routes the message to a registered handler along with a reply
 * function. startupMessages stays non-null from onBridgePageStarted until onBridgePageFinished
 * injects the script and flushes, so BridgeWebViewClient's page callbacks decide when messages
 * reach the page.
 */
package com.zaltavik.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * X5 WebView with a JavaScript bridge: the page posts JSON messages to {@value #NATIVE_NAME}, native
 * messages reach the page through the script {@link BridgeWebViewClient} injects after each load.
 */
public class BridgeWebView extends WebView implements WebViewJavascriptBridge {

    /**
     * The name under which NativeReceiver is exposed; the injected script posts to window.<this
     * name>.postMessage, so both sides must use the same string.
     */
    static final String NATIVE_NAME = "ZaltavikBridgeNative";

    /**
     * Keys shared with BRIDGE_SCRIPT: a request carries handlerName, data and an optional
     * callbackId, and a reply carries responseId and responseData.
     */
    private static final String KEY_HANDLER_NAME = "handlerName";
    private static final String KEY_DATA = "data";
    private static final String KEY_CALLBACK_ID = "callbackId";
    private static final String KEY_RESPONSE_ID = "responseId";
    private static final String KEY_RESPONSE_DATA = "responseData";

    /**
     * Page-side half of the bridge: window.WebViewJavascriptBridge with registerHandler and
     * callHandler, then a "WebViewJavascriptBridgeReady" event.
     */
    private static final String BRIDGE_SCRIPT = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},seq=0;"
            + "function str(d){return (d===undefined||d===null)?'':(typeof d==='string'?d:JSON.stringify(d));}"
            + "function post(m){window." + NATIVE_NAME + ".postMessage(JSON.stringify(m));}"
            + "function call(m,cb){if(typeof cb==='function'){var id='js_'+(++seq)+'_'+Date.now();callbacks[id]=cb;m.callbackId=id;}post(m);}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){call({handlerName:n,data:str(d)},cb);},"
            + "_dispatch:function(m){"
            + "if(m.responseId){var cb=callbacks[m.responseId];if(cb){delete callbacks[m.responseId];cb(m.responseData);}return;}"
            + "var reply=m.callbackId?function(r){post({responseId:m.callbackId,responseData:str(r)});}:function(){};"
            + "var h=handlers[m.handlerName];"
            + "if(h){h(m.data,reply);}"
            + "}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);"
            + "})();";

    /**
     * Keyed by handler name; registering again under the same name replaces the earlier handler.
     */
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    /**
     * Native callbacks waiting for a page reply, keyed by the callbackId sent; an entry leaves the
     * map only when its reply arrives.
     */
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    /**
     * Non-null means messages are held; it starts as a list so anything sent before the first page
     * finishes waits for the script.
     */
    private List<String> startupMessages = new ArrayList<>();
    /**
     * Moves JavaScript-interface calls onto the main thread, where the handler and callback maps
     * are used.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Makes callback ids unique within this view, combined with the time, e.g. "java_cb_3_"
     * followed by the millis.
     */
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Every constructor ends here; JavaScript and the interface must be in place before a page
     * loads, or the page's posts have nowhere to go.
     */
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeReceiver(), NATIVE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /**
     * A handler the page calls by name; its answer goes back through the given CallBackFunction.
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        // A null handler is ignored, so passing null does not remove a name.
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    /**
     * Calls the page's handler registered under handlerName; its answer arrives in callBack.
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        doSend(handlerName, data, callBack);
    }

    @Override
    public void send(String data) {
        send(data, null);
    }

    @Override
    public void send(String data, CallBackFunction responseCallback) {
        doSend(null, data, responseCallback);
    }

    private void doSend(String handlerName, String data, CallBackFunction responseCallback) {
        // For callHandler("getUser", null, cb) this builds
        // {"handlerName":"getUser","data":"","callbackId":"java_cb_1_..."}; send leaves out
        // handlerName.
        JSONObject message = new JSONObject();
        try {
            if (!TextUtils.isEmpty(handlerName)) {
                message.put(KEY_HANDLER_NAME, handlerName);
            }
            message.put(KEY_DATA, data == null ? "" : data);
            if (responseCallback != null) {
                String callbackId = "java_cb_" + (++uniqueId) + "_" + System.currentTimeMillis();
                // The callback is stored before the message is queued, so a reply can never arrive
                // before its id is known.
                responseCallbacks.put(callbackId, responseCallback);
                message.put(KEY_CALLBACK_ID, callbackId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        queueMessage(message);
    }

    private void queueMessage(JSONObject message) {
        // While a page loads the JSON text is kept as a string; once the script is injected it is
        // evaluated at once.
        if (startupMessages != null) {
            startupMessages.add(message.toString());
        } else {
            dispatchMessage(message.toString());
        }
    }

    private void dispatchMessage(String messageJson) {
        // The guard makes the call do nothing on a page where the bridge script is absent.
        evaluateJavascript("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._dispatch("
                + messageJson + ");", null);
    }

    /**
     * A new page is loading: its script context is new, so messages wait until the bridge script
     * is injected again.
     */
    void onBridgePageStarted() {
        // An existing list is kept, so messages queued before this page started are still
        // delivered.
        if (startupMessages == null) {
            startupMessages = new ArrayList<>();
        }
    }

    /**
     * The page has loaded: inject the page-side script and deliver the waiting messages.
     */
    void onBridgePageFinished() {
        // The script goes in before the flush so _dispatch exists; on a page that already has the
        // bridge it returns early.
        evaluateJavascript(BRIDGE_SCRIPT, null);
        List<String> waiting = startupMessages;
        // Cleared before flushing, so later sends go straight to the page.
        startupMessages = null;
        if (waiting != null) {
            for (String messageJson : waiting) {
                dispatchMessage(messageJson);
            }
        }
    }

    /**
     * Handles one message from the page, on the main thread.
     */
    private void handleMessageFromPage(String messageJson) {
        JSONObject message;
        try {
            message = new JSONObject(messageJson);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // optString gives "" for a missing key, so a message without responseId is handled as a
        // request.
        String responseId = message.optString(KEY_RESPONSE_ID);
        if (!TextUtils.isEmpty(responseId)) {
            // Removing the entry lets each callback run at most once; unknown or repeated ids are
            // ignored.
            CallBackFunction function = responseCallbacks.remove(responseId);
            if (function != null) {
                function.onCallBack(message.optString(KEY_RESPONSE_DATA));
            }
            return;
        }
        final String callbackId = message.optString(KEY_CALLBACK_ID);
        // Handed to the handler; when the page sent no callbackId, calling it does nothing.
        CallBackFunction responseFunction = new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (TextUtils.isEmpty(callbackId)) {
                    return;
                }
                JSONObject response = new JSONObject();
                try {
                    response.put(KEY_RESPONSE_ID, callbackId);
                    response.put(KEY_RESPONSE_DATA, data == null ? "" : data);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // Replies pass through queueMessage, so a reply made while a new page is loading
                // waits for that page's script.
                queueMessage(response);
            }
        };
        // A name with no handler gets no reply, so the page's callback stays pending.
        BridgeHandler handler = messageHandlers.get(message.optString(KEY_HANDLER_NAME));
        if (handler != null) {
            handler.handler(message.optString(KEY_DATA), responseFunction);
        }
    }

    /**
     * Receives the page's messages on the WebView's JavaScript thread and hands them to the main
     * thread.
     */
    private class NativeReceiver {
        @JavascriptInterface
        public void postMessage(final String messageJson) {
            // Posting to the main looper keeps the page's messages in the order they were sent.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleMessageFromPage(messageJson);
                }
            });
        }
    }
}
