package com.zaltavik.bean

/**
 * Base of the beans that BeanUtils compresses for transfer and merges back.
 */
open class JsonEchoBaseBean {

    /** Field name to index (in the value list) map, written by BeanUtils.parseBean. */
    var flagJsonMap: Any? = null

    /** JSON of the last bean merged in by BeanUtils.mergeNewBean, reused when none is given. */
    var transJson: String? = null

    /** JSON of the original bean from before a merge. */
    var orgJson: String? = null
}
