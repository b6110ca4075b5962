/*
 * Serializable enum of device token actions, where each entry's value equals its serialized name.
 */
package com.linecorp.renvizo.core.model.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DeviceTokenAction(val value: String) {
    @SerialName("register")
    Register("register"),

    @SerialName("deregister")
    Deregister("deregister")
}
