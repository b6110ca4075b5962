/*
 * Inventory product visibility, where Active and Inactive are sent as ACTIVE_ON and ACTIVE_OFF.
 */
package com.linecorp.renvizo.core.model.data.inventory

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class InventoryProductVisibility {

    @SerialName("ACTIVE_ON")
    Active,

    @SerialName("ACTIVE_OFF")
    Inactive,
}
