/*
 * Empty view model that only gives TabHotelRoomFragment its BaseModel type.
 */
package com.soldanix.oxygenspace.ui.hotel

import com.zaltavik.internal.base.model.BaseModel

class TabHotelRoomViewModel : BaseModel() {

}
