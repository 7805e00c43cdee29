/*
 * Parser for logout responses when the request sends only headers.
 */
package com.soldanix.oxygenspace.domain.request

import com.zaltavik.network.parser.BaseResponseParser

class LogoutHeadersOnlyParser : BaseResponseParser<Any>()
