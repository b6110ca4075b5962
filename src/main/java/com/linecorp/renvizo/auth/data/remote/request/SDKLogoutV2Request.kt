/*
 * Request body pairing lineAccessToken with registeredToken, both non-null strings under matching
 * keys.
 */
package com.linecorp.renvizo.auth.data.remote.request

import xg.SerializedName

data class SDKLogoutV2Request(
    @SerializedName("lineAccessToken")
    val lineAccessToken: String,
    @SerializedName("registeredToken")
    val registeredToken: String
)
