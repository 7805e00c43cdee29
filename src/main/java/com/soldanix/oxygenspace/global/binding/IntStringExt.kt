package com.soldanix.oxygenspace.global.binding

import com.zaltavik.utils.Utils

// Own file: the getter's JVM name getString(int) would clash with getString(id) in AppModelExtKt.
val Int.string: String
    get() = Utils.getApp().getString(this)
