/*
 * Holds the picked images for an upload grid as LiveData, with a placeholder item marked by the
 * empty-image id standing for the add button. Deletions and new picker results are posted back as
 * whole lists. URL and content queries strip the placeholder first.
 */
package com.soldanix.oxygenspace.widget

import androidx.lifecycle.MutableLiveData
import com.zaltavik.internal.base.model.BaseModel
import com.luck.picture.lib.entity.LocalMedia
import com.soldanix.app.kpi.lite.global.ext.getImageUrl
import com.soldanix.oxygenspace.global.config.AppConstant

open class BaseUploadImageModule : BaseModel() {

    val filePaths = MutableLiveData<MutableList<LocalMedia>>()

    //最大图片数
    val maxImageCount = 10

    // 占位项（添加按钮），以 id 7721 标记
    private fun createEmptyItem(): LocalMedia {
        val localMedia = LocalMedia()
        localMedia.id = AppConstant.EMPTY_IMAGE_ID
        return localMedia
    }

    init {
        // postValue applies on the main thread later, so filePaths.value is only set once that
        // posted update has run.
        filePaths.postValue(arrayListOf(createEmptyItem()))
    }

    /**
     * 获取图片地址列表
     */
    fun getImageUrls(): List<String> {
        return getNoIncludeEmptyList().map { it.getImageUrl() }
    }

    /**
     * 获取不含占位项的list
     */
    fun getNoIncludeEmptyList(): List<LocalMedia> {
        // Requires filePaths to already hold a value, since the !! throws on null.
        return filePaths.value!!.filter { localMedia -> localMedia.id != AppConstant.EMPTY_IMAGE_ID }
    }

    /**
     * 删除图片
     */
    fun deleteImage(position: Int) {
        val lists = filePaths.value ?: return
        val arrayList = arrayListOf<LocalMedia>()
        arrayList.addAll(lists)
        arrayList.removeAt(position)
        // A full list has no placeholder, so deleting one image brings the add button back; e.g.
        // 10 images become 9 plus placeholder.
        if (!arrayList.any { localMedia -> localMedia.id == AppConstant.EMPTY_IMAGE_ID }) {
            arrayList.add(createEmptyItem())
        }
        filePaths.postValue(arrayList)
    }

    fun updateImageFiles(result: MutableList<LocalMedia>? = null) {
        result?.let {
            // The placeholder is appended to the caller's own list; e.g. 3 picks become 3 images
            // plus placeholder, while 10 picks get none.
            if (result.size < maxImageCount) {
                result.add(result.size, createEmptyItem())
            }
            filePaths.postValue(result)
        }
    }

}
