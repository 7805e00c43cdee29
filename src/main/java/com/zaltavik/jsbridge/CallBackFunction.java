/*
 * Single-method callback that passes a string result back to the caller.
 */
package com.zaltavik.jsbridge;

public interface CallBackFunction {

    public void onCallBack(String data);
}
