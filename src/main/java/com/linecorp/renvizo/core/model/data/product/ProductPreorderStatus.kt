/*
 * Serializable pre-order status whose two constants map to the strings VALID and OVERDUE.
 */
package com.linecorp.renvizo.core.model.data.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ProductPreorderStatus {
    @SerialName("VALID")
    Valid,

    @SerialName("OVERDUE")
    Overdue
}
