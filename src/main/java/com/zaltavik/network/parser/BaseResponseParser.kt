/*
 * Parses a response as an HttpResult wrapping the requested type and returns its data field. It
 * delegates to the interceptor set in RxHttpBuildManager when one exists, and otherwise throws
 * ParseException for a non-zero code.
 */
package com.zaltavik.network.parser

import com.zaltavik.network.http.HttpResult
import com.zaltavik.network.manager.RxHttpBuildManager
import com.zaltavik.utils.NumberUtil
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.entity.ParameterizedTypeImpl
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.AbstractParser
import rxhttp.wrapper.utils.Converter

/**
 * 返回参数解析类
 */
open class BaseResponseParser<T> : AbstractParser<T> {
    protected constructor() : super()
    constructor(type: Type) : super(type)

    @Throws(IOException::class)
    override fun onParse(response: Response): T {
        //最外层数据实体（此处代表：通用数据结构，实际根据服务器返回情况而定）
        val type: Type = ParameterizedTypeImpl[HttpResult::class.java, mType]
        // With mType = User the target is HttpResult<User>, so one conversion fills both the
        // envelope and its data.
        val data: HttpResult<T> = Converter.convert(response, type)
        var t = data.data //获取data字段
        //data为空且泛型为字符串时，把msg作为返回值
        if (t == null && mType == String::class.java) {
            t = data.message as T
        }
        // 此处可以根据服务器返回的code进行一些操作
        return if (RxHttpBuildManager.mIParserInterceptor != null)
            // When set, the interceptor replaces the code check entirely and receives data that
            // may be null.
            RxHttpBuildManager.mIParserInterceptor!!.onParse(data, t as T, response)
        else {
            if (NumberUtil.stringToInt(data.code) != 0) { //code不等于0，说明数据不正确，抛出异常
                throw ParseException(data.code.toString(), data.message, response)
            }
            t as T
        }
    }
}
