/*
 * Retrofit endpoints, both suspending, for an order's print record under a channel: the PUT sends
 * the latest print date and declares no result, the GET fetches one order's print data by order
 * number, wrapped in NetworkResponse.
 */
package network

import com.linecorp.renvizo.core.network.model.NetworkResponse
import com.linecorp.renvizo.core.network.model.order.print.NetworkPrint
import com.linecorp.renvizo.core.network.model.order.print.UpdateLatestPrintDateRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PrintApi {

    @PUT("channels/{channel_id}/e-commerce/api/v2/order/print")
    suspend fun updatePrintDate(
        @Path("channel_id") channelId: String,
        @Body requestPayload: UpdateLatestPrintDateRequest,
    )


    @GET("channels/{channel_id}/e-commerce/api/v2/order/print")
    suspend fun getPrint(
        @Path("channel_id") channelId: String,
        @Query("order_no") orderNo: String,
    ): NetworkResponse<NetworkPrint>
}
