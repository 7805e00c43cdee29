package com.soldanix.oxygenspace.global.binding

// Own file: the getter's JVM name getString(int) would clash with getString(id) in AppModelExtKt.
val Int.string: String
    get() = getString(this)
