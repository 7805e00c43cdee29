/*
 * Dialog fragment that hosts a WebFragment. show() stores the title, url and show views, and
 * initView later reads them to add the WebFragment with a dialog flag. The dialog is dismissed
 * when the web page signals back or close. A back press is offered to the WebFragment before the
 * base class handles it. setWebDialogCallback must be called before initView runs for onWebInit to
 * fire.
 */
package com.zaltavik.ui.web;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltavik.R;
import com.zaltavik.internal.base.BaseDialogFragment;
import com.zaltavik.ui.web.callback.IWebDialogCallback;
import com.zaltavik.utils.ConvertUtils;
import com.zaltavik.utils.FragmentUtils;

/**
 * 常用Fragment和Dialog结合
 */
public class WebDialogFragment extends BaseDialogFragment {

    private WebFragment webFragment;
    private IWebDialogCallback mWebDialogCallback;
    private String[] mShowViews;

    @Override
    protected int getContentLayoutResId() {
        // Sets the inherited paddingTop to 42 dp as a side effect before returning the container
        // layout.
        paddingTop = ConvertUtils.dp2px(42);
        return R.layout.base_module_activity_container;
    }

    @Override
    protected void initView(View rootView) {
        // show() sets the arguments; without them there is no url to load, so the dialog closes at
        // once.
        if (getArguments() == null) {
            dismiss();
            return;
        }
        // Only title and url are copied from the arguments, plus a "dialog" flag set to true.
        Bundle bundle = new Bundle();
        bundle.putString("title", getArguments().getString("title"));
        bundle.putString("url", getArguments().getString("url"));
        bundle.putBoolean("dialog", true);
        webFragment = FragmentUtils.addFragment(this,
                WebFragment.class,
                R.id.fl_container,
                bundle, false);
        // If adding the fragment yields null, no close listener, init callback or show views are
        // wired.
        if (null == webFragment) {
            return;
        }
        // Both the back signal and the close signal from the page dismiss this dialog.
        webFragment.setWebCloseListener(new WebFragment.OnWebCloseListener() {
            @Override
            public void onWebBack() {
                dismiss();
            }

            @Override
            public void onWebClose(View v) {
                dismiss();
            }
        });
        // Fires only if the callback was set before this point, and gets the newly added
        // WebFragment.
        if (mWebDialogCallback != null) {
            mWebDialogCallback.onWebInit(webFragment);
        }
        // mShowViews was stored by show() before the dialog was shown.
        webFragment.setShowViews(mShowViews);
    }

    @Override
    protected boolean onBackPressed() {
        // The WebFragment gets the back press first; only if it returns false does the base class
        // handle it.
        if (webFragment != null && webFragment.onBackPressed()) {
            return true;
        }
        return super.onBackPressed();
    }

    public void setWebDialogCallback(IWebDialogCallback webDialogCallback) {
        mWebDialogCallback = webDialogCallback;
    }

    /**
     * Unless isUpdate is true, a call while isShow is set is ignored. Show views are stored for
     * initView and also pushed at once to an existing WebFragment. The title and url replace the
     * arguments before the base show runs, tagged with the class's simple name.
     */
    public void show(AppCompatActivity activity, String title, String url, boolean isUpdate, String... showViews) {
        if (!isUpdate && isShow) return;
        isShow = true;
        mShowViews = showViews;
        if (webFragment != null) {
            webFragment.setShowViews(showViews);
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        setArguments(bundle);
        super.show(activity.getSupportFragmentManager(), WebDialogFragment.class.getSimpleName());
    }

    public void show(AppCompatActivity activity, String title, String url, String... showViews) {
        show(activity, title, url, false, showViews);
    }

    public void show(AppCompatActivity activity, String title, String url) {
        // The default show views are two empty strings.
        show(activity, title, url, new String[]{"",""});
    }


}
