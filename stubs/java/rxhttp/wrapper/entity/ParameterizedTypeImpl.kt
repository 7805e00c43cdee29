// Stand-in for RxHttp (rxhttp.wrapper.entity.ParameterizedTypeImpl), not served by Maven Central: only the members this project calls.
package rxhttp.wrapper.entity

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * A generic type built at run time, e.g. ParameterizedTypeImpl[HttpResult::class.java, type] for
 * HttpResult<type>.
 */
class ParameterizedTypeImpl private constructor(
    private val raw: Type,
    private val args: Array<Type>
) : ParameterizedType {
    override fun getRawType(): Type = raw
    override fun getActualTypeArguments(): Array<Type> = args.clone()
    override fun getOwnerType(): Type? = null

    companion object {
        operator fun get(rawType: Type, actualType: Type): ParameterizedType =
            ParameterizedTypeImpl(rawType, arrayOf(actualType))
    }
}
