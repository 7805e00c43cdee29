/*
 * Parses EquipmentHotelNewBean responses for device-list posts that include body parameters.
 */
package com.soldanix.oxygenspace.domain.request

import com.zaltavik.network.parser.BaseResponseParser
import com.soldanix.oxygenspace.entity.EquipmentHotelNewBean

class PartnerListWithParamsParser : BaseResponseParser<EquipmentHotelNewBean>()
