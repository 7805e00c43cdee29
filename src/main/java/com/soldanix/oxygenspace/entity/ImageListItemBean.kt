package com.soldanix.oxygenspace.entity

/**
 * Description:图片
 */
data class ImageListItemBean(
    val imageUrl: String,//图片地址
    val relationId: String? = null,//图片id
    val type: Int? = null
)
