package app.shipment4

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.feature.myshop.shipment.domain.model.ShippingMethod
import pb0.g_2
import shipping.method.ShippingMethodRepository

class ShippingMethodsProvider(
  private val shipmentRepository: ShippingMethodRepository,
) {
  /**
   * Passes the repository's stream through unchanged, with no caching or mapping.
   */
  fun getShippingMethods(
    channelId: String,
  ): g_2<Result<List<ShippingMethod>>> {
    return shipmentRepository.fetchShippingMethods(channelId)
  }
}
