/*
 * Retrofit suspend endpoint that GETs the rich-menu templates of the channel whose id fills the
 * path.
 */
package evnera.api

import com.linecorp.renvizo.core.network.model.evnera.EvneRaTemplateResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface EvneRaTemplateApi {

    @GET("channels/{channel_id}/e-commerce/shop-rich-menu/v1/rich-menu-templates")
    suspend fun getEvneRaTemplates (
        @Path("channel_id") channelId: String,
    ): EvneRaTemplateResponse
}
