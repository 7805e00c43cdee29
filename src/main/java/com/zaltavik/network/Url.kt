/*
 * Holds the mutable base URL, starting from the app configuration.
 */
package com.zaltavik.network

import com.zaltavik.constant.config.AppConfig

object Url {
    @JvmField
    var baseUrl:String? = AppConfig.BASE_URL
}
