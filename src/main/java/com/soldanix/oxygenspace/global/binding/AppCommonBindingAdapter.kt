/*
 * Binding adapters that data-binding layouts call through custom XML attributes to set up images,
 * avatars, compound drawables, title bars, toolbars, tab layouts, scroll-driven elevation, input
 * length limits and required-field labels. Every adapter is a static method on one object, so the
 * generated binding code calls it directly and no state is kept between calls. Several adapters
 * look views up from the root view or from the current top activity, so they only work once the
 * view is attached to a layout that contains those ids.
 */
package com.soldanix.oxygenspace.global.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zaltavik.contextprovider.HRouterContextProvider
import com.zaltavik.utils.ActivityUtils
import com.zaltavik.utils.BarUtils
import com.zaltavik.utils.ConvertUtils
import com.zaltavik.utils.GlideImageUtils
import com.zaltavik.utils.InputUtils
import com.zaltavik.utils.SpannableStringUtils
import com.zaltavik.utils.StringUtils
import com.zaltavik.utils.Utils
import com.zaltavik.widget.PersonalItemView
import com.zaltavik.widget.TitleBar
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.SlidingScaleTabLayout
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.sunyuan.debounce.lib.DebounceCheck
import com.soldanix.app.kpi.lite.global.ext.getColor
import com.soldanix.app.kpi.lite.global.ext.getDp
import com.soldanix.app.kpi.lite.global.ext.getDrawable
import com.soldanix.app.kpi.lite.global.ext.getSp
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.global.utils.DrawableUtils
import com.soldanix.oxygenspace.widget.TextDrawable

object AppCommonBindingAdapter {

    /**
     * 加载头像
     * headUrl -> 头像url  fontSize -> 单位sp textWidth -> 单位dp  textHeight -> 单位dp  backColor -> 默认背景颜色
     */
    @JvmStatic
    @BindingAdapter(
        value = ["headUrl", "userName", "fontSize", "textWidth", "textHeight", "backColor"],
        requireAll = false
    )
    /**
     * Decides the avatar in two stages: a round text drawable is built first, and only when
     * userName, fontSize, textWidth and textHeight are all bound; the url then picks between a
     * Glide load and a direct drawable.
     */
    fun loadHead(
        view: ImageView,
        url: String?,
        userName: String?,
        fontSize: Float?,
        textWidth: Float?,
        textHeight: Float?,
        backColor: Int?
    ) {
        var defaultDrawable: Drawable? = null
        if (fontSize != null && textWidth != null && textHeight != null && userName != null) {
            var showName: String = userName
            // Only the first character is drawn; for "Alice" the badge shows "A", and an empty
            // name leaves an empty label.
            if (showName.isNotEmpty())
                showName = showName.substring(0, 1)
            // backColor is used only when userName is empty; any non-empty name always gets the
            // default blue, so a bound backColor is ignored for "Alice".
            val targetBackColor: Int = if (StringUtils.isEmpty(userName)) {
                backColor ?: getColor(R.color.color_3D7EFF)
            } else {
                getColor(R.color.color_3D7EFF)
            }
            // fontSize is converted from sp and the size from dp, so fontSize 14 with width and
            // height 40 gives a 40x40 dp circle with 14 sp text.
            defaultDrawable = TextDrawable.builder()
                .beginConfig()
                .fontSize(getSp(fontSize))
                .width(getDp(textWidth))
                .height(getDp(textHeight))
                .endConfig().buildRound(showName, targetBackColor)
        }
        // With a url, the text badge or default_head_img is the Glide placeholder; without one,
        // the badge or default_head_iv is shown directly.
        if(!StringUtils.isEmpty(url)){
            val defaultImageDrawable = defaultDrawable ?: getDrawable(R.drawable.default_head_img)
            defaultImageDrawable?.let {
                // Both `!!` throw if the context provider returns null; the url is non-null here
                // because the emptiness check passed.
                GlideImageUtils.load(HRouterContextProvider.getContext()!!, url!!, it, view)
            }
        }else{
            view.setImageDrawable(defaultDrawable ?: getDrawable(R.drawable.default_head_iv))
        }
    }

    /**
     * 加载图片
     */
    @JvmStatic
    @BindingAdapter(value = ["url", "placeResId", "src"], requireAll = false)
    fun loadImage(view: ImageView, url: String?, placeResDrawable: Drawable?, srcDrawable: Drawable?) {
        // src wins over url; when neither is bound the ImageView is left untouched.
        when {
            srcDrawable != null -> {
                view.setImageDrawable(srcDrawable)
            }
            url != null -> {
                if (placeResDrawable != null) {
                    // With a placeholder, a missing context silently skips the load, while the
                    // branch without a placeholder throws in that case.
                    HRouterContextProvider.getContext()?.let {
                        GlideImageUtils.load(it,url,placeResDrawable, view)
                    }
                } else {
                    GlideImageUtils.load(HRouterContextProvider.getContext()!!, url, view)
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["drawableLeft", "drawableRight", "drawablePadding"], requireAll = false)
    fun setTextViewDrawable(view: TextView, iconLeft: Int, iconRight: Int, padding: Int) {
        if (padding > 0)
            view.compoundDrawablePadding = ConvertUtils.dp2px(padding.toFloat())
        var dl: Drawable? = null
        var dr: Drawable? = null
        if (iconLeft > 0) {
            dl = ContextCompat.getDrawable(Utils.getApp(), iconLeft)
            // setCompoundDrawables uses the bounds as given, so each drawable is sized to its own
            // minimum width and height first.
            dl?.setBounds(0, 0, dl.minimumWidth, dl.minimumHeight)
        }
        if (iconRight > 0) {
            dr = ContextCompat.getDrawable(Utils.getApp(), iconRight)
            dr?.setBounds(0, 0, dr.minimumWidth, dr.minimumHeight)
        }
        // The top and bottom drawables are always cleared, even if they were set elsewhere.
        view.setCompoundDrawables(dl, null, dr, null)
    }

    @JvmStatic
    @BindingAdapter(value = ["drawableLeft", "drawableRight", "drawablePadding"], requireAll = false)
    fun setTextViewDrawable(view: TextView, iconLeft: Drawable?, iconRight: Drawable?, padding: Int) {
        if (padding > 0)
            view.compoundDrawablePadding = ConvertUtils.dp2px(padding.toFloat())
        iconLeft?.setBounds(0, 0, iconLeft.minimumWidth, iconLeft.minimumHeight)
        iconRight?.setBounds(0, 0, iconRight.minimumWidth, iconRight.minimumHeight)
        view.setCompoundDrawables(iconLeft, null, iconRight, null)
    }

    @JvmStatic
    @BindingAdapter("placeholderId", "placeholderValue")
    fun getStringByPlaceholder(view: TextView, placeholderId: Int, placeholderValue: Any?) {
        // A null placeholderValue sets the text to null, which clears it; otherwise the string
        // resource is formatted with that value.
        view.text = placeholderValue?.let {
            getString(placeholderId, placeholderValue)
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = ["titleStr", "rightIcon", "rightTextStr", "rightTextSize", "rightTextColor"],
        requireAll = false
    )
    fun setTitleData(view: TitleBar, titleStr: String?, rightIcon: Int?, rightTextStr: String?, rightTextSize: Int?,rightTextColor: Int?) {
        titleStr?.let { view.setTitleText(it) }
        rightIcon?.let { view.setRightIcon(it) }
        rightIcon?.let { view.setRightIcon(it) }
        rightTextStr?.let { view.setRightText(it) }
        rightTextColor?.let { view.setRightTextColor(it) }
        // The text size is applied to the view returned by setRightIconText, and only when both
        // the size and the text are bound; TextView.textSize is in sp.
        if(rightTextSize != null && rightTextStr != null) view.setRightIconText(rightTextStr,null,null).textSize = rightTextSize.toFloat()
    }

    @JvmStatic
    @BindingAdapter("addStatusBarHeight")
    fun addStatusBarHeight(viewGroup: ViewGroup, isAdd: Boolean) {
        if (isAdd) {
            // All four paddings are replaced, so any left, right or bottom padding from the layout
            // is reset to 0.
            viewGroup.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["tabEntities", "fragments", "tabIndex"], requireAll = false)
    fun setTabData(
        view: CommonTabLayout,
        tabEntities: ArrayList<CustomTabEntity>,
        fragments: ArrayList<Fragment>,
        tabIndex: Int = 0
    ) {
        // The fl_content container must be in the same view hierarchy, and the top activity must
        // be a FragmentActivity, or the cast throws.
        val flContent = view.rootView.findViewById<ViewGroup>(R.id.fl_content)
        // The container is emptied before the layout attaches the fragments into R.id.fl_content,
        // so a rebind does not stack views.
        flContent.removeAllViews()
        view.setTabData(
            tabEntities,
            ActivityUtils.getTopActivity() as FragmentActivity,
            R.id.fl_content,
            fragments
        )
        // The tab is selected only after setTabData, so its fragment already exists when it is
        // shown.
        view.currentTab = tabIndex
    }

    @JvmStatic
    @BindingAdapter(value = ["fragments", "titles"], requireAll = false)
    fun setTabData(view: SlidingTabLayout, fragments: ArrayList<Fragment>, titles: Array<String>) {
    }

    @JvmStatic
    @BindingAdapter("fragments", "titles")
    fun setTabData(
        view: SlidingScaleTabLayout,
        fragments: ArrayList<Fragment>,
        titles: Array<String>
    ) {
    }

    @JvmStatic
    @BindingAdapter(
        value = ["addStatusBarHeight", "isCloseActivity", "toolbarTitle"],
        requireAll = false
    )
    fun setToolBar(
        toolbar: Toolbar,
        isAddStatusBarHeight: Boolean,
        isCloseActivity: Boolean,
        title: String?
    ) {
        if (isAddStatusBarHeight) {
            // post defers the work until layout has run; otherwise toolbar.height would still be
            // 0.
            toolbar.post {
                // The cast requires the toolbar's parent to be a CollapsingToolbarLayout. A 56 px
                // toolbar under a 24 px status bar becomes 80 px tall, with 24 px of top padding.
                val layoutParams = toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
                layoutParams.height = BarUtils.getStatusBarHeight() + toolbar.height
                toolbar.layoutParams = layoutParams
                toolbar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
            }
        }
        if (isCloseActivity) {
            toolbar.setNavigationOnClickListener {
                // Taps that the debounce check flags as too rapid are dropped, so a double tap
                // cannot finish two activities.
                if (DebounceCheck.DEBOUNCE_CHECK_INSTANCE.isShake()) return@setNavigationOnClickListener
                // Finishes whichever activity ActivityUtils reports as top, not one resolved from
                // the toolbar's own context.
                ActivityUtils.getTopActivity().finish()
            }
        }
        title?.let {
            toolbar.title = it
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = ["associateId", "elevationDp"],
        requireAll = false
    )
    /**
     * associateId is looked up from the root view; if it is not found, no listener is added. Only
     * NestedScrollView and RecyclerView are handled.
     */
    fun setNsAssociateViewElevation(view: View, associateId: Int, elevationDp: Float = 2F) {
        val associateView = view.rootView.findViewById<View>(associateId)
        associateView?.apply {
            if (view is NestedScrollView) {
                // Elevation is 0 at scrollY 0 and elevationDp, converted to pixels, for any other
                // offset.
                view.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    if (scrollY == 0) {
                        associateView.elevation = getDp(0f).toFloat()
                    } else {
                        associateView.elevation = getDp(elevationDp).toFloat()
                    }
                }
            } else if (view is RecyclerView) {
                view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // canScrollVertically(-1) is false only at the top of the list, so the
                        // shadow appears as soon as the list scrolls down.
                        if (!view.canScrollVertically(-1)) {
                            associateView.elevation = getDp(0f).toFloat()
                        } else {
                            associateView.elevation = getDp(elevationDp).toFloat()
                        }
                    }
                })
            }
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = ["maxSize"],
        requireAll = false
    )
    fun setEditTextMaxSize(view: EditText, maxSize: Int) {
        // Replaces every existing input filter on the EditText with the one for maxSize.
        view.filters = InputUtils.getInputFilter(maxSize)
    }

    @JvmStatic
    @BindingAdapter(value = ["data", "headImage"], requireAll = false)
    fun setPersonalItemViewData(view: PersonalItemView, data: String?, headImage: String?) {
        // Each value is applied only when bound, so a null value keeps what the view already
        // shows.
        headImage?.let { view.setHeadImage(it) }
        data?.let { view.setData(it) }
    }

    @JvmStatic
    @BindingAdapter("tintColor", "iconDrawable")
    fun setTextViewRightIconTint(view: TextView, tintColor: Int, iconDrawable: Drawable) {
        // Places the tinted icon at the end and clears the other three compound drawables; if the
        // tint returns null, the view is left unchanged.
        val changedClientIcon = DrawableUtils.changeIconColor(iconDrawable, tintColor)
        changedClientIcon?.let {
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            view.setCompoundDrawables(null, null, it, null)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["isRequired", "textContent"], requireAll = false)
    fun setTextViewRequiredType(view: TextView, isRequired: Boolean, content: String) {
        // For content "Name" the text becomes "* Name" followed by an appended "*", and the color
        // call comes after that append.
        if (isRequired) {
            val ssb = SpannableStringUtils.getBuilder(
                "* $content"
            )
                .append("*")
                .setForegroundColor(
                    getColor(R.color.color_DC2F2F)
                )
                .create()
            view.text = ssb
        } else {
            view.text = content
        }
    }



}
