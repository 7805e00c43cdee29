/*
 * Platform information item with content, content type, cover image, digest, title, creation time
 * and roles.
 */
package com.soldanix.oxygenspace.entity

import java.util.ArrayList

data class PlatformInformationBean(
    val cont: String,
    val contType: String,
    val coverImg: String, //封面图
    val digest: String,
    val id: String,
    val roles: ArrayList<String>,//角色
    val title: String,
    val createTime: String
)
