/*
 * Bridge contract for sending string data, optionally with a callback for the response.
 */
package com.zaltavik.jsbridge;

public interface WebViewJavascriptBridge {

    public void send(String data);
    public void send(String data, CallBackFunction responseCallback);

}
