/*
 * Declares one suspending Retrofit GET that fetches a page of a channel's shipments, filtered by
 * search text, statuses and the pending-print flag, and sorted as requested.
 */
package order.shipment

import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.model.data.order.shipment.ShipmentSortBy
import com.linecorp.renvizo.core.model.data.order.shipment.ShipmentStatus
import com.linecorp.renvizo.core.network.model.NetworkPaginationResponse
import com.linecorp.renvizo.core.network.model.order.shipment.NetworkShipment
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ShipmentApi {

    /**
     * Retrofit leaves out any query parameter whose value is null, and sends each list element as
     * its own shipment_status parameter, so null means no filter.
     */
    @GET("channels/{channel_id}/e-commerce/api/v1/order/shipment")
    suspend fun listShipments(
        @Path("channel_id") channelId: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("search") search: String?,
        @Query("shipment_status") shipmentStatus: List<@JvmSuppressWildcards ShipmentStatus>?,
        @Query("sort_by") sortBy: ShipmentSortBy?,
        @Query("sort_order") sortOrder: SortingOrder?,
        @Query("is_pending_print") isPendingPrint: Boolean?,
    ): NetworkPaginationResponse<List<NetworkShipment>>
}
