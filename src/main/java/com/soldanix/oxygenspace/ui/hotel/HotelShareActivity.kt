/*
 * Builds an invitation card for a hotel and shares it to WeChat as an image. onCreate reads the
 * hotel's picture, name, address and icon from intent extras keyed by the companion constants,
 * fills the card, and adds the logged-in user's contact name. When a share button is clicked, the
 * activity asks for the storage permissions, draws the whole scroll view into a bitmap, saves it
 * to the gallery and hands the saved file path to the WeChat share helper. Layout clicks reach
 * onClick through the presenter binding set in getDataBindingConfig.
 */
package com.soldanix.oxygenspace.ui.hotel

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View

import androidx.core.widget.NestedScrollView

import com.zaltavik.internal.base.BaseMVActivity
import com.zaltavik.internal.base.state.DataBindingConfig
import com.zaltavik.internal.base.state.Presenter
import com.zaltavik.utils.GlideImageUtils
import com.zaltavik.utils.PermissionsUtils
import com.qw.soul.permission.bean.Permission
import com.sunyuan.debounce.lib.DebounceCheck
import com.soldanix.oxygenspace.BR
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.databinding.ActivityHotelShareBinding
import com.soldanix.oxygenspace.global.binding.appModel
import com.soldanix.oxygenspace.global.share.ShareConstant
import com.soldanix.oxygenspace.global.share.ShareParam
import com.soldanix.oxygenspace.global.share.WechatShareUtils
import com.soldanix.oxygenspace.global.share.saveBmp2Gallery

import java.util.Date

class HotelShareActivity : BaseMVActivity<HotelShareModel>(), Presenter {

    private var debounceCheck: DebounceCheck? = null
    lateinit var binding: ActivityHotelShareBinding


    override fun initViewModel(): HotelShareModel {
        return getActivityViewModel(HotelShareModel::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds the model as vm and this activity as presenter, which is how clicks declared in
        // the layout reach onClick.
        return DataBindingConfig(R.layout.activity_hotel_share, mModel, BR.vm)
            .addBindingParam(BR.presenter, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be fetched before initViews, because initViews writes into its views.
        binding = getBinding()
        initViews(intent)
    }

    private fun initViews(intent: Intent) {
        val vision = intent.getStringExtra(VISION)
        val hotelName = intent.getStringExtra(HOTEL_NAME)
        val hotelAddress = intent.getStringExtra(HOTEL_ADDRESS)
        val hotelIcon = intent.getStringExtra(HOTEL_ICON)
        val name = appModel.loginData?.linkMan
        // The picture and the icon are loaded only when their extra is present and non-empty;
        // otherwise those views keep what the layout gives them.
        if (vision.isNullOrEmpty().not()) {
            GlideImageUtils.loadRoundCorner(this, vision, 10, binding.ivImage)
        }
        binding.tvName.text = "${name}的氧吧房 邀请您体验"
        binding.tvHotelName.text = hotelName
        binding.tvAddress.text = hotelAddress
        if (hotelIcon.isNullOrEmpty().not()) {
            GlideImageUtils.loadCircleImage(
                this,
                hotelIcon,
                R.mipmap.ic_hotel_share_img,
                binding.ivIcon
            )
        }
    }

    override fun bindStatusViewId(): Int? {
        return R.id.root
    }

    override fun onClick(v: View?) {
        // The checker is created on the first click and then reused, so its state carries across
        // clicks; when isShake reports true, the click does nothing.
        if (debounceCheck == null) {
            debounceCheck = DebounceCheck()
        }
        if (debounceCheck!!.isShake) return
        when (v?.id) {
            R.id.ivClose -> finish()
            //type: 0=微信好友；1=微信朋友圈
            R.id.llShareFriend -> {
                share(0)
            }
            R.id.llShareLine -> {
                share(1)
            }
        }
    }

    private fun share(sharePlatform: Int) {
        // Saving to the gallery needs both storage permissions. The card is captured only when all
        // of them are granted; any refusal shows a toast instead.
        PermissionsUtils.checkAndRequestPermission(object : PermissionsUtils.CheckPermissionListener {
            override fun onAllPermissionOk(allPermissions: Array<out Permission>) {
                val bitmap =
                    binding.nestedScrollView.shotScrollView()
                if (bitmap != null) {
                    val shareUtils = WechatShareUtils(this@HotelShareActivity)
                    // The file name carries the current time in milliseconds, as in
                    // share_<millis>.png, so each share writes a new file.
                    val path =
                        bitmap.saveBmp2Gallery(
                            this@HotelShareActivity,
                            "share_${Date().time}.png",
                            false
                        )
                    // The card could not be saved (storage not writable): the share fails as it says.
                    if (path == null) {
                        showToast("分享失败")
                        return
                    }
                    // sharePlatform arrives unchanged from onClick and chooses where WeChat posts
                    // the image.
                    shareUtils.shareToWx(
                        ShareParam(
                            imageLocalPath = path,
                            sharePlatform = sharePlatform,
                            shareType = ShareConstant.ShareType.IMAGE
                        )
                    )
                }
            }

            override fun onPermissionDenied(refusedPermissions: Array<out Permission>) {
                showToast(getString(R.string.share_permission))
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * Draws the whole content of the scroll view into a bitmap
     */
    fun NestedScrollView.shotScrollView(): Bitmap {
        // The heights of all children are summed. A scroll view whose single child is 1600 px tall
        // gives a bitmap as wide as the view and 1600 px high, even when only 800 px are on
        // screen.
        var contentHeight = 0
        for (i in 0 until childCount) {
            contentHeight += getChildAt(i).height

            // Each child's background is set transparent before drawing and is not restored
            // afterwards.
            getChildAt(i).setBackgroundColor(Color.TRANSPARENT)
        }
        // Bitmap.createBitmap throws when the width or the summed height is zero, so this must run
        // after the views have been laid out.
        val bitmap = Bitmap.createBitmap(width, contentHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Clearing first leaves every pixel that nothing draws over fully transparent in the ARGB
        // image.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        draw(canvas)
        return bitmap
    }


    companion object {
        /**
         * These are the intent extra keys that initViews reads; callers must put the values under
         * these exact keys.
         */
        const val VISION = "vision"
        const val HOTEL_NAME = "hotel_name"
        const val HOTEL_ADDRESS = "hotel_address"
        const val HOTEL_ICON = "hotel_icon"
    }
}
