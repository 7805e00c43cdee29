// Stand-in for LoadSir (com.kingja.loadsir), not served by Maven Central: only the members this project calls.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * One state view of a {@link com.kingja.loadsir.core.LoadService} (loading, error, ...). Subclasses name the layout in
 * {@link #onCreateView()}; a tap on the view goes to {@link #onReloadEvent(Context, View)}.
 */
public abstract class Callback {

    private View rootView;
    private Context context;

    /** Binds a fresh copy of this callback to the context of one load layout. */
    public Callback setCallback(Context context) {
        this.context = context;
        return this;
    }

    /** The state view, inflated from {@link #onCreateView()} on first use. */
    public View getRootView() {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), null);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onReloadEvent(context, rootView);
                }
            });
        }
        return rootView;
    }

    /** The layout resource of this state view. */
    protected abstract int onCreateView();

    /** A tap on the state view; returns true when it was consumed. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }
}
