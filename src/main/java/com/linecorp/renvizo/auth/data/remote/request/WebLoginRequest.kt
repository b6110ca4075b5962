package com.linecorp.renvizo.auth.data.remote.request

import xg.SerializedName

/**
 * Request model for web accessToken login API
 **/
data class WebLoginRequest(
    @SerializedName("accessToken")
    val accessToken: String
)
