package com.zaltavik.internal.base.state

import android.util.SparseArray
import androidx.lifecycle.ViewModel

/**
 * Keeps the layout, the shared ViewModel and its variable id together, with extra variables added
 * by variable id.
 */
class DataBindingConfig(
    /**
     * 布局资源 id
     */
    val layout: Int,
    /**
     * 共享的 ViewModel,会绑定到布局的 variableId 字段
     */
    val stateViewModel: ViewModel,
    /**
     * 绑定 stateViewModel 的布局变量 id
     */
    val variableId: Int
) {

    /**
     * 绑定到布局的其他变量参数,[variableId] 为 BR 文件中的序列生成的文件参数,例如 [addBindingParam(BR.name, nameValue)]
     */
    val bindingParams = SparseArray<Any>()

    fun addBindingParam(variableId: Int, value: Any?): DataBindingConfig {
        // The first value for an id is kept and later calls are ignored, unless the stored value
        // is null.
        if (bindingParams[variableId] == null) {
            bindingParams.put(variableId, value)
        }
        return this
    }
}
