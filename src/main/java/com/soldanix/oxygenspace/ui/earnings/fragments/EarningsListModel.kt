/*
 * Holds the state behind an earnings list page and starts its network loads. The page classify
 * picks the title and decides which request parameter is filled. Total and last-month pages send a
 * query range through getPartnerRevenue, and 7-day and 30-day pages send a cycle through
 * getHotelRevenue. Both calls read createTime when they run. They hand totalEarningsBean to the
 * shared EarningsRequest to carry the result.
 */
package com.soldanix.oxygenspace.ui.earnings.fragments

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.zaltavik.internal.base.model.BaseModel
import com.soldanix.oxygenspace.domain.request.EarningsRequest
import com.soldanix.oxygenspace.entity.TotalEarningsBean
import com.soldanix.oxygenspace.global.config.AppConstant.EarningsPageClassify
import java.util.Calendar
import java.util.Date

class EarningsListModel : BaseModel() {

    /**
     * Built on first use and given the base model's state LiveData, so the two load calls share
     * one request object.
     */
    private val earningsRequest: EarningsRequest by lazy { EarningsRequest(mStateLiveData)}
    var createTime = ObservableField<String>()


    /**
     * The calendar is set once, at construction, to the current time minus one month.
     */
    val calendar: Calendar = Calendar.getInstance()

    //--上月开始--

    var lastMonthStr = "上月收益"

    init {
        calendar.time = Date()
        // Calendar.add rolls the year: a model created in January holds December of the previous
        // year.
        calendar.add(Calendar.MONTH,-1)
    }

    //---上月结束--

    var totalEarningsBean = MutableLiveData<TotalEarningsBean>()

    /**
     * 获取标题
     */
    fun getEarningsTitle(pageClassify: Int): String {
        when(pageClassify){
            EarningsPageClassify.TOTAL -> {return "总收益"}
            EarningsPageClassify.LAST_MONTH -> {return lastMonthStr}
            EarningsPageClassify.IN_7_DAYS -> {return "近7天"}
            EarningsPageClassify.IN_30_DAYS -> {return "近30天"}
            EarningsPageClassify.ACCUMULATE -> {return "累计"}
        }
        // Any classify not listed above gives an empty title.
        return ""
    }

    /**
     * Any other classify gives an empty string, which getHotelRevenue then sends as the cycle.
     */
    fun getCycle(pageClassify: Int): String {
        return when(pageClassify){
            EarningsPageClassify.IN_7_DAYS -> {"3"}
            EarningsPageClassify.IN_30_DAYS -> {"4"}
             else -> ""
        }
    }

    /**
     * Only the total and last-month pages get a range; any other classify sends an empty one.
     */
    private fun getQueryRange(pageClassify: Int): String {
        return when(pageClassify){
            EarningsPageClassify.TOTAL -> {"1"}
            EarningsPageClassify.LAST_MONTH -> {"2"}
            else -> ""
            }
    }


    fun getPartnerRevenue(userId:String,pageClassify: Int){
        launch({
            // A createTime that was never set is sent as an empty string.
            earningsRequest.getPartnerRevenue(userId,createTime.get()?:"",getQueryRange(pageClassify),totalEarningsBean)
        })
    }

    fun getHotelRevenue(userId:String,pageClassify: Int){
        launch({
            earningsRequest.getHotelRevenue(userId,createTime.get()?:"",getCycle(pageClassify),totalEarningsBean)
        })
    }
}
