/*
 * Receives the decoded envelope, its data and the raw response; returns the parser's result or
 * throws ParseException.
 */
package com.zaltavik.network.parser

import com.zaltavik.network.http.HttpResult
import okhttp3.Response
import rxhttp.wrapper.exception.ParseException

interface IParserInterceptor {
    /**
     * 自己实现的业务拦截,
     * 因为不同的项目可能会采用不同的标准
     */
    @Throws(ParseException::class)
    fun <T>onParse(data: HttpResult<T>, t: T, response: Response): T
}
