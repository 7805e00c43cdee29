/*
 * Base activity whose onCreate makes the status bar transparent and puts it in light mode, so
 * subclasses get that styling by calling super.onCreate.
 */
package com.zaltavik.internal.base;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltavik.utils.BarUtils;

public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 修改状态栏颜色，黑色模式
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(this, true);
    }

}
