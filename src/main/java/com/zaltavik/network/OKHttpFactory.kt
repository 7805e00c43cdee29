/*
 * Builds one shared OkHttp client when the object is first accessed: debug builds log full request
 * and response bodies, while other builds turn logging off, bypass any proxy and use a custom
 * hostname verifier. All builds get 30-second read, write and connect timeouts, and a custom SSL
 * socket factory is applied only when SSL parameters are present.
 */
package com.zaltavik.network

import com.zaltavik.constant.config.AppConfig
import com.zaltavik.network.interceptor.HttpRequestInterceptorManager
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object OKHttpFactory {
    private const val TIMEOUT_CONNECTION: Int = 30//连接超时时间(s)
    private const val TIMEOUT_READ: Int = 30//读取超时时间(s)
    private const val TIMEOUT_WRITE: Int = 30//写入超时时间(s)
    val okHttpClient: OkHttpClient

    init {
        val builder = OkHttpClient.Builder()
        //Http请求方法日志
        val loggingInterceptor = HttpLoggingInterceptor()
        if (AppConfig.DEBUG) {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        } else {
            //非调试环境下不使用代理
            builder.proxy(Proxy.NO_PROXY)
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
            builder.hostnameVerifier(ServerCertificateSecurityVerifier())
        }
        builder.addInterceptor(loggingInterceptor)
        //超时设置
        builder.readTimeout(TIMEOUT_READ.toLong(), TimeUnit.SECONDS)
        builder.writeTimeout(TIMEOUT_WRITE.toLong(), TimeUnit.SECONDS)
        builder.connectTimeout(TIMEOUT_CONNECTION.toLong(), TimeUnit.SECONDS)

        //https证书设置
        if (null != HttpRequestInterceptorManager.ssl) {
            val sslSocketFactory = HttpRequestInterceptorManager.ssl!!.sSLSocketFactory
            val x509TrustManager = HttpRequestInterceptorManager.ssl!!.trustManager
            // The socket factory and trust manager are passed together so OkHttp checks
            // certificates with that same trust manager.
            builder.sslSocketFactory(sslSocketFactory, x509TrustManager)
        }

        //初始化完成
        okHttpClient = builder.build()
    }

}
