/*
 * Builds a title bar as a FrameLayout that stacks three children: an inflated title layout holding
 * the left, title and right views, a view sized to the status bar, and a 1dp line at the bottom.
 * Each constructor calls init, which sets defaults, applies any XML attributes over them, builds
 * the children, and then pushes the collected field values into the views through the same public
 * setters callers use later. The view references are looked up during construction, so the setters
 * depend on construction having finished. Clicks on the left and right views pass a shared
 * debounce check before the stored listeners run.
 */
package com.zaltavik.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.zaltavik.R;
import com.zaltavik.constant.config.AppConfig;
import com.zaltavik.utils.BarUtils;
import com.zaltavik.utils.ConvertUtils;
import com.zaltavik.utils.DrawableUtils;
import com.zaltavik.utils.StatusBarUtils;
import com.zaltavik.utils.ViewUtils;
import com.sunyuan.debounce.lib.DebounceCheck;

/**
 * 通用标题栏
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    /**
     * Callback that onClick runs after a debounced tap on the left view.
     */
    public interface OnLeftClickListener {
        void onClick();
    }

    /**
     * Callback that onClick runs after a debounced tap on the right view; the right-side setters
     * replace it only when given a non-null listener.
     */
    public interface OnRightClickListener {
        void onClick();
    }

    /**
     * When true, the title layout keeps no top margin for the status bar, even if
     * isNeedAddStatusBarHeight is set.
     */
    private boolean hideTopSpace = false;
    /**
     * Height of the title layout in pixels; it is applied only when isNeedAddStatusBarHeight is
     * true.
     */
    private float viewHight;
    private int backgroundRes;

    /**
     * Also sets the custom status bar view's height to zero when false.
     */
    private boolean isNeedAddStatusBarHeight = true; //是否需要添加状态栏高度

    //左
    private boolean showLeft = true;
    /**
     * Drawable resource shown left of the left text; setLeftIcon falls back to R.drawable.ic_back
     * when this is zero or negative.
     */
    private int backIconSrc;
    private String leftText = "";

    //右
    private boolean showRight = false;
    /**
     * Colour int for the right view's text, applied once in initViewStyle.
     */
    private int ictextTextColor;

    //中间
    private String titleText = "";
    private int titleTextColor;
    /**
     * Size already in pixels, which is why initViewStyle applies it with COMPLEX_UNIT_PX rather
     * than scaling it again.
     */
    private float titleTextSize;
    /**
     * One of Typeface.NORMAL, BOLD or ITALIC takes effect; any other value leaves the title's
     * typeface as inflated.
     */
    private int titleTextStyle;

    /**
     * Created on the first click and reused afterwards, so left and right taps share one debounce
     * window.
     */
    private DebounceCheck debounceCheck;
    private String ictextText = "";
    /**
     * Stays -1 when the attribute is absent, and initViewStyle then passes a null drawable for the
     * right view.
     */
    private int ictextIconSrc;

    //bottomline
    private boolean showBottomLine = false;
    /**
     * Colour int, not a resource id; it is applied with setBackgroundColor.
     */
    private int bottomLineColor;

    private RelativeLayout rootRl;
    private TextView leftTv, rightTv, tvTitle;
    private ImageView ivTitlebarIcon;
    private RelativeLayout rlTitlebarTitle;
    private View bottomLine;

    private OnLeftClickListener onLeftClickListener;
    private OnRightClickListener onRightClickListener;


    public TitleBar(Context context) {
        super(context);
        init(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * initDefault must run first, so that a programmatic TitleBar with null attrs still has a
     * height, colours and a back icon before initView uses them.
     */
    private void init(Context context, AttributeSet attrs) {
        //初始属性值
        initDefault(context);

        if (attrs != null) {
            //初始化TypedArray
            initAttr(context, attrs);
        }

        initView(context);
    }

    private void initDefault(Context context) {
        viewHight = ConvertUtils.dp2px(42);
        //背景
        backgroundRes = ContextCompat.getColor(getContext(), R.color.transparent);

        //左
        backIconSrc = R.drawable.ic_back;

        //中间
        titleTextColor = ContextCompat.getColor(getContext(), R.color.basem_text_deep);
        titleTextSize = ConvertUtils.sp2px(17);
        titleTextStyle = AppConfig.TITLE_BOLD ? Typeface.BOLD : Typeface.NORMAL;
        //右
        ictextTextColor = ContextCompat.getColor(getContext(), R.color.basem_text_deep);

        //分割线
        bottomLineColor = ContextCompat.getColor(getContext(), R.color.transparent);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        // Every read below repeats the initDefault value as its fallback, so a missing attribute
        // ends with the same value as the code path without attrs.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        //顶部size
        hideTopSpace = array.getBoolean(R.styleable.TitleBar_hide_top_space, false);
        viewHight = array.getDimension(R.styleable.TitleBar_view_height, ConvertUtils.dp2px(42));
        //背景
        backgroundRes = array.getResourceId(R.styleable.TitleBar_tb_background, ContextCompat.getColor(getContext(), R.color.transparent));
        //左
        showLeft = array.getBoolean(R.styleable.TitleBar_show_left, true);
        backIconSrc = array.getResourceId(R.styleable.TitleBar_back_icon_src, R.drawable.ic_back);
        // The left, title and right texts are read through ViewUtils.getViewResValue rather than
        // getString.
        leftText = ViewUtils.getViewResValue(context, array, R.styleable.TitleBar_left_text);
        //右
        showRight = array.getBoolean(R.styleable.TitleBar_show_right, false);

        //中间
        titleText = ViewUtils.getViewResValue(context, array, R.styleable.TitleBar_title_text);

        titleTextColor = array.getColor(R.styleable.TitleBar_title_text_color, ContextCompat.getColor(getContext(), R.color.basem_text_deep));
        titleTextSize = array.getDimension(R.styleable.TitleBar_title_text_size, ConvertUtils.sp2px(17));
        titleTextStyle = array.getInteger(R.styleable.TitleBar_title_text_style, AppConfig.TITLE_BOLD ? Typeface.BOLD : Typeface.NORMAL);

        //右
        ictextText = ViewUtils.getViewResValue(context, array,R.styleable.TitleBar_ictext_text);
        ictextTextColor = array.getColor(R.styleable.TitleBar_ictext_text_color, ContextCompat.getColor(getContext(), R.color.basem_text_deep));
        ictextIconSrc = array.getResourceId(R.styleable.TitleBar_ictext_icon_src, -1);


        //bottomline
        bottomLineColor = array.getColor(R.styleable.TitleBar_bottom_line_color, ContextCompat.getColor(getContext(), R.color.transparent));
        showBottomLine = array.getBoolean(R.styleable.TitleBar_show_bottom_line, false);
        // The array must be recycled after the last read; reading any attribute after recycle is
        // not allowed.
        isNeedAddStatusBarHeight = array.getBoolean(R.styleable.TitleBar_add_status_bar_height, true);

        //回收TypedArray
        array.recycle();
    }

    /**
     * setupTitleView must run before the findViewById calls, because the looked-up views only
     * exist in the inflated layout. initBottomLine must also run before initViewStyle, which
     * styles bottomLine.
     */
    private void initView(Context context) {
        setupTitleView(context);

        // The status bar setup needs a real Activity and the status bar utilities, so it is
        // skipped in the layout editor preview.
        if (!isInEditMode()) {
            initStatusBar(context);
        }

        initBottomLine(context);
        rootRl = findViewById(R.id.rl_root);
        leftTv = findViewById(R.id.tv_title_left);
        rightTv = findViewById(R.id.tv_title_right);
        tvTitle = findViewById(R.id.tv_titlebar_title);
        ivTitlebarIcon = findViewById(R.id.iv_titlebar_icon);

        rlTitlebarTitle = findViewById(R.id.rl_titlebar_title);

        leftTv.setOnClickListener(this);
        rightTv.setOnClickListener(this);

        initViewStyle();

    }

    /**
     * The order matters: setLeftIcon makes the left view visible, setLeftText hides it again when
     * leftText is empty, and the final setLeftVisibility call settles it from showLeft alone. For
     * example, with showLeft true and no left_text, the back arrow still ends visible.
     */
    private void initViewStyle() {
        //背景
        rootRl.setBackgroundResource(backgroundRes);

        //左
        setLeftIcon(backIconSrc);
        setLeftText(leftText);

        //右
        rightTv.setTextColor(ictextTextColor);
        // With no ictext text and ictextIconSrc at -1, setRightIconText returns early without
        // touching the view. The next line then decides visibility from showRight.
        setRightIconText(ictextText, ictextIconSrc < 0 ? null : ContextCompat.getDrawable(getContext(), ictextIconSrc), onRightClickListener);
        setRightVisibility(showRight ? View.VISIBLE : View.GONE);

        //中间
        setTitleText(titleText);
        setTitleTextColor(titleTextColor);
        switch (titleTextStyle) {
            case Typeface.NORMAL:
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case Typeface.BOLD:
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case Typeface.ITALIC:
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                break;
            default:
                break;
        }
        // The pixel unit is required; the default unit of setTextSize is sp, which would scale the
        // value a second time.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

        // bottomLineColor 是颜色值而不是资源id
        bottomLine.setBackgroundColor(bottomLineColor);

        // This replaces the placeholder background that initBottomLine set from a resource.
        setBottomLineVisibility(showBottomLine ? View.VISIBLE : View.GONE);

        setLeftVisibility(showLeft ? View.VISIBLE : View.GONE);
    }


    /**
     * Stores the resource id as well as applying it, so backgroundRes reflects the current
     * background.
     */
    public void setRootBackground(int bgResId) {
        backgroundRes = bgResId;
        rootRl.setBackgroundResource(bgResId);
    }

    public void setLeftBackgroundRes(int bgResId) {
        leftTv.setBackgroundResource(bgResId);
    }


    private void setupTitleView(Context context) {
        // Inflated with a null parent, the root keeps no layout params from XML. When
        // isNeedAddStatusBarHeight is false it gets the FrameLayout defaults, and viewHight is not
        // applied.
        View titleView = View.inflate(context,R.layout.base_module_view_title,null);
        if(isNeedAddStatusBarHeight){
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,(int) viewHight);
            if(!hideTopSpace){
                // Pushes the title below the status bar view that initStatusBar adds at the top of
                // the same frame.
                layoutParams.topMargin = BarUtils.getStatusBarHeight();
            }
            titleView.setLayoutParams(layoutParams);
        }
        addView(titleView);
    }


    private void initBottomLine(Context context) {
        bottomLine = new View(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                ConvertUtils.dp2px(1));
        // Bottom gravity pins the line to the bottom edge of the frame, below the title content.
        params.gravity = Gravity.BOTTOM;
        bottomLine.setLayoutParams(params);
        bottomLine.setBackgroundResource(R.color.basem_line_titlebar_bottom);
        addView(bottomLine);
    }

    /**
     * 状态栏
     */
    private void initStatusBar(Context context) {
        View statusBar = createCustomerStatusBar(context);
        addView(statusBar);
        // Only an Activity can receive the light status bar mode call, so a context that does not
        // wrap one returns early. The zero- or status-height view is still added.
        Activity activity = scanForActivity(context);
        if (activity == null) {
            return;
        }
        // A return value of -1 from setStatusBarLightMode leads to painting the added status view
        // with basem_bg_statusbar; any other result leaves it without a background.
        if (StatusBarUtils.setStatusBarLightMode(activity) == -1) {
            statusBar.setBackgroundColor(ContextCompat.getColor(context, R.color.basem_bg_statusbar));
        }
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it reaches an Activity. It
     * returns null for a null context or for a chain that ends in a non-wrapper context.
     */
    private static Activity scanForActivity(Context cont) {
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (Activity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());
        return null;
    }

    private View createCustomerStatusBar(Context context) {
        View statusView = new View(context);
        // A bar that adds no status bar height gets a zero-height view, hiding none of its title.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                isNeedAddStatusBarHeight ? BarUtils.getStatusBarHeight() : 0);
        statusView.setLayoutParams(params);
        return statusView;
    }

    public void setLeftVisibility(int visibility) {
        leftTv.setVisibility(visibility);
    }

    public void setLeftText(int resId) {
        setLeftText(getContext().getString(resId));
    }

    /**
     * Null or empty text hides the left view, which also hides its back icon; setLeftIcon or
     * setLeftVisibility shows it again.
     */
    public void setLeftText(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            leftTv.setVisibility(GONE);
        } else {
            leftTv.setVisibility(VISIBLE);
        }
        leftTv.setText(text);
    }

    public void setBackIconVisibility(int vis) {
        leftTv.setVisibility(vis);
    }

    public void setBackIcon() {
        setLeftIcon(0);
    }

    /**
     * Zero or negative falls back to R.drawable.ic_back, whose generated id is positive, so the
     * recursion stops after one step. setBackIcon relies on this by passing 0.
     */
    public void setLeftIcon(int resId) {
        if (resId <= 0) {
            setLeftIcon(R.drawable.ic_back);
        } else {
            setLeftIcon(AppCompatResources.getDrawable(getContext(), resId));
        }
    }

    /**
     * Always makes the left view visible; a null drawable leaves any icon already set in place.
     */
    public void setLeftIcon(Drawable drawable) {
        leftTv.setVisibility(VISIBLE);
        if (drawable != null) {
            //这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            leftTv.setCompoundDrawables(drawable, null, null, null);
        }
    }

    public void setOnLeftClickListener(OnLeftClickListener clickListener) {
        onLeftClickListener = clickListener;
    }


    /*-----------------------------------------右侧按钮-------------------------------------------*/
    public void setRightVisibility(int visibility) {
        rightTv.setVisibility(visibility);
    }

    public void setRightText(int resId) {
        setRightText(getContext().getString(resId));
    }

    /**
     * Empty text hides the whole right view, so an icon-only right button should use
     * setRightIconOnly instead.
     */
    public void setRightText(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            rightTv.setVisibility(GONE);
        } else {
            rightTv.setVisibility(VISIBLE);
        }
        rightTv.setText(text);
    }

    public void setRightTextColor(int color) {
        rightTv.setTextColor(color);
    }

    public void setRightIcon(int resId) {
        setRightIcon(AppCompatResources.getDrawable(getContext(), resId));
    }

    /**
     * Keeps the current right text: with no text the icon is drawn alone at the left. Otherwise
     * setRightIconText reapplies the same text with the new icon and a null listener, which leaves
     * the stored listener unchanged.
     */
    public void setRightIcon(Drawable drawable) {
        if (TextUtils.isEmpty(rightTv.getText().toString())) {
            setRightIconOnly(null, drawable);
        } else {
            setRightIconText(rightTv.getText().toString(), drawable, null);
        }
    }

    /**
     * A non-null top drawable wins and is drawn above the text; otherwise left is drawn at the
     * start. When both are null the existing drawables stay, but the view is still made visible.
     */
    private void setRightIconOnly(Drawable top, Drawable left) {
        if (top != null) {
            //这一步必须要做,否则不会显示.
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            rightTv.setCompoundDrawables(null, top, null, null);
        } else if (left != null) {
            //设置到文字左侧
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
            rightTv.setCompoundDrawables(left, null, null, null);
        }
        rightTv.setVisibility(VISIBLE);
    }

    /**
     * Clears all compound drawables, so any earlier icon is removed along with the text change.
     */
    public void setRightTextOnly(String text) {
        rightTv.setText(text);
        rightTv.setCompoundDrawables(null, null, null, null);
        rightTv.setVisibility(VISIBLE);
    }

    /**
     * Clears the text first, so the drawable from DrawableUtils.getTextDrawable is the only
     * content.
     */
    public void setRightIconOnly(int iconRid) {
        rightTv.setText("");
        rightTv.setCompoundDrawables(DrawableUtils.getTextDrawable(getContext(), iconRid), null, null, null);
        rightTv.setVisibility(VISIBLE);
    }

    public TextView setRightIconText(@StringRes int textRid, @DrawableRes int iconRid, OnRightClickListener clickListener) {
        return setRightIconText(getContext().getString(textRid), ContextCompat.getDrawable(getContext(), iconRid), clickListener);
    }

    /**
     * Same flow as setRightIconText, except the drawable goes above the text. Passing neither text
     * nor drawable changes nothing, not even the listener.
     */
    public TextView setRightTopIconText(String rightText, Drawable drawable, OnRightClickListener clickListener) {
        if (TextUtils.isEmpty(rightText) && drawable == null) {
            return rightTv;
        }

        if (clickListener != null) {
            onRightClickListener = clickListener;
        }

        if (TextUtils.isEmpty(rightText)) {
            //说明右边只有图片
            setRightIconOnly(drawable, null);
            return rightTv;
        }

        //设置文字
        setRightText(rightText);
        //设置图片到上方
        setRightIconOnly(drawable, null);

        return rightTv;
    }


    /**
     * Passing neither text nor drawable returns at once. Text set through setRightText makes the
     * view visible before the icon is attached at the start of the text.
     */
    public TextView setRightIconText(String rightText, Drawable drawable, OnRightClickListener clickListener) {
        if (TextUtils.isEmpty(rightText) && drawable == null) {
            return rightTv;
        }

        if (clickListener != null) {
            onRightClickListener = clickListener;
        }

        if (TextUtils.isEmpty(rightText)) {
            //说明右边只有图片
            setRightIconOnly(null, drawable);
            return rightTv;
        }

        //设置文字
        setRightText(rightText);
        //设置图片到文字左侧
        setRightIconOnly(null, drawable);

        return rightTv;
    }

    public void setOnRightClickListener(OnRightClickListener clickListener) {
        onRightClickListener = clickListener;
    }

    public String getRightText() {
        return rightTv.getText().toString();
    }

    /*-----------------------------------------右侧按钮-------------------------------------------*/
    public void setTitleText(int resId) {
        setTitleText(getContext().getString(resId));
    }

    /**
     * The title container is hidden together with the title, so an empty title collapses the whole
     * centre area.
     */
    public void setTitleText(String text) {
        if (TextUtils.isEmpty(text)) {
            tvTitle.setVisibility(GONE);
            rlTitlebarTitle.setVisibility(GONE);
        } else {
            tvTitle.setVisibility(VISIBLE);
            rlTitlebarTitle.setVisibility(VISIBLE);
        }
        tvTitle.setText(text);
    }

    /**
     * Unlike the String overload, this always shows the title, even for empty spanned text.
     */
    public void setTitleText(Spanned spannable) {
        tvTitle.setVisibility(VISIBLE);
        rlTitlebarTitle.setVisibility(VISIBLE);
        tvTitle.setText(spannable);
    }

    public void setTitleTextColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setCenterIndicator(@DrawableRes int resId) {
        ivTitlebarIcon.setVisibility(VISIBLE);
        ivTitlebarIcon.setImageResource(resId);
    }

    public void setBottomLineVisibility(int vis) {
        bottomLine.setVisibility(vis);
    }

    /**
     * Takes a colour resource id, unlike bottomLineColor, which initViewStyle applies as a colour
     * int.
     */
    public void setBottomLineColor(int res) {
        bottomLine.setBackgroundResource(res);
    }

    @Override
    public void onClick(View v) {
        if (debounceCheck == null) {
            debounceCheck = new DebounceCheck();
        }
        // A tap that isShake rejects is dropped for both sides, and no listener runs.
        if (debounceCheck.isShake()) {
            return;
        }
        // Clicks are routed by view id, since this one listener is registered on both the left and
        // right views.
        if (v.getId() == R.id.tv_title_left) {
            if (onLeftClickListener != null) {
                onLeftClickListener.onClick();
            }
        } else if (v.getId() == R.id.tv_title_right) {
            if (onRightClickListener != null) {
                onRightClickListener.onClick();
            }
        }

    }

}
