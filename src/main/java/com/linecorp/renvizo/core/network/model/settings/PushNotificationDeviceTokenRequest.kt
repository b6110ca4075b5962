/*
 * Serializable body carrying a device token, with platform defaulting to android unless given.
 */
package com.linecorp.renvizo.core.network.model.settings

import kotlinx.serialization.Serializable

@Serializable
data class PushNotificationDeviceTokenRequest(
    val token: String,
    val platform: String = "android",
)
