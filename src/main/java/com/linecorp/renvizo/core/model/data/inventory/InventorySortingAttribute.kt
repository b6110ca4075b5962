/*
 * Lists the columns an inventory list can be sorted by, sent as on_hand, created_at or
 * product_name.
 */
package com.linecorp.renvizo.core.model.data.inventory

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class InventorySortingAttribute {
    @SerialName("on_hand")
    OnHandQuantity,

    @SerialName("created_at")
    TimeCreated,

    @SerialName("product_name")
    ProductName,
}
