/*
 * Shows image URLs full screen in XPopup viewers over whichever activity ActivityUtils reports on
 * top. Each viewer is destroyed on dismiss, hides the save button and shows a placeholder while
 * Glide loads.
 */
package com.soldanix.oxygenspace.global.utils

import com.zaltavik.utils.ActivityUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader

object AnnexHandleManager {


    /**
     *  Description 显示图片
     */
    private fun showImage(url: String?) {
        // A null url shows nothing.
        if (url == null) return
        XPopup.Builder(ActivityUtils.getTopActivity())
            .isDestroyOnDismiss(true)
            .asImageViewer(
                null,
                url,
                SmartGlideImageLoader()
            )
            .isShowSaveButton(false)
            .isShowPlaceholder(true)
            .show()
    }


    /**
     *  Description 显示多张图片
     */
    fun showImages(urls: List<String>, position: Int = 0) {
        // position selects which entry of urls opens first.
        XPopup.Builder(ActivityUtils.getTopActivity())
            .isDestroyOnDismiss(true)
            .asImageViewer(
                null,
                position,
                urls,
                null,
                SmartGlideImageLoader()
            )
            .isShowSaveButton(false)
            .isShowPlaceholder(true)
            .show()
    }



}
