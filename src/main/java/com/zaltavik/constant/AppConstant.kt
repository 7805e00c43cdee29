/*
 * Holds shared constants. The companion keeps string keys for user profile fields: nickname,
 * company, city, province, industry, post, address, email, birthday and a web URL. The nested
 * interface keeps two integer codes that tell whether the root view or the retry button was
 * clicked in an error view.
 */
package com.zaltavik.constant

interface AppConstant {

    interface ErrorClickType {
        companion object {
            const val CLICK_BUTTON_VIEW = 2//重试按钮
            const val CLICK_ROOT_VIEW = 1//根view
        }
    }

    companion object {
        const val MEMBER_NAME = "memberName" // 昵称
        const val COMPANY_NAME = "companyName" // companyName
        const val CITYID = "cityId" // 城市id
        const val PROVINCEID = "provinceId" // 省id
        const val INDUSTRYID = "industryId"
        const val POSTID = "postId"  //职位id
        const val ADDRESS = "address"
        const val EMAIL = "email"
        const val BIRTHDAY = "birthday"
        const val CITYNAME = "cityName" // 城市名字
        const val PROVINCENAME = "provinceName" // 省名字
        const val POSTNAME = "postName" // 职位名字
        const val WEB_URL = "webUrl"
    }
}
