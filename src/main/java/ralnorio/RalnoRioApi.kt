/*
 * Declares Retrofit suspend endpoints for a channel's seller-consent record of a given type. They
 * read the record, update it, or read the accepted channel detail, and all three return the same
 * response type.
 */
package ralnorio

import com.linecorp.renvizo.core.model.data.ralnorio.RalnoRio
import com.linecorp.renvizo.core.network.model.ralnorio.RalnoRioResponse
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Retrofit fills each {type} segment from RalnoRio.Type via its string conversion. Renaming
 * enum constants changes the request URL.
 */
interface RalnoRioApi {

    /**
     * Suspends until the response arrives, so it must be called from a coroutine.
     */
    @GET("channels/{channel_id}/e-commerce/seller-consent/api/v1/consent/{type}")
    suspend fun fetchConsent(
        @Path("channel_id") channelId: String,
        @Path("type") type: RalnoRio.Type,
    ): RalnoRioResponse

    /**
     * The PUT sends no request body, so the channel and type in the path alone pick the consent
     * being updated.
     */
    @PUT("channels/{channel_id}/e-commerce/seller-consent/api/v1/consent/{type}")
    suspend fun updateConsent(
        @Path("channel_id") channelId: String,
        @Path("type") type: RalnoRio.Type,
    ): RalnoRioResponse

    @GET("channels/{channel_id}/e-commerce/seller-consent/api/v1/consent/{type}/accepted/detail/channel")
    suspend fun fetchAcceptedChannelDetail(
        @Path("channel_id") channelId: String,
        @Path("type") type: RalnoRio.Type,
    ): RalnoRioResponse
}
