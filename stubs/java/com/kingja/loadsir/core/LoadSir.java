// Stand-in for LoadSir (com.kingja.loadsir), not served by Maven Central: only the members this project calls.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Registry of the state callbacks (configured once with {@link #beginBuilder()}) and the entry point that wraps a
 * target view or Activity content in a {@link LoadLayout}.
 */
public class LoadSir {

    private static volatile LoadSir loadSir;
    private Builder builder;

    private LoadSir() {
        this.builder = new Builder();
    }

    public static LoadSir getDefault() {
        if (loadSir == null) {
            synchronized (LoadSir.class) {
                if (loadSir == null) {
                    loadSir = new LoadSir();
                }
            }
        }
        return loadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public <T> LoadService<T> register(Object target) {
        return register(target, null);
    }

    /**
     * Puts a {@link LoadLayout} where the target was (a View in its parent, or an Activity's content view), with the
     * target inside it as the success view, then shows the default callback if one is set.
     */
    public <T> LoadService<T> register(Object target, Callback.OnReloadListener onReloadListener) {
        ViewGroup parent;
        View content;
        Context context;
        if (target instanceof Activity) {
            Activity activity = (Activity) target;
            parent = activity.findViewById(android.R.id.content);
            content = parent.getChildAt(0);
            context = activity;
        } else if (target instanceof View) {
            content = (View) target;
            if (!(content.getParent() instanceof ViewGroup)) {
                throw new IllegalArgumentException("The target view must have a parent ViewGroup");
            }
            parent = (ViewGroup) content.getParent();
            context = content.getContext();
        } else {
            throw new IllegalArgumentException("The target must be an Activity or a View");
        }
        int index = parent.indexOfChild(content);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        parent.removeView(content);

        LoadLayout loadLayout = new LoadLayout(context, onReloadListener);
        loadLayout.setId(View.generateViewId());
        loadLayout.setupSuccessLayout(content);
        for (Callback callback : builder.callbacks) {
            loadLayout.setupCallback(callback);
        }
        parent.addView(loadLayout, index, params);

        LoadService<T> loadService = new LoadService<>(loadLayout);
        if (builder.defaultCallback != null) {
            loadService.showCallback(builder.defaultCallback);
        }
        return loadService;
    }

    private void setBuilder(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        /** Makes this configuration the one {@link LoadSir#getDefault()} registers with. */
        public void commit() {
            getDefault().setBuilder(this);
        }
    }
}
