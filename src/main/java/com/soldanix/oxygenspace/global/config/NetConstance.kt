/*
 * Holds server addresses for each environment. Every nested object pairs an API base URL with a
 * hybrid H5 base URL. Nothing in this object chooses which environment is active.
 */
package com.soldanix.oxygenspace.global.config

/**
 * @Description: ip配置通用类
 */
object NetConstance {

    object devConfig {
        val BASE_URL = "http://dev-api.api-site.example"

        // hybird h5
        val BASE_H5_URL = "http://dev-tools.h5-site.example/"
    }

    object testConfig {
        val BASE_URL = "http://uat-api.api-site.example"

        // hybird h5
        val BASE_H5_URL = "http://uat-tools.h5-site.example/"
    }

    object uat1Config {
        val BASE_URL = "http://uat1-api.api-site.example"

        // hybird h5
        val BASE_H5_URL = "http://uat1-tools.h5-site.example/"
    }

    object preConfig {
        val BASE_URL = "http://app-pre-test.api-site.example"

        // hybird h5
        val BASE_H5_URL = "https://pre-tools.h5-site.example/"
    }

    /**
     * Production is the only environment that also has BASE_URL_NO_SSL, a plain-HTTP address on
     * the same host.
     */
    object proConfig {
        val BASE_URL = "https://app.api-site.example"
        val BASE_URL_NO_SSL = "http://app.api-site.example"
        val BASE_H5_URL = "https://tools.h5-site.example/"
    }

   const val AUTH_TYPE = "mobile"
    const val OS_TYPE = "Android"
}
