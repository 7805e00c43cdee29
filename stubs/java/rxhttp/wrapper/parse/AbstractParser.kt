// Stand-in for RxHttp (rxhttp.wrapper.parse.AbstractParser), not served by Maven Central: only the members this project calls.
package rxhttp.wrapper.parse

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Response

/**
 * Turns a response into a T. The no-argument constructor reads T from the subclass's generic
 * superclass, so it is meant for `object : Parser<X>() {}` or `class P : Parser<X>()`.
 */
abstract class AbstractParser<T> {
    protected val mType: Type

    protected constructor() {
        val superclass = javaClass.genericSuperclass
        require(superclass is ParameterizedType) { "Missing type parameter on ${javaClass.name}" }
        mType = superclass.actualTypeArguments[0]
    }

    constructor(type: Type) {
        mType = type
    }

    @Throws(IOException::class)
    abstract fun onParse(response: Response): T
}
