// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: only the members this project calls.
package com.lxj.xpopup.impl;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lxj.xpopup.core.BasePopupView;

/**
 * A full-width popup dropping down from under the builder's atView; only the part of the screen below that view is
 * shadowed. A tap anywhere else dismisses it.
 */
public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected LayoutParams createLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
    }

    @Override
    protected void placeWindow(Activity activity, Window window) {
        View atView = popupInfo.atView;
        if (atView == null) {
            throw new IllegalArgumentException("PartShadowPopupView needs atView(View) on the builder");
        }
        int[] location = new int[2];
        atView.getLocationOnScreen(location);
        int top = location[1] + atView.getHeight();
        View decor = activity.getWindow().getDecorView();
        int[] decorLocation = new int[2];
        decor.getLocationOnScreen(decorLocation);
        int bottom = decorLocation[1] + decor.getHeight();

        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = 0;
        params.y = top;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = Math.max(bottom - top, 0);
        window.setAttributes(params);
    }

    @Override
    protected void doShowAnimation(View shadow) {
        animateShadow(shadow, 0, SHADOW_COLOR);
        setTranslationY(-getHeight());
        animate().translationY(0f).setDuration(ANIMATION_DURATION).start();
    }

    @Override
    protected void doDismissAnimation(View shadow, Runnable end) {
        animateShadow(shadow, SHADOW_COLOR, 0);
        animate().translationY(-getHeight()).setDuration(ANIMATION_DURATION).withEndAction(end).start();
    }
}
