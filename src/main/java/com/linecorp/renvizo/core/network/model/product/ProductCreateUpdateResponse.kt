/*
 * Serializable response holding a success flag and a nested data object whose only field is a
 * numeric product id.
 */
package com.linecorp.renvizo.core.network.model.product

import kotlinx.serialization.Serializable

@Serializable
data class ProductCreateUpdateResponse(
    val success: Boolean,
    val data: Data
) {
    @Serializable
    data class Data(
        val id: Long
    )
}
