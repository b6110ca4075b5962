/*
 * Declares the Retrofit endpoints for requesting and verifying a seller shop OTP under a channel.
 * Both suspend and return a NetworkResult whose error type is ErrorResponse.
 */
package app.selradex

import com.linecorp.renvizo.core.network.model.ErrorResponse
import com.linecorp.renvizo.core.network.model.selradex.RequestOtp
import com.linecorp.renvizo.core.network.model.selradex.VerifyOtp
import app.network.result.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface SelraDexApi {
    /**
     * channelId fills the {channel_id} path segment, and the request object becomes the POST body.
     */
    @POST("channels/{channel_id}/e-commerce/seller-otp/api/v1/shops/otp")
    suspend fun requestOtp(
        @Path("channel_id") channelId: String,
        @Body request: RequestOtp.Request
    ): NetworkResult<RequestOtp.Response, ErrorResponse>

    @POST("channels/{channel_id}/e-commerce/seller-otp/api/v1/shops/otp-verify")
    suspend fun verifyOtp(
        @Path("channel_id") channelId: String,
        @Body request: VerifyOtp.Request
    ): NetworkResult<VerifyOtp.Response, ErrorResponse>
}
