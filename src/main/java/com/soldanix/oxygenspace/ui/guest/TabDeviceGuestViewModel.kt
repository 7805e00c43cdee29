/*
 * Empty BaseModel subclass that TabDeviceGuestFragment binds as its view model.
 */
package com.soldanix.oxygenspace.ui.guest

import com.zaltavik.internal.base.model.BaseModel

class TabDeviceGuestViewModel : BaseModel() {

}
