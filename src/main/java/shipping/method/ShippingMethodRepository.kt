/*
 * Declares how shipping methods for a channel are fetched, as a flow emitting results that each
 * wrap a list.
 */
package shipping.method

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.feature.myshop.shipment.domain.model.ShippingMethod
import kotlinx.coroutines.flow.Flow

public interface ShippingMethodRepository {
  public fun fetchShippingMethods(channelId: String): Flow<Result<List<ShippingMethod>>>
}
