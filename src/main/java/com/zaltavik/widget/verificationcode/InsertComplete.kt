/*
 * Receives the joined code once a group of verification-code boxes is complete.
 */
package com.zaltavik.widget.verificationcode

interface InsertComplete {

    fun startNetRequest(result:String)
}
