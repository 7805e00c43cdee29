/*
 * Observable title and URL of a web page, which data-binding views can observe and update.
 */
package com.zaltavik.ui.web.model

import androidx.databinding.ObservableField
import com.zaltavik.internal.base.model.BaseModel

/**
 * @描述： 网页活动模型
 */
class WebModel: BaseModel() {
 val title = ObservableField<String>()
 val url = ObservableField<String>()
}
