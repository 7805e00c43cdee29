// Stand-in for LoadSir (com.kingja.loadsir), not served by Maven Central: only the members this project calls.
package com.kingja.loadsir.callback;

import android.view.View;

/** The "content" state: its view is the registered target itself. */
public class SuccessCallback extends Callback {

    private final View successView;

    public SuccessCallback(View successView) {
        this.successView = successView;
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
