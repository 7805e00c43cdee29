/*
 * Bottom popup for picking a date and time with a row of WheelTime wheels, returning the choice
 * through OnTimeSelectListener. Settings are gathered on a Builder, either directly or through the
 * companion build lambda, and the constructor copies every one into the popup's own fields. When
 * XPopup calls onCreate, initView finds the views, styles the buttons and title, creates the
 * WheelTime, applies any year or date range, then sets the first shown time. Submit reads the
 * wheels' text, parses it to a Date and passes it to the listener before the popup closes.
 */
package com.zaltavik.widget.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zaltavik.R
import com.bigkoo.pickerview.lib.WheelView
import com.bigkoo.pickerview.view.WheelTime
import com.lxj.xpopup.core.BottomPopupView
import com.sunyuan.debounce.lib.DebounceCheck

import java.text.ParseException
import java.util.Calendar
import java.util.Date

//时间选择器
class TimePickPopup(context: Context, builder: Builder) : BottomPopupView(context) {
    /**
     * Fallback colours used when a colour field below is left at 0: the first serves the submit
     * and cancel text, the last the title.
     */
    private var pickerview_timebtn_nor = -0xfa8201
    private var pickerview_timebtn_pre = -0x3d250b
    private var pickerview_bg_topbar = -0xa0a0b
    private var pickerview_topbar_title = Color.BLACK

    /**
     * Wheel background used when colorBackgroundWheel is 0.
     */
    private var bgColor_default = Color.WHITE

    /**
     * Six flags, all true by default, passed unchanged to WheelTime as its display type.
     */
    var type = booleanArrayOf(
        true, true, true, true, true,
        true
    ) //显示类型，默认全部显示
    var gravity = Gravity.CENTER //内容显示位置
    var sizeSubmitCancel= 17 //确定取消按钮大小
    var sizeTitle = 18//标题文字大小
    var sizeContent = 18//内容文字大小
    var isCenterLabel =true //是否只显示中间选中项的label文字，比如只显示年的单位，月、日的单位等
    var lineSpacingMultiplier = 1.6f
    /**
     * Copied from the builder, whose constructor takes a non-null listener.
     */
    private var timeSelectListener: OnTimeSelectListener? = null

    var strSubmit: String? = null
    var strCancel: String? = null
    var strTitle: String? = null
    /**
     * For the submit, cancel, title and wheel background colours, 0 means unset and initView swaps
     * in the defaults above.
     */
    var colorSubmit = 0
    var colorCancel = 0
    var colorTitle = 0
    var colorBackgroundWheel = 0
    var colorBackgroundTitle = 0
    /**
     * 0 means no year range; initView applies the pair only when both are non-zero and startYear
     * <= endYear.
     */
    var startYear = 0
    var endYear = 0
    /**
     * date is where the wheels start and may be replaced by setRangDate before setTime reads it.
     */
    var startDate: Calendar? = null
    var endDate: Calendar? = null
    var date: Calendar? = null
    var cyclic = false
    var label_year: String? = null
    var label_month: String? = null
    var label_day: String? = null
    var label_hours: String? = null
    var label_mins: String? = null
    var label_seconds: String? = null
    var textColorCenter = 0
    var textColorOut = 0
    var dividerColor = 0
    var dividerType: WheelView.DividerType? = null
    var backgroundId = 0
    var drawableCancel: Drawable? = null

    //自定义控件
    private lateinit var wheelTime: WheelTime

    /**
     * Plain field copy from the builder; later changes to the builder do not reach an already
     * built popup.
     */
    init {
        timeSelectListener = builder.timeSelectListener
        this.gravity = builder.gravity
        this.type = builder.type
        this.strSubmit = builder.strSubmit
        this.strCancel = builder.strCancel
        this.strTitle = builder.strTitle
        this.colorSubmit = builder.colorSubmit
        this.colorCancel = builder.colorCancel
        this.colorTitle = builder.colorTitle
        this.colorBackgroundWheel = builder.colorBackgroundWheel
        this.colorBackgroundTitle = builder.colorBackgroundTitle
        this.sizeSubmitCancel = builder.sizeSubmitCancel
        this.sizeTitle = builder.sizeTitle
        this.sizeContent = builder.sizeContent
        this.startYear = builder.startYear
        this.endYear = builder.endYear
        this.startDate = builder.startDate
        this.endDate = builder.endDate
        this.date = builder.date
        this.cyclic = builder.cyclic
        this.isCenterLabel = builder.isCenterLabel
        this.label_year = builder.label_year
        this.label_month = builder.label_month
        this.label_day = builder.label_day
        this.label_hours = builder.label_hours
        this.label_mins = builder.label_mins
        this.label_seconds = builder.label_seconds
        this.textColorCenter = builder.textColorCenter
        this.textColorOut = builder.textColorOut
        this.dividerColor = builder.dividerColor
        this.lineSpacingMultiplier = builder.lineSpacingMultiplier
        this.dividerType = builder.dividerType
        this.backgroundId = builder.backgroundId
        this.drawableCancel = builder.drawableCancel
    }

    /**
     * The layout must hold the ids tvTitle, btnSubmit, btnCancel, ivCancel and timepicker that
     * initView looks up.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.base_module_pickerview_time
    }

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate so the views from the layout id above can be found.
        initView(context)
    }

    private fun initView(context: Context) {
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        val btnSubmit = findViewById<Button>(R.id.btnSubmit)
        val btnCancel = findViewById<Button>(R.id.btnCancel)
        val ivCancel = findViewById<ImageView>(R.id.ivCancel)
        //确定按钮
        btnSubmit.setOnClickListener { _ ->
            if (DebounceCheck.DEBOUNCE_CHECK_INSTANCE.isShake()) {
                return@setOnClickListener
            }
            // The listener is called before dismiss, while the wheels still hold the chosen time.
            returnData()
            dismiss()
        }
        btnSubmit.text = if (TextUtils.isEmpty(strSubmit)) context.resources.getString(R.string.pickerview_submit) else strSubmit
        btnSubmit.setTextColor(if (colorSubmit == 0) pickerview_timebtn_nor else colorSubmit)
        btnSubmit.setTextSize(sizeSubmitCancel.toFloat())

        //取消按钮
        btnCancel.setOnClickListener {
            // Same debounce gate as submit, so a quick second tap is ignored.
            if (DebounceCheck.DEBOUNCE_CHECK_INSTANCE.isShake()) {
                return@setOnClickListener
            }
            dismiss()
        }
        // 如果有自定义的取消按钮，则显示自定义按钮
        if (drawableCancel != null) {
            // With a custom drawable, the cancel button keeps its click listener but gets no text,
            // colour or size.
            ivCancel.setImageDrawable(drawableCancel)
        } else {
            btnCancel.text = if (TextUtils.isEmpty(strCancel)) context.resources.getString(R.string.pickerview_cancel) else strCancel
            btnCancel.setTextColor(if (colorCancel == 0) pickerview_timebtn_nor else colorCancel)
            btnCancel.setTextSize(sizeSubmitCancel.toFloat())
        }
        //顶部标题
        tvTitle.text = if (TextUtils.isEmpty(strTitle)) "" else strTitle
        tvTitle.setTextColor(if (colorTitle == 0) pickerview_topbar_title else colorTitle)
        tvTitle.setTextSize(sizeTitle.toFloat())

        //时间转轮
        val timePickerView = findViewById<LinearLayout>(R.id.timepicker)
        timePickerView.setBackgroundColor(if (colorBackgroundWheel == 0) bgColor_default else colorBackgroundWheel)
        wheelTime = WheelTime(timePickerView, type, gravity, sizeContent)
        // For example 2000 to 2030 is applied, but 2030 to 2000, or either year left at 0, is
        // skipped and the wheels keep their own year range.
        if (startYear != 0 && endYear != 0 && startYear <= endYear) {
            setRange()
        }
        //若手动设置了时间范围限制
        if (startDate != null && endDate != null) {
            // A start later than the end drops both dates: no range is set and date is not
            // adjusted.
            if (startDate!!.timeInMillis <= endDate!!.timeInMillis) {
                setRangDate()
            }
        } else if (startDate != null && endDate == null) {
            setRangDate()
        } else if (startDate == null && endDate != null) {
            setRangDate()
        }
        // Called after the range steps, because setRangDate can move date to a range bound.
        setTime()
        wheelTime.setLabels(label_year, label_month, label_day, label_hours, label_mins, label_seconds)
        wheelTime.setCyclic(cyclic)
        wheelTime.setDividerColor(dividerColor)
        wheelTime.setDividerType(dividerType)
        wheelTime.setLineSpacingMultiplier(lineSpacingMultiplier)
        wheelTime.setTextColorOut(textColorOut)
        wheelTime.setTextColorCenter(textColorCenter)
        wheelTime.isCenterLabel(isCenterLabel)

    }

    // 返回选中的时间给回调
    private fun returnData() {
        // If parsing fails, the stack trace is printed, the listener is not called, and the submit
        // handler still dismisses the popup.
        if (timeSelectListener != null) {
            try {
                // The wheels' text goes through WheelTime.dateFormat, so any mismatch with that
                // format ends in the catch below.
                val date = WheelTime.dateFormat.parse(wheelTime.time)
                timeSelectListener!!.onTimeSelect(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

        }
    }
    /**
     * 设置可以选中的年份范围
     */
    private fun setRange() {
        // Only reached when both years are non-zero and in order.
        wheelTime.setStartYear(startYear)
        wheelTime.setEndYear(endYear)
    }
    /**
     * Hands the range to WheelTime, then moves the start time to a range bound when needed.
     */
    private fun setRangDate() {
        wheelTime.setRangDate(startDate, endDate)
        if (startDate != null && endDate != null) {
            //鉴于已经判断过开始时间是否大于结束日期，此处只需要判断默认定位时间是否在起始时间之间
            if (date == null || date!!.timeInMillis < startDate!!.timeInMillis || date!!.timeInMillis > endDate!!.timeInMillis) {
                // For example, with a range from January 1 to December 31 of one year and a date
                // in the following March, the wheels start at January 1; an in-range date stays as
                // given.
                date = startDate
            }
        } else if (startDate != null) {
            // With only a start bound, any given date is replaced by startDate, even a later one.
            date = startDate
        } else if (endDate != null) {
            // With only an end bound, the wheels always start at endDate.
            date = endDate
        }
    }
    /**
     * Splits the start time into six fields for WheelTime.setPicker, using the current time when
     * date is still null.
     */
    private fun setTime() {
        val year: Int
        val month: Int
        val day: Int
        val hours: Int
        val minute: Int
        val seconds: Int
        val calendar = Calendar.getInstance()

        if (date == null) {
            calendar.timeInMillis = System.currentTimeMillis()
            year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH counts from 0, so March is passed as 2, with no shift here.
            month = calendar.get(Calendar.MONTH)
            day = calendar.get(Calendar.DAY_OF_MONTH)
            hours = calendar.get(Calendar.HOUR_OF_DAY)
            minute = calendar.get(Calendar.MINUTE)
            seconds = calendar.get(Calendar.SECOND)
        } else {
            year = date!!.get(Calendar.YEAR)
            month = date!!.get(Calendar.MONTH)
            day = date!!.get(Calendar.DAY_OF_MONTH)
            hours = date!!.get(Calendar.HOUR_OF_DAY)
            minute = date!!.get(Calendar.MINUTE)
            seconds = date!!.get(Calendar.SECOND)
        }
        // Called before the labels, cyclic flag and styles are applied to wheelTime in initView.
        wheelTime.setPicker(year, month, day, hours, minute, seconds)
    }

    /**
     * Receives the parsed Date after the user taps submit.
     */
    interface OnTimeSelectListener {
        fun onTimeSelect(date: Date)
    }

    //构造类
    class Builder(
        val context: Context,//上下文
        val timeSelectListener: OnTimeSelectListener//回调接口
    ) {
        //默认参数
        var gravity = Gravity.CENTER
        /**
         * Defaults match the popup's own field defaults, so unset builder values leave the popup
         * as it would be without them.
         */
        var type = booleanArrayOf(
            true, true, true, true, true,
            true
        ) //显示类型
        var sizeSubmitCancel = 17
        var sizeTitle = 18
        var sizeContent = 18
        var isCenterLabel =true

        var strSubmit: String? = null
        var strCancel: String? = null
        var strTitle: String? = null
        var colorSubmit: Int = 0
        var colorCancel: Int = 0
        var colorTitle: Int = 0
        var colorBackgroundWheel: Int = 0
        var colorBackgroundTitle: Int = 0
        var startYear: Int = 0
        var endYear: Int = 0
        var startDate: Calendar? = null
        var endDate: Calendar? = null
        var date: Calendar? = null
        var cyclic: Boolean = false
        var label_year: String? = null
        var label_month: String? = null
        var label_day: String? = null
        var label_hours: String? = null
        var label_mins: String? = null
        var label_seconds: String? = null
        var textColorCenter: Int = 0
        var textColorOut: Int = 0
        var dividerColor: Int = 0
        var lineSpacingMultiplier = 1.6f

        // 其它零散属性
        var dividerType: WheelView.DividerType? = null
        var backgroundId: Int = 0
        var drawableCancel: Drawable? = null

        /**
         * Each call makes a new popup from the builder's values at that moment.
         */
        fun build(): TimePickPopup {
            return TimePickPopup(context, this)
        }

    }

    companion object {
        /**
         * Creates a builder, runs the lambda on it to set fields, for example strTitle and cyclic
         * = true, and then builds the popup.
         */
        fun build(context: Context, timeSelectListener: OnTimeSelectListener, options: Builder.() -> Unit): TimePickPopup {
            val tempBuilder = Builder(context, timeSelectListener)
            options.invoke(tempBuilder)
            return tempBuilder.build()
        }

    }

}
