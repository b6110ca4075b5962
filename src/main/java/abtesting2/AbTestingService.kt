/*
 * Declares a Retrofit endpoint that fetches the default-search A/B testing result for one channel.
 */
package abtesting2

import com.linecorp.renvizo.abtesting.data.remote.model.ABTestingResponseDataModel
import retrofit2.http.GET
import retrofit2.http.Path

interface AbTestingService {
    /**
     * Both path segments are filled directly from the two String arguments.
     */
    @GET("/channels/{channelId}/e-commerce/api/experimental-feature/default-search-id/{defaultSearchId}")
    suspend fun fetchDefaultSearchAbTest(
        @Path("channelId") channelId: String,
        @Path("defaultSearchId") defaultSearchId: String
    ): ABTestingResponseDataModel
}
