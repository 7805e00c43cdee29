/*
 * Handler contract that receives a data string and a CallBackFunction to reply through.
 */
package com.zaltavik.jsbridge;

public interface BridgeHandler {

    public void handler(String data, CallBackFunction function);

}
