/*
 * Declares suspend HTTP calls for one channel's inventory: a paged search, a single-item fetch and
 * a typed partial update. Every path sits under the channel's e-commerce v1 inventory path, with
 * channelId substituted into it by Retrofit. The two reads return parsed response bodies directly,
 * while the update returns a NetworkResult that carries ErrorResponse as its error type.
 */
package inventory.api

import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.model.data.inventory.InventoryProductVisibility
import com.linecorp.renvizo.core.model.data.inventory.InventorySortingAttribute
import com.linecorp.renvizo.core.model.data.inventory.InventoryUpdateRequest
import com.linecorp.renvizo.core.model.data.inventory.InventoryUpdateType
import com.linecorp.renvizo.core.network.model.ErrorResponse
import com.linecorp.renvizo.core.network.model.inventory.InventoryListingResponse
import com.linecorp.renvizo.core.network.model.inventory.InventoryResponse
import app.network.result.NetworkResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service for the inventory endpoints of a channel.
 */
interface InventoryApi {
    /**
     * Retrofit leaves out any query parameter whose value is null, so search, sort_by and
     * sort_order can be omitted, while each element of productStatuses becomes its own
     * product_status parameter and an empty array sends none.
     */
    @GET("/channels/{channelId}/e-commerce/api/v1/inventory")
    suspend fun searchInventory(
        @Path("channelId") channelId: String,
        @Query("search") query: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("sort_by") sortingAttribute: InventorySortingAttribute?,
        @Query("sort_order") sortingOrder: SortingOrder?,
        @Query("product_status") productStatuses: Array<InventoryProductVisibility>,
    ): InventoryListingResponse

    @GET("/channels/{channelId}/e-commerce/api/v1/inventory/{inventoryId}")
    suspend fun getInventory(
        @Path("channelId") channelId: String,
        @Path("inventoryId") inventoryId: Long,
    ): InventoryResponse

    /**
     * type fills the last path segment, so each InventoryUpdateType targets a different URL, and
     * request is sent as the PATCH body.
     */
    @PATCH("/channels/{channelId}/e-commerce/api/v1/inventory/{inventoryId}/{type}")
    suspend fun updateInventory(
        @Path("channelId") channelId: String,
        @Path("inventoryId") inventoryId: Long,
        @Path("type") type: InventoryUpdateType,
        @Body request: InventoryUpdateRequest,
    ): NetworkResult<Unit, ErrorResponse>
}
