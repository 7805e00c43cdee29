/*
 * Callback that reports view clicks and passes out a map of named values.
 */
package com.zaltavik.widget.dialog;

import android.view.View;

import java.util.Map;

public interface OnInfoDialogCallback {

    void onViewClick(View v);

    void onOutData(Map<String, Object> map);

}
