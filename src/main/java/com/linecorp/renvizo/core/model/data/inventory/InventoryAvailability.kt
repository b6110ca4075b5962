/*
 * States whether an inventory item is available, read and written as AVAILABLE or UNAVAILABLE.
 */
package com.linecorp.renvizo.core.model.data.inventory

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class InventoryAvailability {

    @SerialName("AVAILABLE")
    Available,

    @SerialName("UNAVAILABLE")
    Unavailable,
}
