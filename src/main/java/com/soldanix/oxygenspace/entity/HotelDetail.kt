/*
 * Holds one hotel's details, with province and county codes beside their names and a numeric star
 * rating.
 */
package com.soldanix.oxygenspace.entity

/**
 * Every property is non-null with no default, so each must be given at construction, and any can
 * be reassigned later.
 */
data class HotelDetail(
    var address: String,
    var cityName: String,
    var coopStatus: String,
    var countyCode: String,
    var star: Int,
    var countyName: String,
    var hotelDescribe: String,
    var icon: String,
    var id: String,
    var name: String,
    var provinceCode: String,
    var provinceName: String,
    var vision: String
)
