/*
 * Parses feedback submit responses as Any for posts without parameters.
 */
package com.soldanix.oxygenspace.domain.request

import com.zaltavik.network.parser.BaseResponseParser

class SubmitHeadersOnlyParser : BaseResponseParser<Any>()
