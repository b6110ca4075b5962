/*
 * Push setting enum that maps each entry to a device token action and parses strings without
 * regard to case.
 */
package com.linecorp.renvizo.core.model.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PushNotificationSetting(val value: String) {
    @SerialName("enable")
    Enable("enable"),

    @SerialName("disable")
    Disable("disable");

    /**
     * Enable gives Register and Disable gives Deregister, and the when covers both entries without
     * an else.
     */
    val action: DeviceTokenAction
        get() = when (this) {
            Enable -> DeviceTokenAction.Register
            Disable -> DeviceTokenAction.Deregister
        }

    companion object {
        /**
         * Matching ignores case, so "ENABLE" gives Enable; an unmatched string makes first throw
         * NoSuchElementException.
         */
        fun fromValue(value: String): PushNotificationSetting {
            return entries.first {
                it.value.equals(value, ignoreCase = true)
            }
        }

        /** As [fromValue], but null for unmatched input. */
        fun fromString(value: String): PushNotificationSetting? =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }

}
