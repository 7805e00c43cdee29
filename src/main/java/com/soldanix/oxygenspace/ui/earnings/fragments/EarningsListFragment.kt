/*
 * Shows one period's earnings as a pie chart, with the total in the ring's centre, above a list of
 * revenue items. getData picks the hotel or partner request from the login identity and hands it
 * to the view model. The model's totalEarningsBean LiveData then drives the adapter, the chart
 * slices and the centre text together. Pull-to-refresh, the retry action and CHANGE_IDENTITY
 * events all re-run getData. On the LAST_MONTH page a month picker writes the chosen date into
 * mModel.calendar, rebuilds createTime and the label, then reloads.
 */
package com.soldanix.oxygenspace.ui.earnings.fragments

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.zaltavik.internal.base.BaseLazyFragment
import com.zaltavik.internal.base.state.DataBindingConfig
import com.zaltavik.internal.base.state.Presenter
import com.zaltavik.utils.NumberUtil
import com.zaltavik.utils.SpannableStringUtils
import com.zaltavik.utils.StringUtils
import com.zaltavik.utils.TimeUtils
import com.zaltavik.widget.dialog.TimePickPopup
import com.bigkoo.pickerview.lib.WheelView
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sunyuan.debounce.lib.DebounceCheck
import com.soldanix.app.kpi.lite.global.ext.getColor
import com.soldanix.app.kpi.lite.global.ext.showPop
import com.soldanix.oxygenspace.BR
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.databinding.FragmentEarningsListBinding
import com.soldanix.oxygenspace.entity.Detail
import com.soldanix.oxygenspace.entity.TotalEarningsBean
import com.soldanix.oxygenspace.global.binding.appModel
import com.soldanix.oxygenspace.global.config.AppConstant
import com.soldanix.oxygenspace.global.config.AppConstant.EarningsPageClassify
import com.soldanix.oxygenspace.global.config.EventMsgKey
import com.soldanix.oxygenspace.global.ext.formatPriceSplit
import com.soldanix.oxygenspace.global.utils.ActivitySkipUtils
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class EarningsListFragment(
    type: Int = 0,
    pageClassify: Int = 0
) : BaseLazyFragment<EarningsListModel>(),
    OnChartValueSelectedListener , Presenter {

    // Kept in the arguments, which the system hands back to the fragment it recreates through the
    // no-argument constructor.
    private val pageClassify: Int by lazy { requireArguments().getInt("pageClassify") }

    init {
        // Inside init the name pageClassify is the constructor parameter, not the lazy property,
        // so the value passed in is what gets stored.
        arguments = Bundle().apply { putInt("pageClassify", pageClassify) }
    }

    override fun bindStatusViewId(): Int? {
        return R.id.rl_earnings
    }

    private lateinit var binding: FragmentEarningsListBinding

    private var debounceCheck: DebounceCheck? = null

    /**
     * Binding the fragment as presenter routes layout clicks to onClick. Reading mAdapter here may
     * be the first access that creates the lazy adapter, so arguments must already be set.
     */
    override fun getDataBindingConfig(): DataBindingConfig {

        return DataBindingConfig(R.layout.fragment_earnings_list, mModel, BR.vm)
            .addBindingParam(BR.presenter, this)
            .addBindingParam(BR.adapter, mAdapter)
    }

    override fun initViewModel(): EarningsListModel {
        return getFragmentViewModel(EarningsListModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding must be assigned before initView and addObserver, since both touch views through
        // it.
        binding = getBinding()

        initView()
        addObserver()

        setRetry {
            getData()
        }
    }


    private fun initView() {
        initListVisibility()
        isShowSpecialLoading = true
        // Only the last-month page shows the month label that opens the picker.
        when (pageClassify) {
            EarningsPageClassify.LAST_MONTH -> {
                binding.tvMonth.isVisible = true
            }
            else -> {
                binding.tvMonth.isGone = true
            }
        }

        val ssb = SpannableStringUtils.getBuilder(getString(R.string.tip_earnings))
            .append(getString(R.string.tip_earnings_span))
            .setForegroundColor(getColor(R.color.color_DC2F2F))
            .create()
        binding.tvTip.text = ssb

        // Item taps open the detail list only for IN_7_DAYS, IN_30_DAYS and ACCUMULATE; taps on
        // any other page, such as LAST_MONTH, do nothing. A detached fragment returns early before
        // any navigation.
        mAdapter.setOnItemClickListener { _, _, position ->
            val context = context ?: return@setOnItemClickListener
            when (pageClassify) {
                EarningsPageClassify.IN_7_DAYS, EarningsPageClassify.IN_30_DAYS, EarningsPageClassify.ACCUMULATE -> {
                    ActivitySkipUtils.goEarningsDetailListActivity(
                        mAdapter.getItem(position).id,
                        mModel.createTime.get(),
                        mAdapter.getItem(position).revenueType,
                        mModel.getCycle(pageClassify),
                        context
                    )
                }
                else -> {

                }
            }
        }

        // The chart is set up before updateCreateTime, which writes the chart's centre text, and
        // createTime is set before the first getData.
        initChart()
        if (pageClassify == EarningsPageClassify.LAST_MONTH) {
            updateCreateTime()
        }


        getData()

        // Refresh reloads everything; the spinner is stopped in the data observer or in
        // handleError. Load-more is a no-op.
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {}

        })
    }

    private fun initListVisibility() {
        // Partners see only the chart; the item list is hidden for them and shown for any other
        // identity or when no one is logged in.
        val identityFlag = appModel.getLoginData()?.getCurrentIdentity()== AppConstant.Identity.PARTNER
        if (identityFlag)  {
            binding.rvList.visibility = View.GONE
        }else {
            binding.rvList.visibility = View.VISIBLE
        }
    }


    private val mAdapter: EarningsListAdapter by lazy {
        EarningsListAdapter(pageClassify, null)
    }

    private var tf: Typeface? = null

    /**
     * Builds the two-line centre text: the formatted total, large, bold and black, then the page
     * title, smaller and grey. A null bean or empty totalNum falls back to the zero string, which
     * is what happens when updateCreateTime runs before data arrives. Span offsets follow the
     * appended text. If totalNum has 8 characters, it spans 0–8, the newline sits at 8, and the
     * title spans 9 to 9 plus its length.
     */
    private fun generateCenterSpannableText(): SpannableStringBuilder {
        var totalNum = getString(R.string.zero_de).formatPriceSplit()
        if (!totalEarningsBean?.totalNum.isNullOrEmpty()) {
            totalNum = totalEarningsBean?.totalNum!!.formatPriceSplit()
        }
        val tipStr = mModel.getEarningsTitle(pageClassify)
        val centerText = SpannableStringBuilder()
        centerText.append(totalNum)
        centerText.setSpan(AbsoluteSizeSpan(43), 0, totalNum.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        centerText.setSpan(StyleSpan(Typeface.BOLD), 0, totalNum.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        centerText.setSpan(
            ForegroundColorSpan(getColor(R.color.black)),
            0,
            totalNum.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        centerText.append("\n")
        centerText.append(tipStr)

        centerText.setSpan(
            AbsoluteSizeSpan(38),
            totalNum.length + 1,
            totalNum.length + tipStr.length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        centerText.setSpan(
            ForegroundColorSpan(getColor(R.color.color_999999)),
            totalNum.length + 1,
            totalNum.length + tipStr.length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        return centerText
    }


    /**
     * Hotels request by hotelId and partners by user id. With no login, another identity or a null
     * id, nothing is requested.
     */
    fun getData() {
        val loginUserInfo = appModel.getLoginData()
        if (loginUserInfo != null && loginUserInfo.getCurrentIdentity() == AppConstant.Identity.HOTEL) {
            loginUserInfo.hotelId?.let {
                mModel.getHotelRevenue(it, pageClassify)
            }
        } else if (loginUserInfo != null && loginUserInfo.getCurrentIdentity() == AppConstant.Identity.PARTNER) {
            loginUserInfo.id?.let {
                mModel.getPartnerRevenue(it, pageClassify)
            }
        }


    }

    private var totalEarningsBean: TotalEarningsBean? = null

    private fun addObserver() {
        // Scoped to the fragment's lifecycle rather than the view's, so identity changes are still
        // seen between view recreations.
        LiveEventBus.get(EventMsgKey::class.java).observe(this) {
            // Any event with what == CHANGE_IDENTITY reloads the earnings.
            if (it.what == EventMsgKey.CHANGE_IDENTITY) {
                getData()
            }
        }

        // The bean is stored before generateCenterSpannableText runs, because that method reads
        // the field rather than the emitted value.
        mModel.totalEarningsBean.observe(viewLifecycleOwner) {
            binding.smartRefreshLayout.finishRefresh()
            totalEarningsBean = it

            mAdapter.setNewInstance(it.detail)
            setChartData(it.detail)
            binding.chart.centerText = generateCenterSpannableText()
        }
    }

    override fun onFragmentFirstVisible() {
    }

    override fun handleError() {
        // Stops the refresh spinner on failure, as the data observer would on success.
        binding.smartRefreshLayout.finishRefresh()
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        if (e == null) {
            return
        }
    }


    override fun onNothingSelected() {
    }

    /**
     * 点击事件
     */

    override fun onClick(v: View?) {
        // The debounce checker is created on first click. Any click that DebounceCheck reports as
        // a shake is dropped before reaching the id switch.
        if (null == debounceCheck) {
            debounceCheck = DebounceCheck()
        }
        if (debounceCheck?.isShake == true) {
            return
        }

        when (v?.id) {
            R.id.tv_month -> {
                showTimeSelect()
            }
        }
    }

    fun updateCreateTime() {
        // Calendar.MONTH is zero-based, so March (2) becomes "3". lastMonthStr is built from this
        // unpadded value. Only a one-digit month goes through date_fmt_str before forming
        // createTime as "year-month" and the label.
        var month = (mModel.calendar.get(Calendar.MONTH) + 1).toString()
        val year = mModel.calendar.get(Calendar.YEAR)
        mModel.lastMonthStr = (month + "月收益")
        if (month.length == 1) {
            month = getString(R.string.date_fmt_str, month)
        }
        mModel.createTime.set("$year-$month")
        binding.tvMonth.text = ("$year" + "年" + month + "月")
        binding.chart.centerText = generateCenterSpannableText()
    }

    private fun showTimeSelect() {
        // Only month and year are changed, so the earliest selectable point is January 2022,
        // keeping today's day and time.
        val startCalendar = Calendar.getInstance()
        startCalendar.set(Calendar.MONTH, Calendar.JANUARY)
        startCalendar.set(Calendar.YEAR, 2022)

        val endCalendar = Calendar.getInstance()
        endCalendar.time = Date()
        // The latest selectable month is the one before the current month. The picker opens at the
        // month already in mModel.calendar.
        endCalendar.add(Calendar.MONTH, -1)


        val timeSelectListener: TimePickPopup.OnTimeSelectListener = object : TimePickPopup.OnTimeSelectListener {
            override fun onTimeSelect(date: Date) {
                var tempTime = date
                // one day in milliseconds
                val daySpan = TimeUtils.getTimeSpan(
                    tempTime,
                    Calendar.getInstance().time,
                    86400000
                )
                // When getTimeSpan reports a positive whole-day span between the picked date and
                // now, the current time is used instead of the picked date.
                if (daySpan > 0) {
                    tempTime = Calendar.getInstance().time
                }
                // The calendar must be updated before updateCreateTime, which reads it to rebuild
                // createTime and the month label.
                mModel.calendar.time = tempTime
                updateCreateTime()
                getData()

            }
        }

        val builder = TimePickPopup.Builder(mActivity, timeSelectListener).apply {
            type = booleanArrayOf(true, true, false, false, false, false)
            strTitle = getString(R.string.time_selection)
            sizeTitle = 18
            startDate = startCalendar
            endDate = endCalendar
            date = mModel.calendar
            strCancel = getString(R.string.cancel)
            strSubmit = getString(R.string.sure)
            sizeSubmitCancel = 14
            colorCancel = getColor(R.color.color_666666)
            colorSubmit = getColor(R.color.color_666666)
            dividerType = WheelView.DividerType.FILL
        }
        val timePick = builder.build()
        timePick!!.showPop(mActivity)
    }

    /**
     * Each detail with a non-empty percentage becomes a slice, with value percentage ÷ 100 at two
     * decimals, so "25" gives 0.25. Because the chart has percent values on, slices are drawn as
     * shares of their sum, so this scaling does not change the shown percentages.
     */
    private fun setChartData(detail: ArrayList<Detail>?) {
        val entries = ArrayList<PieEntry>()
        detail?.forEach {
            if (!StringUtils.isEmpty(it.percentage)) {
                entries.add(
                    PieEntry(
                        NumberUtil.stringToFloat(
                            NumberUtil.div(it.percentage, "100", 2
                            )
                        ), it.name
                    )
                )
            }
        }

        val dataSet: PieDataSet

        // For partners the detail slices are discarded. The inner entries holds one 100f slice
        // with an empty label, so the chart draws a single full ring.
        if (appModel.getLoginData()?.getCurrentIdentity() == AppConstant.Identity.PARTNER) {
            val entries = ArrayList<PieEntry>()
            entries.add(PieEntry(100f, ""))
            dataSet = PieDataSet(entries, "")
        } else {
            dataSet = PieDataSet(entries, "")
        }

        dataSet.sliceSpace = 3f
        dataSet.selectionShift = 5f


        val colors = ArrayList<Int>()

        // Four colours are given. The data set reuses them by index modulo the list size, so a
        // fifth slice takes the first colour again.
        if (appModel.getLoginData()?.getCurrentIdentity() == AppConstant.Identity.PARTNER) {
            colors.add(getColor(R.color.color_3DC48A))
        } else {
            colors.add(getColor(R.color.color_5794FF))
        }

        colors.add(getColor(R.color.color_FAB327))
        colors.add(getColor(R.color.color_3FD2A2))
        colors.add(getColor(R.color.color_1FBCCE))
        dataSet.valueTextSize = 20f
        dataSet.valueTextColor = getColor(R.color.color_4A6CFF)

        colors.let {
            dataSet.colors = it
        }
        //条目内文字与外文字
        dataSet.valueLinePart1OffsetPercentage = 80f
        dataSet.valueLinePart1Length = 0.4f
        dataSet.valueLinePart2Length = 0.5f
        dataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE

        //按钮值突出
        dataSet.selectionShift = 15f

        //线条颜色 设置与文本颜色相同
        if (appModel.getLoginData()?.getCurrentIdentity() == AppConstant.Identity.PARTNER) {
            // Partner lines are transparent and, together with the 0.1 text size below, hide the
            // single slice's value and label.
            dataSet.valueLineColor = getColor(R.color.transparent)
        } else {
            dataSet.valueLineColor = getColor(R.color.color_4A6CFF)
            dataSet.isUseValueColorForLine = true
        }

        // instantiate pie data object now
        val data = PieData(dataSet)
        // PercentFormatter appends a percent sign to values the chart has already turned into
        // percentages.
        data.setValueFormatter(PercentFormatter())
        if (appModel.getLoginData()?.getCurrentIdentity() == AppConstant.Identity.PARTNER) {
            data.setValueTextSize(0.1f)
            data.setValueTextColor(getColor(R.color.transparent))
        } else {
            data.setValueTextSize(11f)
            data.setValueTextColor(getColor(R.color.color_4A6CFF))
        }

        binding.chart.data = data

        // undo all highlights
        binding.chart.highlightValues(null)

        binding.chart.invalidate()
    }

    private fun initChart() {

        binding.chart.isUsePercentValues = true
        binding.chart.description.isEnabled = false
        binding.chart.isDrawHoleEnabled = true
        binding.chart.setExtraOffsets(25f, 20f, 25f, 20f)
        binding.chart.setNoDataText(getString(R.string.no_data))
        binding.chart.dragDecelerationFrictionCoef = 0.95f

        binding.chart.isDrawHoleEnabled = true
        binding.chart.setHoleColor(Color.WHITE)

        binding.chart.setTransparentCircleColor(Color.WHITE)
        binding.chart.setTransparentCircleAlpha(110)

        // The hole covers 78 percent of the radius, leaving a thin ring around the centre text.
        binding.chart.holeRadius = 78f
        binding.chart.transparentCircleRadius = 61f

        binding.chart.setDrawCenterText(true)

        binding.chart.rotationAngle = 0f
        // enable rotation of the chart by touch
        binding.chart.isRotationEnabled = true
        // Tapping a slice highlights it and calls onValueSelected; maxHighlightDistance bounds how
        // far from a slice a tap may land.
        binding.chart.isHighlightPerTapEnabled = true
        binding.chart.maxHighlightDistance = 30f


        binding.chart.setOnChartValueSelectedListener(this)
        binding.chart.animateY(1400, Easing.EaseInOutQuad)

        val legend = binding.chart.legend
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        legend.orientation = Legend.LegendOrientation.VERTICAL
        legend.setDrawInside(false)
        // The legend's placement is configured, but the legend is then turned off, so slices are
        // named only by their outside labels.
        legend.isEnabled = false
    }
}
