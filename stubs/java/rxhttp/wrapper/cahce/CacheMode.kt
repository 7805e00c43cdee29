// Stand-in for RxHttp (rxhttp.wrapper.cahce.CacheMode), not served by Maven Central: only the members this project calls.
package rxhttp.wrapper.cahce

/**
 * How requests use the disk cache set with RxHttpPlugins.setCache.
 */
enum class CacheMode {
    /** Ask the network first; serve the cached response only when the request fails. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
