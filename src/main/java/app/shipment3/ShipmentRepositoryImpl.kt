/*
 * Fetches a channel's shipping methods as a cold flow, so each collection calls the API again and
 * emits Loading first, then exactly one result. Any exception from the call is turned into an
 * Error result instead of being thrown to the collector.
 */
package app.shipment3

import app.shipment.api.ShippingMethodApi
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.feature.myshop.shipment.domain.model.ShippingMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import shipping.method.ShippingMethodRepository

class ShipmentRepositoryImpl(
    private val shopShipmentService: ShippingMethodApi
) : ShippingMethodRepository {

    override fun fetchShippingMethods(channelId: String): Flow<Result<List<ShippingMethod>>> {
        return flow {
            emit(Result.Loading)
            emit(getShipmentMethods(channelId))
        }
    }

    /**
     * Can be called directly to get the single result without the Loading step.
     */
    suspend fun getShipmentMethods(channelId: String): Result<List<ShippingMethod>> {
        return try {
            val response = shopShipmentService.getShippingMethods(channelId)
            Result.Success(response.data)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
