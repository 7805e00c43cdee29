// Stand-in for LoadSir (com.kingja.loadsir), not served by Maven Central: only the members this project calls.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

/** The "content" state: its view is the registered target itself. */
public class SuccessCallback extends Callback {

    private final View successView;

    public SuccessCallback(View successView, Context context, OnReloadListener onReloadListener) {
        this.successView = successView;
        setCallback(context, onReloadListener);
    }

    @Override
    public View getRootView() {
        return successView;
    }

    @Override
    protected int onCreateView() {
        return 0;
    }
}
