/*
 * Request body pairing a device token with a platform string, which defaults to android.
 */
package com.linecorp.renvizo.pushnotification.data.remote.request

import serialization.JsonKey

data class DeviceTokenRequest(
    @field:JsonKey("token")
    val token: String,
    @field:JsonKey("platform")
    val platform: String = "android"
)
