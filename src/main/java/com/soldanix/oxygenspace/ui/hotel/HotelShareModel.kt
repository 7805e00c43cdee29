/*
 * An empty model that gives the share screen a view model to bind.
 */
package com.soldanix.oxygenspace.ui.hotel

import com.zaltavik.internal.base.model.BaseModel

class HotelShareModel : BaseModel() {
}
