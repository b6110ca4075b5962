/*
 * Wraps inventory listing data in a serializable response.
 */
package com.linecorp.renvizo.core.network.model.inventory

import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.serialization.Serializable

/**
 * Binds BaseResponse's type parameter to InventoryListingResponse.Data.
 */
@Serializable
data class InventoryResponse(
    override val data: InventoryListingResponse.Data
) : BaseResponse<InventoryListingResponse.Data>
