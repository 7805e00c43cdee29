/*
 * Parses feedback submit responses as Any for posts carrying body parameters.
 */
package com.soldanix.oxygenspace.domain.request

import com.zaltavik.network.parser.BaseResponseParser

class SubmitWithParamsParser : BaseResponseParser<Any>()
