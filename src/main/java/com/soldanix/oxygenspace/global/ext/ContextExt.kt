/*
 * Writes one error-level log line and does nothing else.
 */
package com.soldanix.oxygenspace.global.ext

import android.content.Context
import android.util.Log

fun Context.initDelaySdk() {
    Log.e("ContextExt", "initDelaySdk...")
}
