/*
 * Provides a channel's shipping methods by passing the channel id to the repository and returning
 * the repository's flow of results unchanged.
 */
package app.shipment4

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.feature.myshop.shipment.domain.model.ShippingMethod
import kotlinx.coroutines.flow.Flow
import shipping.method.ShippingMethodRepository

class ShippingMethodsProvider(
  private val shipmentRepository: ShippingMethodRepository,
) {
  fun getShippingMethods(
    channelId: String,
  ): Flow<Result<List<ShippingMethod>>> {
    return shipmentRepository.fetchShippingMethods(channelId)
  }
}
