package com.zaltavik.ui.web.callback;

import java.util.Map;

/**
 * @des Js 检测WebRegisterHandler 是否有上传数据
 */
public interface IWebRegisterHandlerCallback {

    /**
     * Data grouped by key; JSON results for a key return via onWebRegisterDataCallback.
     */
    Map<String, Map<String, Object>> onWebRegisterHandlerData();

    void onWebRegisterDataCallback(String key, String json);
}
