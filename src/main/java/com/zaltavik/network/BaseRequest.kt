/*
 * Open base class for requests, holding an optional state-event LiveData.
 */
package com.zaltavik.network

import androidx.lifecycle.MutableLiveData
import com.zaltavik.internal.base.state.StateActionEvent

open class BaseRequest(private val mStateLiveData: MutableLiveData<StateActionEvent>?) {
}
