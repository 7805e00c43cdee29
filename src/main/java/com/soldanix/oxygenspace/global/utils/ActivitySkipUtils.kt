/*
 * Opens the app's screens from any Context by building Intents and passing their arguments as
 * extras. The arguments go under AppConstant.BUNDLE_DATA_KEY and BUNDLE_DATA_SUB_KEY, under keys
 * defined by the target activity, or under literal keys, so each receiver must read the same key
 * and type. Several methods add FLAG_ACTIVITY_NEW_TASK when the context is not a
 * ContextThemeWrapper, which lets application or service contexts start activities; others, such
 * as gotoInformationDetail, start the intent as is. goEquipmentRepairActivity goes through an
 * ActivityResultLauncher, so its result returns to the caller.
 */
package com.soldanix.oxygenspace.global.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ContextThemeWrapper

import androidx.activity.result.ActivityResultLauncher

import com.zaltavik.ui.ScrollWebActivity
import com.zaltavik.ui.web.WebActivity
import com.soldanix.oxygenspace.entity.RepairInfoDataBean
import com.soldanix.oxygenspace.entity.ShareHotelBean
import com.soldanix.oxygenspace.global.config.AppConstant
import com.soldanix.oxygenspace.ui.earnings.bill.BillDetailActivity
import com.soldanix.oxygenspace.ui.earnings.detail.EarningsDetailListActivity
import com.soldanix.oxygenspace.ui.equipment.equipment_repair.EquipmentRepairActivity
import com.soldanix.oxygenspace.ui.hotel.HotelDetailActivity
import com.soldanix.oxygenspace.ui.hotel.HotelShareActivity
import com.soldanix.oxygenspace.ui.information.InformationActivity
import com.soldanix.oxygenspace.ui.login.LoginActivity
import com.soldanix.oxygenspace.ui.main.MainActivity
import com.soldanix.oxygenspace.ui.setting.SettingActivity
import com.soldanix.oxygenspace.ui.setting.UnRegiterActivity
import com.soldanix.oxygenspace.ui.setting.feedback.FeedbackActivity

/**
 * Description：界面 Activity 跳转.
 */

object ActivitySkipUtils {

    /**
     * The bundle is nested as a single extra under BUNDLE_DATA_KEY rather than merged into the
     * intent, and null entries in flag are skipped. goFeedBackActivity calls this with neither a
     * bundle nor flags.
     */
    private fun startIntent(
        context: Context,
        activityClazz: Class<*>,
        bundle: Bundle? = null,
        vararg flag: Int?
    ) {
        val intent = Intent(context, activityClazz)
        if (bundle != null) intent.putExtra(AppConstant.BUNDLE_DATA_KEY, bundle)
        // Activity Theme 兼容处理
        if (context !is ContextThemeWrapper) {
            // Activity contexts are ContextThemeWrappers. Any other context, such as the
            // application, cannot start an activity without a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        if (flag.isNotEmpty()) {
            flag.forEach {
                it?.let { m ->
                    intent.addFlags(m)
                }
            }
        }
        context.startActivity(intent)
    }

    fun goWebActivity(context: Context, isScroll: Boolean = false, title: String?, url: String?) {
        // With isScroll, the intent is built here with literal "title" and "url" extras, either of
        // which may be null. Otherwise WebActivity.start receives both values.
        if (isScroll) {
            val intent = Intent(context, ScrollWebActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            // Activity Theme 兼容处理
            if (context !is ContextThemeWrapper) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } else {
            WebActivity.start(
                context,
                title,
                url
            )
        }
    }

    /**
     * Description：跳转到资讯详情页
     */
    fun gotoInformationDetail(context: Context, id: String) {
        // No NEW_TASK flag is added here, so this needs a context that can start activities
        // directly.
        val intent = Intent(context, InformationActivity::class.java)
        intent.putExtra(InformationActivity.INFORMATION_ID, id)
        context.startActivity(intent)
    }

    /**
     * Description：跳转 MainActivity
     */
    fun goMainActivity(
        context: Context,
        index: Int = 0,
        subIndex: Int = 0
    ) {
        val intent = Intent(context, MainActivity::class.java)
        // The tab indexes are stored as Int under the same keys that other methods use for a
        // Bundle or a String, so MainActivity must read them as Int.
        intent.putExtra(AppConstant.BUNDLE_DATA_KEY, index)
        intent.putExtra(AppConstant.BUNDLE_DATA_SUB_KEY, subIndex)
        if (context !is ContextThemeWrapper) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }


    /**
     * Description:跳转权益列表页面
     */
    fun goEarningsDetailListActivity(
        hotelId: String,
        createTime: String?,
        revenueType: String?,
        cycle: String?,
        context: Context
    ) {
        val intent = Intent(context, EarningsDetailListActivity::class.java)
        // hotelId goes under BUNDLE_DATA_KEY and createTime under BUNDLE_DATA_SUB_KEY. Note that
        // context is the last parameter here.
        intent.putExtra(AppConstant.BUNDLE_DATA_KEY, hotelId)
        intent.putExtra(AppConstant.BUNDLE_DATA_SUB_KEY, createTime)
        intent.putExtra("revenueType", revenueType)
        intent.putExtra("cycle", cycle)
        context.startActivity(intent)
    }


    fun goEquipmentRepairActivity(
        launcher: ActivityResultLauncher<Intent>,
        context: Context,
        data: RepairInfoDataBean
    ) {
        // The Parcelable is put under BUNDLE_DATA_KEY inside a Bundle, and that Bundle is itself
        // stored under the same key, so the receiver reads the key twice.
        val bundle = Bundle().apply {
            putParcelable(AppConstant.BUNDLE_DATA_KEY, data)
        }
        val intent = Intent(context, EquipmentRepairActivity::class.java)
        intent.putExtra(AppConstant.BUNDLE_DATA_KEY, bundle)
        // Launching through the launcher delivers the result to whichever component registered it.
        launcher.launch(intent)
    }

    fun goFeedBackActivity(context: Context) {
        startIntent(
            context,
            FeedbackActivity::class.java
        )
    }

    /**
     * Description:登录页面
     */
    fun goLoginActivity(context: Context, toastContent: String? = null) {
        val intent = Intent(context, LoginActivity::class.java)
        // A null toastContent is still put, so the key is present with a null value.
        intent.putExtra(AppConstant.BUNDLE_TOAST_CONTENT_KEY, toastContent)
        if (context !is ContextThemeWrapper) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    fun goSettingActivity(context: Context) {
        val intent = Intent(context, SettingActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * Description:进入注销页面
     */
    fun goUnRegisterActivity(context: Context) {
        val intent = Intent(context, UnRegiterActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * Description:去账单详情
     */
    fun goBillDetailActivity(context: Context, revenueBillId: String) {
        val intent = Intent(context, BillDetailActivity::class.java)
        intent.putExtra(BillDetailActivity.REVENUE_BILL_ID, revenueBillId)
        context.startActivity(intent)
    }

    /**
     * Description:拨打电话
     * @param context
     * @param phone  电话号码
     */
    fun goCallPhone(context: Context, phone: String) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so no
        // call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phone")
        context.startActivity(intent)
    }

    fun gotoHotelDetail(context: Context, hotel: ShareHotelBean) {
        val intent = Intent(context, HotelDetailActivity::class.java)
        intent.putExtra("vision", hotel.vision)
        intent.putExtra("hotel_name", hotel.hotelName)
        // The template turns a null address into the text "null", unlike the other extras, which
        // pass null through.
        intent.putExtra("hotel_address", "${hotel.address}")
        intent.putExtra("hotel_icon", hotel.icon)
        intent.putExtra(HotelDetailActivity.HOTEL_ID, hotel.hotelId)
        context.startActivity(intent)

    }

    fun gotoShareHotel(
        context: Context,
        vision: String?,
        hotelName: String?,
        address: String?,
        icon: String?
    ) {
        val intent = Intent(context, HotelShareActivity::class.java)
        // These keys come from HotelShareActivity constants, while gotoHotelDetail uses literal
        // keys for HotelDetailActivity.
        intent.putExtra(HotelShareActivity.VISION, vision)
        intent.putExtra(HotelShareActivity.HOTEL_NAME, hotelName)
        intent.putExtra(HotelShareActivity.HOTEL_ADDRESS, address)
        intent.putExtra(HotelShareActivity.HOTEL_ICON, icon)
        context.startActivity(intent)
    }

}
