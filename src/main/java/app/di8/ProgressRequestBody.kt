/*
 * Wraps a request body so that writing it reports progress; content type and length pass through
 * unchanged, while writes go through ProgressSink.
 */
package app.di8

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.buffer

@Suppress("HasPlatformType")
class ProgressRequestBody(
    private val requestBody: RequestBody,
    private val onProgressUpdate: (Long, Long) -> Unit
) : RequestBody() {

    override fun contentLength(): Long {
        return requestBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return requestBody.contentType()
    }

    override fun writeTo(sink: BufferedSink) {
        val progressSink = ProgressSink(sink, this, onProgressUpdate)
        val bufferedSink = progressSink.buffer()
        requestBody.writeTo(bufferedSink)
        // Flushing pushes any buffered remainder through ProgressSink, so the last callback
        // reports the full length.
        bufferedSink.flush()
    }
}
