// Stand-in for RxHttp (rxhttp.wrapper.entity.Progress), not served by Maven Central: only the members this project calls.
package rxhttp.wrapper.entity

/**
 * Upload or download progress: [progress] is a percentage (0-100, -1 when the total is unknown),
 * sizes are in bytes.
 */
class Progress(val progress: Int, val currentSize: Long, val totalSize: Long)
