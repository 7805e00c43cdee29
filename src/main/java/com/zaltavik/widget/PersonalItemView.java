/*
 * Builds one row of a settings or profile style list: a title above or beside the value, a value
 * text or round avatar, an optional detail icon and a divider line. Constructors call init, which
 * sets code defaults, overwrites them from XML attributes when present, then inflates the row
 * layout and applies every field to its child views, so fields must be final before initView runs.
 * The public setters later update both the cached field and the matching child view.
 */
package com.zaltavik.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.zaltavik.R;
import com.zaltavik.constant.config.AppConfig;
import com.zaltavik.utils.ConvertUtils;
import com.zaltavik.utils.DrawableUtils;
import com.zaltavik.utils.SpannableStringUtils;
import com.zaltavik.utils.StringUtils;
import com.zaltavik.utils.ViewUtils;
import com.zaltavik.utils.glide.GlideApp;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.imageview.ShapeableImageView;

public class PersonalItemView extends ConstraintLayout {


    private TextView titleTopTv;// 上方显示
    private TextView titleLeftTv;// 左边显示
    /**
     * Points at whichever of the top or left title views updateTitle last made visible; text, size
     * and the red mark always go through it.
     */
    private TextView titleTv;// 标题 (左边)
    private TextView dataTv;// 数据（右边）
    private TextView detailTv;//详情箭头
    private ShapeableImageView portraitRiv;// 头像
    private View bottomLineView;// 底部分割线


    private String title = "";
    private int titleSize;//字体大小
    private int iconSrc;
    private boolean showTopTitle = false;// 顶部显示标题
    /**
     * Only kept true while the title sits on top; initAttrs forces it back to false otherwise.
     */
    private boolean leftSeat = false;//左边显示
    private String data = "";
    private int dataSize;//字体大小
    private int bottomLineColor;
    private int dataTextColor;// 数据颜色
    /**
     * Any value other than 0 or 1, including the XML default of -1, lets leftSeat choose the side.
     */
    private int dataTextGravity;// 数据对其 0右，1左
    private String hintText = "";// 提示文字
    private int lines = 1;// 数据行数
    private boolean bottomLine = false;// 显示底部分割线
    private boolean isPortrait;// 显示头像
    private boolean hasDetail = false;// 显示详情

    private boolean necessary = false;// 是否必选项

    public PersonalItemView(Context context) {
        super(context);
        init(context, null);
    }

    public PersonalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PersonalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    /**
     * A row built from code keeps these defaults, so its divider stays hidden and its title sits
     * on the left because bottomLine and showTopTitle stay false.
     */
    private void init(Context context, AttributeSet attrs) {

        dataTextColor = ContextCompat.getColor(getContext(), R.color.basem_text_deep);
        dataTextGravity = 0;
        iconSrc = R.drawable.icon_arror_right;
        titleSize = ConvertUtils.sp2px(15f);
        dataSize = ConvertUtils.sp2px(15f);

        if (attrs != null) {
            initAttrs(context, attrs);
        }
        initView(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PersonalItemView);

        showTopTitle = ta.getBoolean(R.styleable.PersonalItemView_title_top_show, AppConfig.PERSONALITEMVIEW_TITLE_TOP);
        leftSeat = ta.getBoolean(R.styleable.PersonalItemView_seat_left, AppConfig.PERSONALITEMVIEW_SEAT_LEFT);
        // Example: seat_left true with title_top_show false still gives leftSeat false, so data
        // and avatar keep their right-hand placement.
        if (!showTopTitle) {
            leftSeat = false;
        }

        title = ViewUtils.getViewResValue(context, ta, R.styleable.PersonalItemView_title);
        titleSize = ta.getDimensionPixelSize(R.styleable.PersonalItemView_title_size, ConvertUtils.sp2px(15f));

        data = ViewUtils.getViewResValue(context, ta, R.styleable.PersonalItemView_data);
        dataSize = ta.getDimensionPixelSize(R.styleable.PersonalItemView_data_size, ConvertUtils.sp2px(15f));

        hasDetail = ta.getBoolean(R.styleable.PersonalItemView_hasDetail, false);
        isPortrait = ta.getBoolean(R.styleable.PersonalItemView_isPortrait, false);

        dataTextColor = ta.getColor(R.styleable.PersonalItemView_data_text_color, ContextCompat.getColor(getContext(), R.color.basem_text_deep));
        dataTextGravity = ta.getInteger(R.styleable.PersonalItemView_data_text_gravity, -1);

        hintText = ViewUtils.getViewResValue(context, ta, R.styleable.PersonalItemView_hint_text);
        iconSrc = ta.getResourceId(R.styleable.PersonalItemView_icon_src, R.drawable.icon_arror_right);

        lines = ta.getInt(R.styleable.PersonalItemView_data_line, 1);

        bottomLine = ta.getBoolean(R.styleable.PersonalItemView_bottom_line, true);
        bottomLineColor = ta.getColor(R.styleable.PersonalItemView_bottom_line_bgcolor, ContextCompat.getColor(getContext(), R.color.basem_line_divider));

        necessary = ta.getBoolean(R.styleable.PersonalItemView_necessary, false);

        // The TypedArray comes from a shared pool and must be handed back once every attribute has
        // been read.
        ta.recycle();
    }

    private void initView(Context context) {
        // Inflating with this view as root adds the layout's children to this row; every
        // findViewById below depends on that.
        LayoutInflater.from(context).inflate(R.layout.base_module_view_personal_item, this);
        ConstraintLayout rootCL = findViewById(R.id.cl_root);
        titleLeftTv = findViewById(R.id.tv_title_start);
        titleTopTv = findViewById(R.id.tv_title_top);
        dataTv = findViewById(R.id.tv_data);
        detailTv = findViewById(R.id.tv_detail);
        portraitRiv = findViewById(R.id.riv_avatar);
        bottomLineView = findViewById(R.id.view_line);

        // Passing isInit as true makes updateTitle apply the title even when showTopTitle is
        // already true, which would otherwise return early.
        updateTitle(showTopTitle, true);

        dataTv.setTextColor(dataTextColor);
        dataTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dataSize);
        dataTv.setHint(hintText);
        dataTv.setText(data);
        // One line means single-line mode; for more lines the text wraps up to the limit and ends
        // with an ellipsis when cut.
        dataTv.setSingleLine(lines <= 1);
        if (lines > 1) {
            dataTv.setEllipsize(TextUtils.TruncateAt.END);
        }
        dataTv.setMaxLines(lines);
        // 21 and 19 are Gravity right and left, each combined with vertical centring; a row built
        // in code has gravity 0 and so aligns right.
        switch (dataTextGravity) {
            case 0:
                dataTv.setGravity(21);//强制右对齐
                break;
            case 1:
                dataTv.setGravity(19);//强制左对齐
                break;
            default:
                if (leftSeat) {
                    dataTv.setGravity(19);
                } else {
                    dataTv.setGravity(21);
                }
                break;
        }

        // The icon is set even when the detail view is hidden, so setHasDetail(true) later shows
        // it without reloading.
        detailTv.setCompoundDrawables(null, null, DrawableUtils.getTextDrawable(getContext(), iconSrc), null);
        if (hasDetail) {
            detailTv.setVisibility(VISIBLE);
        } else {
            detailTv.setVisibility(GONE);
        }

        if (isPortrait) {
            if (leftSeat) {
                setPortraitSeat(rootCL);
            }

            portraitRiv.setVisibility(VISIBLE);
            // INVISIBLE rather than GONE keeps the data view's space in the constraint layout, so
            // the avatar and the detail icon stay in place.
            dataTv.setVisibility(INVISIBLE);
        }

        bottomLineView.setBackgroundColor(bottomLineColor);
        bottomLineView.setVisibility(bottomLine ? VISIBLE : GONE);

        setBackgroundColor(Color.WHITE);

    }

    /**
     * Copies the current constraints, pins the avatar's start edge to the parent's start, and
     * writes the set back so the avatar moves to the left side.
     */
    private void setPortraitSeat(ConstraintLayout rootCL) {
        ConstraintSet mConstraintSet = new ConstraintSet();
        mConstraintSet.clone(rootCL);
        mConstraintSet.connect(R.id.riv_avatar, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        mConstraintSet.connect(R.id.riv_avatar, ConstraintSet.END, ConstraintSet.UNSET, ConstraintSet.START);
        mConstraintSet.applyTo(rootCL);
    }

    /**
     * 更新标题位置
     *
     * @param isInit 是否初始化
     */
    public void updateTitle(boolean top, boolean isInit) {
        // Example: updateTitle(true, false) while already on top does nothing; updateTitle(false,
        // false) always rebuilds the left title.
        if (top && showTopTitle && !isInit) {
            return;
        }
        showTopTitle = top;

        if (showTopTitle) {
            titleTv = titleTopTv;
            titleLeftTv.setVisibility(GONE);
        } else {
            titleTv = titleLeftTv;
            titleTopTv.setVisibility(GONE);
        }
        titleTv.setVisibility(VISIBLE);

        // The asterisk is prepended to the title and coloured through the span helper, so the
        // stored title itself never contains it.
        if (necessary) {
            // 选必填项
            titleTv.setText(SpannableStringUtils.getTextSpannables(getContext(), "*" + title, "*",
                    R.color.basem_itemview_necessary, -1, false));
        } else {
            titleTv.setText(title);
        }

        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);

    }


    /**
     * Only the view changes; the hasDetail field keeps its XML value.
     */
    public void setHasDetail(boolean hasDetail) {
        detailTv.setVisibility(hasDetail ? VISIBLE : GONE);
    }

    public String getData() {
        return data;
    }

    /**
     * Switching back to text hides the avatar but keeps its space, undoing the portrait layout
     * from initView.
     */
    public void setData(String data) {
        this.data = data;

        dataTv.setText(data);
        dataTv.setVisibility(VISIBLE);
        portraitRiv.setVisibility(INVISIBLE);
    }

    /**
     * Empty or null titles are ignored; any other title always moves the title to the left
     * position and is then set as plain text.
     */
    public void setTitle(String title) {
        if (StringUtils.isEmpty(title)) {
            return;
        }
        this.title = title;
        updateTitle(false, false);
        titleTv.setText(title);
    }

    public void setHintText(String title) {
        this.hintText = title;
        dataTv.setHint(title);
    }


    public void setDetailIcon(int res) {
        detailTv.setCompoundDrawables(null, null, DrawableUtils.getTextDrawable(getContext(), res), null);
    }

    /**
     * Glide loads the path asynchronously, centre-crops it, falls back to the default head image
     * on error and caches the decoded result on disk.
     */
    public void setHeadImage(String path) {
        GlideApp.with(getContext()).load(path).centerCrop().error(R.drawable.default_head_iv)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(portraitRiv);
        portraitRiv.setVisibility(View.VISIBLE);
    }

    public void setRedMark() {
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_asterisk);
        // setCompoundDrawables draws nothing without bounds, so the asterisk gets its own minimum
        // size; the mark lands on the title view current at call time.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleTv.setCompoundDrawables(drawable, null, null, null);
    }
}
