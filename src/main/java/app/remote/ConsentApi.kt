/*
 * Retrofit endpoints that set an agency's consent, accept a channel's consent or read a channel's
 * preference. Each one suspends until the server answers and returns a GetUserPreferenceResponse.
 */
package app.remote

import com.linecorp.renvizo.admin.data.remote.response.GetUserPreferenceResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ConsentApi {

    @POST("/admin/v1/consents/{agency}")
    suspend fun setAgencyConsent(@Path(value = "agency") agency: String): GetUserPreferenceResponse

    /**
     * Sends the same POST to the same path as setAgencyConsent.
     */
    @POST("/admin/v1/consents/{agency}")
    suspend fun updateAgencyConsent(@Path(value = "agency") agency: String): GetUserPreferenceResponse

    @GET("/channels/{channel_id}/admin/v1/preference")
    suspend fun getChannelPreference(@Path(value = "channel_id") channelId: String): GetUserPreferenceResponse

    @POST("/channels/{channel_id}/admin/v1/accept-consent")
    suspend fun acceptChannelConsent(@Path(value = "channel_id") channelId: String): GetUserPreferenceResponse
}
