/*
 * Shows a settings row made of a title, a right-hand text and an optional bottom divider, inflated
 * from layout_item_info and filled from the ItemInfoLayout attributes. The shorter constructors
 * delegate to the three-argument one, which binds the child views, so setRightText works on any
 * constructed instance.
 */
package com.soldanix.oxygenspace.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.soldanix.oxygenspace.R

/**
 *设置项
 */
class SettingItemLayout : FrameLayout {
    private lateinit var tvTitle: TextView
    private lateinit var tvRightTitle: TextView
    private lateinit var viewLine: View

    private var titleStr: String? = null
    private var rightTitleStr: String? = null

    /**
     * Only ever set from getBoolean with a default of false, so after construction it is never
     * null.
     */
    private var isHideLine: Boolean? = null  //是否隐藏底部 线

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.layout_item_info, this)
        tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvRightTitle = findViewById<TextView>(R.id.tvRightTitle)
        viewLine = findViewById<View>(R.id.viewLine)
        // With null attrs every value falls back to its default: both texts are null and show
        // empty, and the divider stays visible.
        var array = context.obtainStyledAttributes(attrs, R.styleable.ItemInfoLayout)
        titleStr = array.getString(R.styleable.ItemInfoLayout_titleText)
        rightTitleStr = array.getString(R.styleable.ItemInfoLayout_rightTitle)
        isHideLine = array.getBoolean(R.styleable.ItemInfoLayout_isHideLine, false)
        // The values are copied into fields first because the TypedArray must not be read after
        // recycle.
        array.recycle()

        tvTitle.text = titleStr
        tvRightTitle.text = rightTitleStr

        if (isHideLine == true) {
            viewLine.visibility = View.GONE
        } else {
            viewLine.visibility = View.VISIBLE
        }
    }

    fun setRightText(text:String){
        tvRightTitle.text = text
    }

}
