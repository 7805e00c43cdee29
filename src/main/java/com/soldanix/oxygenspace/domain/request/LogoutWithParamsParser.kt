/*
 * Parser for logout responses when the request carries body parameters.
 */
package com.soldanix.oxygenspace.domain.request

import com.zaltavik.network.parser.BaseResponseParser

class LogoutWithParamsParser : BaseResponseParser<Any>()
