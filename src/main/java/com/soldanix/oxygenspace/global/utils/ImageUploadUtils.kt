/*
 * Uploads picked media one file at a time on the IO dispatcher through OssUtils, and appends each
 * returned URL to the caller's list as an ImageListItemBean.
 */
package com.soldanix.oxygenspace.global.utils

import com.luck.picture.lib.entity.LocalMedia
import com.soldanix.app.kpi.lite.global.ext.getImageUrl
import com.soldanix.oxygenspace.entity.ImageListItemBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageUploadUtils {

    suspend fun upLoadImages(fileList: List<LocalMedia>, urls: ArrayList<ImageListItemBean>): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                fileList.forEach {
                    // A null instance or null URL skips only this file. Any exception stops the
                    // loop and returns false, and URLs added before it stay in the list.
                    val url = OssUtils.getInstance()?.upload(getImageUrl(it), false) ?: return@forEach
                    urls.add(ImageListItemBean(url))
                }
                true
            } catch (e: Exception) {
                false
            }
        }
    }

}
