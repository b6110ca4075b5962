/*
 * Envelope whose data key holds the CounterResponse, which may be null.
 */
package com.linecorp.renvizo.globalnotification.data.remote.response

import com.squareup.moshi.Json

data class GetCounterResponse(
    @field:Json(name = "data")
    val data: CounterResponse?
)
