/*
 * Declares callbacks for incoming stream events keyed by stream id: request headers, response
 * headers, data frames and resets. A shared no-op implementation accepts every request, headers
 * and data, and ignores resets.
 */
package http2

import okio.BufferedSource

interface Listener {

    fun onData(
        streamId: Int,
        source: BufferedSource,
        byteCount: Int,
        last: Boolean,
    ): Boolean

    fun onRstStream(streamId: Int, errorCode: ErrorCode)

    fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean

    fun onHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean

    companion object {
        @JvmField
        val NO_OP_LISTENER: Listener = object : Listener {

            override fun onData(
                streamId: Int,
                source: BufferedSource,
                byteCount: Int,
                last: Boolean,
            ): Boolean {
                // Consumes exactly byteCount bytes so the next read from the source starts after
                // this payload rather than inside it.
                source.skip(byteCount.toLong())
                return true
            }

            override fun onRstStream(streamId: Int, errorCode: ErrorCode) {
            }

            override fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean {
                return true
            }

            override fun onHeaders(
                streamId: Int,
                responseHeaders: List<Header>,
                last: Boolean,
            ): Boolean = true
        }
    }
}
