/*
 * Groups the server endpoints the app calls, with one nested interface per feature area. Each
 * interface keeps its values in a companion object, so callers read them as
 * RequestUrl.Home.HOME_MENU without an instance. Most entries are paths starting with "/api/v1"
 * that a caller joins to a base address. UNREGISTER_TIPS and HOME_MENU are full https addresses of
 * static JSON files. Nothing here sends a request; the interfaces only supply the strings.
 */
package com.soldanix.oxygenspace.domain.url

interface RequestUrl {

    interface Login {
        companion object {
            const val LOGIN  = "/api/v1/cs/program/crmuser/mobileLoginForOBH"         //登录
            const val VERIFY_CODE  = "/api/v1/cs/program/crmuser/sendLoginSmsCodeSecurity"        //验证码
            const val checkVersionUpgrade = "/api/v1/cs/app/version/check" //更新
            const val LOGOUT  = "/api/v1/cs/program/crmuser/sellerLogout"         //退出登录
        }
    }

    interface Unregister {
        companion object {
            /**
             * This is a complete address rather than a path, unlike the api entries, so it does
             * not depend on a base address.
             */
            const val UNREGISTER_TIPS = "https://static.cdn.example/data/app-oth/logout.json"    //注销提示信息json
        }
    }

    interface User {
        /**
         * The companion object is empty, so User supplies no endpoints.
         */
        companion object
    }

    interface Home {
        companion object {
            /**
             * This is a var and not a const because it is computed at run time.
             * System.currentTimeMillis() is read once, when the Home companion is first
             * initialized. The t value then stays fixed for the process unless something reassigns
             * the field, and each new launch produces a different query string for the same file.
             */
            var HOME_MENU = "https://static.cdn.example/data/app-oth/oxygenFounction.json?t="+System.currentTimeMillis()    //首页菜单json文件
            const val INFORMATION_PLATFORM = "api/v1/obh/app/obhinformation/list"   //信息平台
            const val STARRED_HOTEL = "/api/v1/obh/obhdevice/getBaseHotelByCrmUserId"   //获取关注的酒店列表
            const val HOME_EARNINGS = "/api/v1/obh/app/obh/revenue/settle/home/index"   //首页-结算收益
        }
    }

    interface Bill {
        companion object{
            /**
             * These three settle paths share the /revenue/settle prefix with HOME_EARNINGS, which
             * adds /home/index.
             */
            const val BILL_HOME = "/api/v1/obh/app/obh/revenue/settle/index"    //账单-首页
            const val BILL_DETAIL = "/api/v1/obh/app/obh/revenue/settle/detail" //账单-详情
            const val BILL_CONFIRM = "/api/v1/obh/app/obh/revenue/settle/confirm"   //账单-确认
        }
    }

    interface Information {
        companion object {
            const val INFORMATION_DETAIL = "/api/v1/obh/app/obhinformation/query"     //信息详情
        }
    }

    interface Equipment {
        companion object {
            const val GET_DEVICE_BY_CRM_USERID = "/api/v1/obh/obhdevice/getDeviceByCrmUserId"   //获取设备列表
            const val GET_DEVICE_NUM = "/api/v1/obh/obhdevice/getDeviceNum"  //单个设备信息
            const val UPDATE_REPAIR_STATUS = "/api/v1/obh/obhdevice/updateRepairStatus" //更新设备状态
            const val GET_HOTEL_BY_CRM_USERID = "/api/v1/obh/obhdevice/getHotelByCrmUserId"   //获取酒店列表
            const val GET_ROOM_BY_HOTELID = "/api/v1/obh/obhdevice/getRoomByHotelId"   //获取酒店房间列表
        }
    }

    interface File {
        companion object {
            /**
             * This is the only path here outside the /api/v1 prefix.
             */
            const val MY_IMAGE_UPLOAD = "/my/file/upload"
        }
    }

    interface Feedback {
        companion object {
            const val SUBMIT = "/api/v1/obh/app/obhfeedback/saveObhFeedback"   //提交意见反馈信息
        }
    }

    interface Earnings {
        companion object {
            const val HOTEL_REVENUE = "/api/v1/obh/app/obh/revenue/detail/obhRevenue/hotelRevenue"   //酒店收益列表
            const val HOTEL_REVENUE_DETAIL = "/api/v1/obh/app/obh/revenue/detail/obhRevenue/hotelRevenueDetailPage"   //酒店收益详情列表
            const val PARTNER_REVENUE = "/api/v1/obh/app/obh/revenue/detail/obhRevenue/partnerRevenue"   //渠道收益列表
            const val PARTNER_REVENUE_DETAIL = "/api/v1/obh/app/obh/revenue/detail/obhRevenue/partnerRevenueDetail"   //渠道收益详情列表
        }
    }

    interface Guest {
        companion object {
            const val GUEST_STATISTIC = "/api/v1/obh/app/obhhotel/queryConsumerNumber"  //游客统计
        }
    }

    interface Room {
        companion object {
            const val ROOM_STATISTIC = "/api/v1/obh/obhhoteloccupancystatistics/findHotelOccupancy"  //房间统计
        }
    }

    interface Hotel {
        companion object {
            const val HOTEL_DETAIL = "/api/v1/obh/obhhotel/findObhHotel"    //酒店详情
        }
    }
}
