// Stand-in for LoadSir (com.kingja.loadsir), not served by Maven Central: only the members this project calls.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Registry of the state callbacks (configured once with {@link #beginBuilder()}) and the entry point that wraps a
 * target view in a {@link LoadLayout}.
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

    /** Puts a {@link LoadLayout} where the target view was in its parent, with the target inside it as the success view. */
    public <T> LoadService<T> register(Object target) {
        if (!(target instanceof View)) {
            throw new IllegalArgumentException("The target must be a View");
        }
        View content = (View) target;
        if (!(content.getParent() instanceof ViewGroup)) {
            throw new IllegalArgumentException("The target view must have a parent ViewGroup");
        }
        ViewGroup parent = (ViewGroup) content.getParent();
        int index = parent.indexOfChild(content);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        parent.removeView(content);

        LoadLayout loadLayout = new LoadLayout(content.getContext());
        loadLayout.setId(View.generateViewId());
        loadLayout.setupSuccessLayout(content);
        for (Callback callback : builder.callbacks) {
            loadLayout.setupCallback(callback);
        }
        parent.addView(loadLayout, index, params);

        return new LoadService<>(loadLayout);
    }

    private void setBuilder(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        /** Makes this configuration the one {@link LoadSir#getDefault()} registers with. */
        public void commit() {
            getDefault().setBuilder(this);
        }
    }
}
