// Stand-in for LoadSir (com.kingja.loadsir), not served by Maven Central: only the members this project calls.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * One state view of a {@link com.kingja.loadsir.core.LoadService} (loading, error, ...). Subclasses name the layout in
 * {@link #onCreateView()}; a tap on the view goes first to {@link #onReloadEvent(Context, View)} and, unless that
 * consumes it, to the service's reload listener.
 */
public abstract class Callback {

    private View rootView;
    private Context context;
    private OnReloadListener onReloadListener;

    public Callback() {
    }

    /** Binds a fresh copy of this callback to the context and reload listener of one load layout. */
    public Callback setCallback(Context context, OnReloadListener onReloadListener) {
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    /** The state view, inflated from {@link #onCreateView()} on first use. */
    public View getRootView() {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), null);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onReloadEvent(context, rootView)) {
                        return;
                    }
                    if (onReloadListener != null) {
                        onReloadListener.onReload(v);
                    }
                }
            });
        }
        return rootView;
    }

    /** The layout resource of this state view. */
    protected abstract int onCreateView();

    /** Returns true to consume a tap on the state view so the reload listener does not get it. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
