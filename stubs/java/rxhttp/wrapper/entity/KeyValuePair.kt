// Stand-in for RxHttp (rxhttp.wrapper.entity.KeyValuePair), not served by Maven Central: only the members this project calls.
package rxhttp.wrapper.entity

/** One query or form parameter. */
class KeyValuePair(val key: String, val value: Any)
