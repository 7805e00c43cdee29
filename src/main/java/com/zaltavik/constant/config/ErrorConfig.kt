/*
 * Drawable resource ids for error and empty states; 0 means no id has been assigned yet.
 */
package com.zaltavik.constant.config

interface ErrorConfig {
    companion object {
        var ICON_ERR_404_ID: Int = 0
        var ICON_ERR_500_ID: Int = 0
        var ICON_EMPTY_ID: Int = 0
        var ICON_ERR_NET_ID: Int = 0
    }
}
