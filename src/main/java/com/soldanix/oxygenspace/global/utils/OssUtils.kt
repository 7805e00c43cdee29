/*
 * Uploads local files to object storage through the OSS SDK client, with each request signature
 * produced by the app's own backend. A lazily built singleton owns one OSSClient, and its
 * credential provider POSTs every string-to-sign, together with the login token, to a sign
 * endpoint and turns the reply into an authorization value. Both upload overloads store the file
 * under cert/<uuid>.<ext> in a bucket chosen by isPrivate. The blocking overload returns a
 * computed URL once putObject finishes. The callback overload runs asynchronously, and for private
 * files it first asks the backend for a readable URL on a new thread before calling onSuccess.
 */
package com.soldanix.oxygenspace.global.utils

import android.content.Context
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.zaltavik.constant.config.AppConfig
import com.zaltavik.contextprovider.HRouterContextProvider
import com.google.gson.GsonBuilder
import com.orhanobut.logger.Logger
import com.soldanix.oxygenspace.application.AppModelManager
import com.soldanix.oxygenspace.global.config.NetConstance
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/**
 *  阿里云oss上传工具类
 */
class OssUtils private constructor(context: Context?){
    private var oss: OSSClient? = null

    /**
     * getInstance returns null while HRouterContextProvider.application is null and leaves
     * instance unset, so a later call tries to build it again.
     */
    companion object {
        private var instance:OssUtils? = null
        fun getInstance(): OssUtils? {
            if (instance == null) {
                synchronized(this.javaClass) {
                    if (instance == null) {
                        instance = HRouterContextProvider.application?.let {
                            OssUtils(it)
                        }
                    }
                }
            }
            return instance
        }
    }

    init {
        val endpoint = "https://oss-cn-beijing.aliyuncs.com"
        // The SDK calls signContent for each request it signs, and it does so synchronously, so
        // this network round trip happens on the SDK's calling thread; a signature is returned
        // only when both the HTTP status and the body's code are 200.
        val credentialProvider: OSSCredentialProvider = object : OSSCustomSignerCredentialProvider() {
            override fun signContent(content: String): String {
                val gson = GsonBuilder().disableHtmlEscaping().create()
                val parmers = mapOf(
                   "content" to content
                )
                val jsonParmers = gson.toJson(parmers)
                var reader: BufferedReader? = null
                try {
                    val realUrl = URL(  AppConfig.BASE_URL +"/api/v1/cs/oss/sign")
                    val connection: HttpURLConnection = realUrl.openConnection() as HttpURLConnection
                    // Post请求必须设置允许输出 默认false
                    connection.doOutput = true
                    //设置是否从httpUrlConnection读入，默认情况下是true
                    connection.doInput = true
                    // Post请求不能使用缓存
                    connection.useCaches = false
                    //设置请求方式为post
                    connection.requestMethod = "POST"
                    connection.setRequestProperty("Connection", "Keep-Alive")
                    //设置请求体长度
                    connection.setRequestProperty("Content-Length", jsonParmers.length.toString())
                    connection.setRequestProperty("X-Auth-Type", NetConstance.AUTH_TYPE)
                    // When nobody is logged in, the header is still sent, with an empty token.
                    val token = AppModelManager.appModel.loginData?.token ?: ""
                    connection.setRequestProperty("X-Auth-Token", token)
                    connection.setRequestProperty(
                        "Content-Type",
                        "application/json; charset=UTF-8"
                    )
                    //设置客户端接收返回内容的数据类型
                    connection.setRequestProperty("accept", "application/json")
                    //向服务器传输数据流
                    val os: OutputStream = connection.outputStream
                    os.write(jsonParmers.toByteArray())
                    os.flush()
                    os.close()
                    //判断是否成功
                    if (connection.responseCode == 200) {
                        // 用BufferedReader读取返回来的流
                        reader = BufferedReader(InputStreamReader(connection.inputStream))
                        //返回的数据
                        val readLine: String = reader.readLine()
                        val jsonObject = JSONObject(readLine)
                        if (jsonObject.optInt("code") == 200) {
                            // The data field is read as a string and parsed a second time, so it
                            // may arrive either as a nested object or as a JSON-encoded string.
                            val data = JSONObject(jsonObject.optString("data"))
                            var accessKeyId= data.optString("accessKeyId")
                            var signature = data.optString("signContent")
                            // Example: accessKeyId "AK1" and signContent "abc" give "OSS AK1:abc".
                            return "OSS $accessKeyId:$signature"
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    try {
                        reader?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                // This is reached on a non-200 status, a body code other than 200, or any
                // exception, and the SDK then receives an empty signature.
                return ""
            }
        }
        // The client times out after 15000 ms on connect or read, runs at most 5 requests at once,
        // and retries a failed request up to 2 more times.
        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000 // 连接超时，15秒
        conf.socketTimeout = 15 * 1000 // socket超时，15秒
        conf.maxConcurrentRequest = 5 // 最大并发请求数，5个
        conf.maxErrorRetry = 2 // 失败后最大重试次数，2次
        oss = OSSClient(context?.applicationContext, endpoint, credentialProvider, conf)
    }

    /**
     * putObject blocks until the upload completes and its exceptions propagate to the caller, so
     * this must not run on the Android main thread.
     */
    @Throws(ClientException::class, ServiceException::class)
    fun upload(path: String, isPrivate: Boolean): String {
        val uuid = UUID.randomUUID().toString()
        // The extension is whatever follows the last dot, for example "/sdcard/a.jpg" gives "jpg"
        // and the key "cert/<uuid>.jpg"; with no dot, lastIndexOf returns -1 and the whole path
        // becomes the extension.
        val ext = path.substring(
            path.lastIndexOf(".") + 1
        )
        val bucketFile = "cert/$uuid.$ext"
         val put = PutObjectRequest(if(isPrivate)"private-bucket"   else "public-bucket", bucketFile, path)
        // The URL is built from the request's bucket and key before the upload runs, and it is
        // returned only if putObject does not throw.
        val lastUrl = "https://${put.bucketName}.oss.example/$bucketFile"
        oss!!.putObject(put)
        return lastUrl
    }

    /**
     * This overload returns at once, and the outcome arrives later through exactly one of the
     * SDK's completion callbacks.
     */
    fun upload(path: String, isPrivate: Boolean,onError:()->Unit, onSuccess:(String)->Unit) {
        Logger.e("upload:$"+path)
        val uuid = UUID.randomUUID().toString()
        val ext = path.substring(path.lastIndexOf(".") + 1)
        val bucketFile = "cert/$uuid.$ext"
         val put = PutObjectRequest(if(isPrivate)"private-bucket"   else "public-bucket", bucketFile, path)
        // This URL is the one passed to onSuccess for non-private uploads.
        val lastUrl = "https://public-bucket.oss.example/$bucketFile"
        put.progressCallback =
            OSSProgressCallback { _, _, _ ->

            }
        oss!!.asyncPutObject(
            put,
            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                    Logger.e("onSuccess")
                    // For a private file, onSuccess is delayed until the backend supplies a URL,
                    // and it receives whatever string that request returns.
                    if(isPrivate){
                        requestRealUrl(bucketFile,onError,onSuccess)
                    }else{
                        onSuccess(lastUrl)
                    }
                }

                // onError receives no details; only the client exception is printed, and the
                // service exception is dropped.
                override fun onFailure(
                    request: PutObjectRequest?,
                    clientExcepion: ClientException?,
                    serviceException: ServiceException?
                ) {
                    Logger.e("onFailure")
                    onError()
                    clientExcepion?.printStackTrace()
                }
            })
    }

    /**
     * The GET runs on a fresh thread, so both callbacks fire off the main thread. onSuccess gets
     * the data string when the body code is 200, and every other outcome calls onError, including
     * an exception thrown inside onSuccess.
     */
    private fun requestRealUrl(bucketFile:String,onError:()->Unit, onSuccess:(String)->Unit ){
       Thread{
            var reader: BufferedReader? = null
            try {
                val realUrl = URL(  AppConfig.BASE_URL +"/api/v1/cs/oss/getPrivateUrl?filePath="+bucketFile)
                val connection: HttpURLConnection = realUrl.openConnection() as HttpURLConnection
                //设置是否从httpUrlConnection读入，默认情况下是true
                connection.doInput = true
                // 不使用缓存
                connection.useCaches = false
                //设置请求方式为get
                connection.requestMethod = "GET"
                connection.setRequestProperty("Connection", "Keep-Alive")
                connection.setRequestProperty("X-Auth-Type", NetConstance.AUTH_TYPE)
                val token = AppModelManager.appModel.loginData?.token ?: ""
                connection.setRequestProperty("X-Auth-Token", token)
                connection.setRequestProperty(
                    "Content-Type",
                    "application/json; charset=UTF-8"
                )
                //设置客户端接收返回内容的数据类型
                connection.setRequestProperty("accept", "application/json")
                //判断是否成功
                if (connection.responseCode == 200) {
                    // 用BufferedReader读取返回来的流
                    reader = BufferedReader(InputStreamReader(connection.inputStream))
                    //返回的数据
                    val readLine: String = reader.readLine()
                    val jsonObject = JSONObject(readLine)
                    if (jsonObject.optInt("code") == 200) {
                        // Here data is handed over as a plain string rather than parsed as an
                        // object.
                        val data = jsonObject.optString("data")
                        onSuccess(data)
                    } else {
                        onError()
                    }
                } else {
                    onError()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                onError()
            } finally {
                try {
                    reader?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

}
