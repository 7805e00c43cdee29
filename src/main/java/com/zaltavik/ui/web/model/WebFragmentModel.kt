/*
 * Observable title, URL and dialog flag for a web page, which data-binding views can observe and
 * update.
 */
package com.zaltavik.ui.web.model

import androidx.databinding.ObservableField
import com.zaltavik.internal.base.model.BaseModel

/**
 * @描述： 网页模型
 */
class WebFragmentModel: BaseModel() {
 val title = ObservableField<String>()
 val url = ObservableField<String>()
 val showDialog = ObservableField<Boolean>()
}
