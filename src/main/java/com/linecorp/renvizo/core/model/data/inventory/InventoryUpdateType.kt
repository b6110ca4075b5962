/*
 * Inventory change kinds, serialized to lowercase wire names; Absolute is written as "adjust", not
 * under its own name.
 */
package com.linecorp.renvizo.core.model.data.inventory

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class InventoryUpdateType {
    @SerialName("adjust")
    Absolute,

    @SerialName("increase")
    Increase,

    @SerialName("decrease")
    Decrease,
    ;
}
