/*
 * Turns a byte array into an upload body paired with a flow of progress fractions, fed through a
 * channel by the body's write callbacks.
 */
package app.di8

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun ByteArray.toProgressFlow(mimeType: String): Pair<RequestBody, Flow<Double>> {
    // Default capacity with DROP_OLDEST keeps only the newest value, so a slow collector sees just
    // the latest fraction.
    val flow = Channel<Double>(onBufferOverflow = BufferOverflow.DROP_OLDEST)
    flow.trySend(0.0)

    val requestBody = toRequestBody(
        mimeType.toMediaType()
    )
    val progressyBody = ProgressRequestBody(
        requestBody
    ) { read, total ->
        val progress = read * 1.0 / total
        flow.trySend(progress)
        if (progress >= 1.0) {
            flow.close()
        }
    }

    return progressyBody to flow.receiveAsFlow()
}
