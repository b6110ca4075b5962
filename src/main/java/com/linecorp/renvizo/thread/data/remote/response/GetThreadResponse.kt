/*
 * Wraps a single thread returned under the JSON key data.
 */
package com.linecorp.renvizo.thread.data.remote.response

import com.google.gson.annotations.SerializedName

data class GetThreadResponse(
    @SerializedName("data")
    val data: ThreadResponse,
)
