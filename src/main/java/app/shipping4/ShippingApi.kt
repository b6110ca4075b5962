package app.shipping4

import app.network.result.NetworkResult
import com.linecorp.renvizo.core.network.model.ErrorResponse
import com.linecorp.renvizo.core.network.model.NetworkResponse
import com.linecorp.renvizo.core.network.model.shop.shipment.GetApplicableShippingMethodResponse
import com.linecorp.renvizo.core.network.model.shop.shipment.GetPreviewShippingMethodRequest
import com.linecorp.renvizo.core.network.model.shop.shipment.GetPreviewShippingMethodResponse
import com.linecorp.renvizo.core.network.model.shop.shipment.ShippingCompany
import com.linecorp.renvizo.core.network.model.shop.shipment.ShippingMethod
import com.linecorp.renvizo.core.network.model.shop.shipment.ShippingMethodFormRequest
import vf0.a_2
import vf0.b_2
import vf0.f_2
import vf0.o_2
import vf0.p_2
import vf0.s_2
import vf0.t_2

interface ShippingApi {

    @f_2("/channels/{channelId}/e-commerce/api/v1/shop/shipment")
    suspend fun getShippingMethods(
        @s_2("channelId") channelId: String
    ): NetworkResponse<List<ShippingMethod>>

    /**
     * Results are paged by page and perPage, filtered by the search text.
     */
    @f_2("channels/{channelId}/e-commerce/api/v1/shop/shipment/applicable")
    suspend fun getApplicableShippingMethods(
        @s_2("channelId") channelId: String,
        @t_2("search") searchQuery: String,
        @t_2("per_page") perPage: Int,
        @t_2("page") page: Int
    ): GetApplicableShippingMethodResponse

    /**
     * The request body drives the preview.
     */
    @o_2("channels/{channelId}/e-commerce/api/v1/shop/shipment/preview")
    suspend fun previewShippingMethod(
        @s_2("channelId") channelId: String,
        @a_2 body: GetPreviewShippingMethodRequest
    ): GetPreviewShippingMethodResponse

    /**
     * This uses the same path as getShippingMethod. Only the annotation tells the two calls apart.
     */
    @p_2("/channels/{channelId}/e-commerce/api/v1/shop/shipment/{shippingMethodId}")
    suspend fun updateShippingMethod(
        @s_2("channelId") channelId: String,
        @s_2("shippingMethodId") shippingMethodId: Long,
        @a_2 request: ShippingMethodFormRequest
    ): NetworkResult<Unit, ErrorResponse>

    /**
     * This uses the same path as getShippingMethods. Only the annotation tells the two calls
     * apart.
     */
    @o_2("/channels/{channelId}/e-commerce/api/v1/shop/shipment")
    suspend fun createShippingMethod(
        @s_2("channelId") channelId: String,
        @a_2 request: ShippingMethodFormRequest
    ): NetworkResult<Unit, ErrorResponse>

    /**
     * The outcome comes back as a NetworkResult with ErrorResponse as its error type, like update
     * and create.
     */
    @b_2("/channels/{channelId}/e-commerce/api/v1/shop/shipment/{shippingMethodId}")
    suspend fun deleteShippingMethod(
        @s_2("channelId") channelId: String,
        @s_2("shippingMethodId") shippingMethodId: Long
    ): NetworkResult<Unit, ErrorResponse>

    @f_2("/channels/{channelId}/e-commerce/api/v1/shop/shipment/company")
    suspend fun getShippingCompanies(
        @s_2("channelId") channelId: String
    ): NetworkResponse<List<ShippingCompany>>

    /**
     * The NetworkResponse is wrapped in a NetworkResult, unlike the list calls, which return
     * NetworkResponse directly.
     */
    @f_2("/channels/{channelId}/e-commerce/api/v1/shop/shipment/{shippingMethodId}")
    suspend fun getShippingMethod(
        @s_2("channelId") channelId: String,
        @s_2("shippingMethodId") shippingMethodId: Long
    ): NetworkResult<NetworkResponse<ShippingMethod>, ErrorResponse>
}
