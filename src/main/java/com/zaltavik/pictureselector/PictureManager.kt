/*
 * Wraps the PictureSelector library behind one singleton so that callers open an image gallery,
 * the camera or a full-screen preview with a shared look. The first access to the object runs its
 * initializer, which builds a gallery style and a crop style from app resources. Each public entry
 * point then calls createPicture with the caller's activity or fragment, chains its own options
 * onto the selector along with those shared styles, and hands picked or captured images to the
 * caller's OnResultCallbackListener. openPreviewByUrl turns plain path strings into LocalMedia
 * items and then delegates to openPreviewByLocalMedia.
 */
package com.zaltavik.pictureselector

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zaltavik.R
import com.zaltavik.contextprovider.HRouterContextProvider
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.luck.picture.lib.style.PictureParameterStyle

/**
 * As a Kotlin object it has one instance per process, so both styles are built only once and every
 * call reuses them.
 */
object PictureManager {

    /**
     * This style feeds the gallery, camera and preview screens, while the crop style below is used
     * only by the two flows that can crop.
     */
    private val mPictureParameterStyle: PictureParameterStyle
    private val mCropParameterStyle: PictureCropParameterStyle

    /**
     * Runs on first access to PictureManager. getWeChatStyle force-unwraps the context from
     * HRouterContextProvider, so that provider must already return a non-null context by then, or
     * the first call fails with a NullPointerException.
     */
    init {
        //  显示就是微信风格
        val weChatStyle = getWeChatStyle()
        mPictureParameterStyle = weChatStyle.first
        mCropParameterStyle = weChatStyle.second
    }

    /**
     * 打开图库拍照
     */
    fun openGallery(
        activity: Activity? = null,
        fragment: Fragment? = null,
        maxSelectNum: Int,
        isCamera: Boolean = true,
        isCrop: Boolean = false,
        aspect_ratio_x: Int = 1,
        aspect_ratio_y: Int = 1,
        selectionData: List<LocalMedia>,
        resultListener: OnResultCallbackListener<LocalMedia>
    ) {
        // Only images are listed. Output is compressed at quality 60, with minimumCompressSize set
        // to 100. Crop output is fixed at 750 by 750 whatever the aspect ratio. Passing
        // selectionData lets items the caller already picked show as checked again.
        createPicture(activity, fragment)
            .openGallery(PictureMimeType.ofImage())
            .theme(R.style.picture_WeChat_style)
            .isWeChatStyle(true)
            .isCamera(isCamera)
            .setPictureStyle(mPictureParameterStyle)
            .setPictureCropStyle(mCropParameterStyle)
            .maxSelectNum(maxSelectNum)
            .isCompress(true)
            .compressQuality(60)
            .isEnableCrop(isCrop)
            .minimumCompressSize(100)
            .withAspectRatio(aspect_ratio_x, aspect_ratio_y)
            .cropImageWideHigh(750, 750)
            .imageEngine(GlideEngine.createGlideEngine())
            .selectionData(selectionData)
            .forResult(resultListener)
    }

    /**
     * 预览图片
     *
     */
    fun openPreviewByLocalMedia(
        activity: Activity? = null,
        fragment: Fragment? = null,
        position: Int,
        selectionData: List<LocalMedia>,
        isDownload: Boolean = false
    ) {
        // Opens the library's external preview at position inside selectionData, locked to
        // portrait. isDownload goes straight to isNotPreviewDownload, and no crop style is set
        // because this screen does not crop.
        createPicture(activity, fragment)
            .setPictureStyle(mPictureParameterStyle)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .imageEngine(GlideEngine.createGlideEngine())
            .isNotPreviewDownload(isDownload)
            .openExternalPreview(position, selectionData)
    }

    /**
     * 预览图片
     *
     */
    fun openPreviewByUrl(
        activity: Activity? = null,
        fragment: Fragment? = null,
        position: Int,
        selectionData: List<String>,
        isDownload: Boolean
    ) {
        // An empty list still opens the preview rather than returning early, so position has
        // nothing to index into in that case.
        if (selectionData.isEmpty()) {
            openPreviewByLocalMedia(activity, fragment, position, emptyList(), isDownload)
        } else {
            // Each string becomes a LocalMedia with only its path set, in input order. Index i of
            // the strings therefore matches index i of the media, and position keeps pointing at
            // the same image, so for three URLs and position 2 the third URL is shown first.
            val localMedias = arrayListOf<LocalMedia>()
            selectionData.forEach {
                val localMedia = LocalMedia()
                localMedia.path = it
                localMedias.add(localMedia)

            }
            openPreviewByLocalMedia(activity, fragment, position, localMedias, isDownload)
        }

    }


    /**
     * 打开相机拍照
     *
     */
    fun openCamera(
        activity: Activity? = null,
        fragment: Fragment? = null,
        isCrop: Boolean = true,
        isCompress: Boolean = true,
        compressQuality: Int = 60,
        aspect_ratio_x: Int = 1,
        aspect_ratio_y: Int = 1,
        resultListener: OnResultCallbackListener<LocalMedia>
    ) {
        // Goes straight to capture with no grid. Unlike openGallery, cropping and compression are
        // on by default here and the compression quality can be changed. The cut-out quality is
        // fixed at 90 and the crop output at 750 by 750.
        createPicture(activity, fragment)
            .openCamera(PictureMimeType.ofImage())
            .theme(R.style.picture_WeChat_style)
            .imageEngine(GlideEngine.createGlideEngine())
            .setPictureStyle(mPictureParameterStyle)
            .setPictureCropStyle(mCropParameterStyle)
            .isCompress(isCompress)
            .compressQuality(compressQuality)
            .isEnableCrop(isCrop)
            .withAspectRatio(aspect_ratio_x, aspect_ratio_y)
            .cutOutQuality(90)
            .cropImageWideHigh(750, 750)
            .minimumCompressSize(100)
            .forResult(resultListener)
    }

    /**
     * The activity wins when both are given, so the fragment is used only when activity is null.
     * If both are null, a RuntimeException is thrown before any selector is built.
     */
    private fun createPicture(
        activity: Activity? = null,
        fragment: Fragment? = null
    ): PictureSelector {
        return if (activity != null) {
            PictureSelector.create(activity)
        } else if (fragment != null) {
            PictureSelector.create(fragment)
        } else {
            throw RuntimeException("activity and fragment please set least one")
        }
    }


    /**
     * 获取微信风格的样式
     */
    private fun getWeChatStyle(): Pair<PictureParameterStyle, PictureCropParameterStyle> {
        // Every ContextCompat.getColor call below resolves colors through this one context, which
        // is why a null from the provider has to fail here.
        val mContext = HRouterContextProvider.getContext()!!
        //标题栏背景色
        val mTitleBarBackground: Int = Color.parseColor("#393a3e")
        //图片列表背景色
        val mPictureContainerBackgroundColor: Int = ContextCompat.getColor(
            mContext,
            R.color.black
        )
        //已完成选择按钮
        val mCompleteBackgroundStyle = R.drawable.picture_send_button_bg
        // All choices below are made on this mutable instance and then frozen into the returned
        // Pair. Because the singleton shares one instance, a change here reaches every screen that
        // PictureManager opens.
        val pictureParameterStyle = PictureParameterStyle()
        //是否改变状态栏字体颜色
        pictureParameterStyle.isChangeStatusBarFontColor = false

        //是否开启右下角已完成(0/9)风格
        pictureParameterStyle.isOpenCompletedNumStyle = false
        //是否开启类似QQ相册带数字选择风格
        pictureParameterStyle.isOpenCheckNumStyle = true

        //状态栏背景色
        pictureParameterStyle.pictureStatusBarColor = mTitleBarBackground
        //标题栏背景色
        pictureParameterStyle.pictureTitleBarBackgroundColor = mTitleBarBackground
        //图片列表背景色
        pictureParameterStyle.pictureContainerBackgroundColor =
            mPictureContainerBackgroundColor

        //标题栏上箭头
        pictureParameterStyle.pictureTitleUpResId =
            R.drawable.picture_icon_wechat_up
        //标题栏下箭头
        pictureParameterStyle.pictureTitleDownResId =
            R.drawable.picture_icon_wechat_down
        //相册文件夹列表选中圆点
        pictureParameterStyle.pictureFolderCheckedDotStyle =
            R.drawable.picture_orange_oval
        //相册返回箭头
        pictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close

        //标题栏字体颜色
        pictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(
            mContext,
            R.color.picture_color_white
        )
        //相册取消按钮字体颜色
        pictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(
            mContext,
            R.color.picture_color_53575e
        )
        //相册右侧按钮字体未选中颜色
        pictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(
            mContext,
            R.color.picture_color_53575e
        )
        //相册右侧按钮字体选中颜色
        pictureParameterStyle.pictureRightSelectedTextColor =
            ContextCompat.getColor(
                mContext,
                R.color.picture_color_white
            )

        //相册完成按钮(预览界面)背景色
        pictureParameterStyle.pictureUnCompleteBackgroundStyle =
            R.drawable.picture_send_button_default_bg
        //相册完成按钮背景色
        pictureParameterStyle.pictureCompleteBackgroundStyle =
            mCompleteBackgroundStyle

        //相册文件夹列表条目样式
        pictureParameterStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg
        //微信样式 选择照片样式（对号样式）
        pictureParameterStyle.pictureCheckedStyle =
            R.drawable.picture_wechat_num_selector
        //微信样式 头部标题背景样式
        pictureParameterStyle.pictureWeChatTitleBackgroundStyle =
            R.drawable.picture_album_bg
        //微信样式 勾选原图样式
        pictureParameterStyle.pictureWeChatChooseStyle =
            R.drawable.picture_wechat_select_cb
        //微信样式 返回按钮样式
        pictureParameterStyle.pictureWeChatLeftBackStyle =
            R.drawable.picture_icon_back

        //微信底部背景色
        pictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(
            mContext,
            R.color.picture_color_grey
        )
        //添加类似QQ相册选择样式 选择照片样式（数字样式）
        pictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval

        //底部(预览界面)预览字体颜色
        pictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(
            mContext,
            R.color.picture_color_white
        )
        //底部(预览界面)不可预览字体颜色
        pictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(
            mContext,
            R.color.picture_color_9b
        )
        //底部(预览界面)已完成字体颜色
        pictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(
            mContext,
            R.color.picture_color_white
        )
        //底部(预览界面)不可已完成字体颜色
        pictureParameterStyle.pictureUnCompleteTextColor =
            ContextCompat.getColor(
                mContext,
                R.color.picture_color_53575e
            )


        //外部预览界面底部布局背景色
        pictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(
            mContext,
            R.color.picture_color_half_grey
        )

        //黑色外部预览界面删除按钮样式
        pictureParameterStyle.pictureExternalPreviewDeleteStyle =
            R.drawable.picture_icon_delete

        //微信预览界面原图按钮样式
        pictureParameterStyle.pictureOriginalControlStyle =
            R.drawable.picture_original_wechat_checkbox
        //微信预览界面原图按钮选中后字体颜色
        pictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(
            mContext,
            R.color.white
        )
        //是否显示外部预览的删除按钮
        pictureParameterStyle.pictureExternalPreviewGonePreviewDelete = false

        //底部虚拟导航栏背景色
        pictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e")


        // 裁剪主题
        val whiteGrey: Int =
            ContextCompat.getColor(mContext, R.color.app_color_grey)
        // The crop style takes four colors here: grey for the first two slots, the same "#393a3e"
        // as the title, status and navigation bars, and white as read from this value's name.
        val tittleColor: Int =
            ContextCompat.getColor(mContext, R.color.white)
        // Reusing isChangeStatusBarFontColor from the gallery style, set to false above, keeps the
        // crop screen's status bar text handling the same as the gallery's.
        val pictureCropParameterStyle = PictureCropParameterStyle(
            whiteGrey, whiteGrey,
            Color.parseColor("#393a3e"), tittleColor
            , pictureParameterStyle.isChangeStatusBarFontColor
        )
        // The order matters, because init reads first as the gallery style and second as the crop
        // style.
        return Pair(pictureParameterStyle, pictureCropParameterStyle)
    }
}
