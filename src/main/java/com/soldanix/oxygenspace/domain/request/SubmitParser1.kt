package com.soldanix.oxygenspace.domain.request

import com.zaltavik.network.parser.BaseResponseParser

/**
 * Parses the feedback response when the request carries body parameters.
 */
class SubmitParser1 : BaseResponseParser<Any>()
