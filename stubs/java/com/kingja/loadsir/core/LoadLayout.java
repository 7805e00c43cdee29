// Stand-in for LoadSir (com.kingja.loadsir), not served by Maven Central: only the members this project calls.
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

/** The frame that takes the target's place and shows either the target (success) or one callback view. */
public class LoadLayout extends FrameLayout {

    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private Class<? extends Callback> currentCallback;

    public LoadLayout(Context context) {
        super(context);
    }

    void setupSuccessLayout(View successView) {
        callbacks.put(SuccessCallback.class, new SuccessCallback(successView));
        addView(successView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        currentCallback = SuccessCallback.class;
    }

    void setupCallback(Callback prototype) {
        Callback copy;
        try {
            // This stub copies a callback by building a new instance through its no-arg
            // constructor, so fields set on the prototype are lost, unlike LoadSir, which
            // deep-copies the prototype by serialization.
            copy = prototype.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Callback " + prototype.getClass().getName() + " needs a public no-arg constructor", e);
        }
        copy.setCallback(getContext());
        callbacks.put(prototype.getClass(), copy);
    }

    void showCallback(final Class<? extends Callback> status) {
        checkCallbackExist(status);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(status);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    show(status);
                }
            });
        }
    }

    void setCallBack(Class<? extends Callback> status, Transport transport) {
        checkCallbackExist(status);
        if (transport != null) {
            transport.order(getContext(), callbacks.get(status).getRootView());
        }
    }

    /**
     * This stub never calls the callbacks' attach or detach hooks, unlike LoadSir, which calls
     * them as state views are swapped in and out.
     */
    private void show(Class<? extends Callback> status) {
        if (status == currentCallback) {
            return;
        }
        View successView = callbacks.get(SuccessCallback.class).getRootView();
        // The success view stays a child (hidden) so its state survives; other state views are swapped in and out.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != successView) {
                removeViewAt(i);
            }
        }
        if (status == SuccessCallback.class) {
            successView.setVisibility(View.VISIBLE);
        } else {
            successView.setVisibility(View.INVISIBLE);
            View stateView = callbacks.get(status).getRootView();
            if (stateView.getParent() instanceof ViewGroup) {
                ((ViewGroup) stateView.getParent()).removeView(stateView);
            }
            addView(stateView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        currentCallback = status;
    }

    private void checkCallbackExist(Class<? extends Callback> status) {
        if (!callbacks.containsKey(status)) {
            throw new IllegalArgumentException(String.format("The Callback (%s) is nonexistent.", status.getSimpleName()));
        }
    }
}
