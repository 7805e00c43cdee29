/*
 * Lets a dialog's owner set up its views, load data on show and learn how the dialog closed, by
 * the type codes below.
 */
package com.zaltavik.widget.dialog;

import android.view.View;

public interface OnDialogCallback {

    int TYPE_OUTSIDE = 2;
    int TYPE_DISMISS = 3;
    int TYPE_KEYBACK = 4;

    /**
     * dismiss dialog
     */
    void onDismiss(int type);

    /**
     * 显示时需要页面获取数据，不能是定值
     */
    void onShowToSetData();


    /**
     * 如果有布局文件，就不需要在这里初始化
     *
     * @return 返回true是关闭返回键的监听，即再也无法通过点返回键dismiss
     */
    boolean getContentView(View view, BaseDialogs dialog);

}
