/*
 * Holds typed references to the views of the activity_information layout together with two
 * bindable variables, a view model and a presenter, and offers static factories that create the
 * binding. The inflate overloads hand R.layout.activity_information to inflateInternal, either
 * with a parent or with null and false. bind attaches to a view that is already inflated. The
 * overloads without a component argument use DataBindingUtil's default component. Subclasses
 * supply setVm and setPresenter, and the getters return whatever those setters stored.
 */
package com.soldanix.oxygenspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltavik.internal.base.state.Presenter;
import com.zaltavik.widget.ErrorPage;
import com.zaltavik.widget.ScrollWebView;
import com.zaltavik.widget.TitleBar;
import com.soldanix.oxygenspace.R;
import com.soldanix.oxygenspace.ui.information.InformationModel;

public abstract class ActivityInformationBinding extends ViewDataBinding {

    /**
     * Each view field is final and is assigned exactly once by the constructor, from the view
     * objects the subclass pulls out of its binding array.
     */
    @NonNull
    public final ErrorPage errorPage;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ScrollWebView webView;

    /**
     * Backing fields for the two bindable variables; they are written by the subclass setters and
     * read by getVm and getPresenter, so they stay null until a setter runs.
     */
    @Bindable
    protected InformationModel mVm;

    @Bindable
    protected Presenter mPresenter;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass may register;
     * the view arguments are stored exactly as given.
     */
    protected ActivityInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ErrorPage errorPage, LinearLayout llRoot, LinearLayout llTitle, RelativeLayout rlContent,
        TitleBar titleBar, TextView tvTime, TextView tvTitle, ScrollWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorPage = errorPage;
        this.llRoot = llRoot;
        this.llTitle = llTitle;
        this.rlContent = rlContent;
        this.titleBar = titleBar;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    public abstract void setVm(@Nullable InformationModel vm);

    @Nullable
    public InformationModel getVm() {
        return mVm;
    }

    public abstract void setPresenter(@Nullable Presenter presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * Inflates with the default component; root and attachToRoot keep their usual LayoutInflater
     * meaning.
     */
    @NonNull
    public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityInformationBinding>inflateInternal(inflater, R.layout.activity_information, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching, the same as calling the four-argument form
     * with null and false.
     */
    @NonNull
    public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityInformationBinding>inflateInternal(inflater, R.layout.activity_information, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_information instead of inflating a new one.
     */
    public static ActivityInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInformationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base bind returning the binding that belongs to this layout id.
        return (ActivityInformationBinding)bind(component, view, R.layout.activity_information);
    }
}
