/*
 * Gson-mapped WebSocket message with a type string and an untyped key-value data map.
 */
package com.linecorp.renvizo.websocket.data.remote.response

import com.google.gson.annotations.SerializedName

data class WebSocketResponse(

    @SerializedName("type")
    val type: String,

    @SerializedName("data")
    val data: Map<String, Any>,
)
