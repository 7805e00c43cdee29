/*
 * Holds shared HTTPS settings: optional SSL parameters and a certificate pinner that defaults to
 * pinning nothing.
 */
package com.zaltavik.network.interceptor

import com.zaltavik.utils.HttpsUtils
import okhttp3.CertificatePinner

object HttpRequestInterceptorManager {
    /**
     * Https校验参数配置
     */
    val ssl: HttpsUtils.SSLParams? = null

    /**
     * 证书锁定配置
     */
    var certificatePinner: CertificatePinner = CertificatePinner.DEFAULT
}
