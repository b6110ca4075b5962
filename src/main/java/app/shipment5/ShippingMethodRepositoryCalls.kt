package app.shipment5

import app.repository.ShippingMethodRepository
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData

/** The update for a channel given by its id, as the update use case calls it. */
internal suspend fun ShippingMethodRepository.updateShippingMethod(
    channelId: ChannelId,
    formData: ShippingMethodFormData,
    shippingMethodId: Long,
) = updateShippingMethod(channelId.value, formData, shippingMethodId)
