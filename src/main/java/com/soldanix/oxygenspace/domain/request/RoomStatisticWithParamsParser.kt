/*
 * Parser yielding a RoomStatistic when the statistics request carries body parameters.
 */
package com.soldanix.oxygenspace.domain.request

import com.zaltavik.network.parser.BaseResponseParser
import com.soldanix.oxygenspace.entity.RoomStatistic

class RoomStatisticWithParamsParser : BaseResponseParser<RoomStatistic>()
