package com.zaltavik.constant.config

interface ReplaceTag {
    companion object {
        /**
         * NUM and COUNT are the same token, so replacing either one fills both.
         */
        const val NUM: String = "@count@"//通用替换字段
        const val COUNT: String = "@count@"//通用替换字段，数量
        const val SIZE: String = "@size@"//通用替换字段，当前第几个
        const val WHO: String = "@who@"//发评论或回复某个人 某个用户
        const val R1: String = "@r1@"
        const val R2: String = "@r2@"
        const val WHO2: String = "@who2@"//发评论或回复某个人 某个用户
        const val ENTER: String = "@n@"//换行
        const val TIME = "@time@"
        const val MONTH: String = "@month@"
        const val AREA: String = "@area@"
        const val YEAR: String = "@year@"//市场价格 市场行情
        const val SEAT: String = "@seat@"//发评论或回复某个人 某个楼层
        const val REPLACE: String = "@r@"
        const val GROUP_NAME: String = "@groupName@"//圈子名称替换字段
        /**
         * Every token above also contains this character. Splitting on it before replacing cuts
         * those tokens apart.
         */
        const val SPLIT_BUS: String = "@"//拼接，比如分享内容拼接的URL 与内容
        const val SPLIT_CARD: String = "&&"//多张证件册，拼接，比如分享内容拼接的URL 与内容
        /**
         * A full-width bracket, distinct from the ASCII characters used elsewhere.
         */
        const val SPLIT_CARD_POSITION: String = "【"//证件册 截取
    }
}
