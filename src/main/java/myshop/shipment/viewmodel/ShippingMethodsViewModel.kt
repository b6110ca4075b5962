/*
 * Reads a channel id from saved state at construction and exposes the provider's shipping-method
 * flow for it.
 */
package myshop.shipment.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.shipment4.ShippingMethodsProvider
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.feature.myshop.shipment.domain.model.ShippingMethod
import kotlinx.coroutines.flow.Flow

class ShippingMethodsViewModel(
    savedStateHandle: SavedStateHandle,
    getShopShippingMethodsUseCase: ShippingMethodsProvider
) : ViewModel() {

    /**
     * A missing "channel_id" falls back to an empty string, which is still passed to the provider.
     */
    private val channelId: String = savedStateHandle["channel_id"] ?: ""

    val shippingMethods: Flow<Result<List<ShippingMethod>>> =
        getShopShippingMethodsUseCase.getShippingMethods(channelId)
}
