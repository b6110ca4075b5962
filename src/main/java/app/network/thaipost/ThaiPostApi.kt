/*
 * Declares two endpoints of this shipping service as suspend methods returning NetworkResult. HTTP
 * and transport failures come back as Error values, with ErrorResponse as the error body type, and
 * are not thrown.
 */
package app.network.thaipost

import app.network.result.NetworkResult
import com.linecorp.renvizo.core.network.model.ErrorResponse
import com.linecorp.renvizo.core.network.model.shipping.thaipost.Request
import com.linecorp.renvizo.core.network.model.shipping.thaipost.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ThaiPostApi {

    /**
     * Success carries Unit, so only the outcome of the request matters, not its body.
     */
    @POST("channels/{channelId}/e-commerce/shipping-thai-post/seller/v1/barcode/{orderNo}")
    suspend fun requestBarcode(
        @Path("channelId") channelId: String,
        @Path("orderNo") orderNo: String,
    ): NetworkResult<Unit, ErrorResponse>

    @POST("channels/{channelId}/e-commerce/shipping-thai-post/seller/v1/verify-cod-phone-number")
    suspend fun verifyCodPhoneNumber(
        @Path("channelId") channelId: String,
        @Body request: Request,
    ): NetworkResult<Response, ErrorResponse>
}
