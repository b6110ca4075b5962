/*
 * Decides whether gift options may be changed for the selected products, returning the first
 * reason it finds to refuse, or Eligible. The checks run in a fixed order. The channel's payment
 * shop status must load and be active. The shipping method list must load and include a method
 * that is not cash on delivery. A gift-group change also needs at least one product that already
 * has a gift option.
 */
package gifting

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.shipment5.GetShippingMethodListUseCase
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.data.product.GiftOption
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod
import kotlinx.coroutines.flow.first
import product.listing2.UserSelectedProduct
import product.variant.GiftOptionEligibility
import product.variant.GiftTargetAttribute
import shopstatus.GetMyPaymentShopStatusUseCase

class VerifyGiftOptionModificationEligibilityUseCase(
    private val userRepository: ChannelPreferences,
    private val getShippingMethodListUseCase: GetShippingMethodListUseCase,
    private val getMyPaymentShopStatusUseCase: GetMyPaymentShopStatusUseCase,
) {
    suspend operator fun invoke(
        channelId: ChannelId? = null,
        targetAttribute: GiftTargetAttribute,
        selectedProducts: List<UserSelectedProduct>,
    ): GiftOptionEligibility {

        val channelId = channelId ?: userRepository.getChannelId()
        require(channelId.isNotBlank())

        val shopStatusResult = getMyPaymentShopStatusUseCase.getShopStatus(channelId)
        if (shopStatusResult !is Result.Success) {
            return GiftOptionEligibility.IneligibleUnknownError
        }
        val status = shopStatusResult.data
        // A null isActive counts as inactive; a pending registration is reported apart from every
        // other inactive state.
        if (status.isActive != true) {
            if (status.registerStatus.isPending()) {
                return GiftOptionEligibility.IneligiblePendingMyPayment
            } else {
                return GiftOptionEligibility.IneligibleInactiveMyPayment
            }
        }

        // Suspends until the first emission that is not Loading, so either a success or an error
        // ends the wait.
        val shippingMethodListResult = getShippingMethodListUseCase().first { it !is Result.Loading }
        if (shippingMethodListResult !is Result.Success) {
            return GiftOptionEligibility.IneligibleUnknownError
        }

        // all is true on an empty list, so a channel with no shipping methods also gets this
        // result.
        if (shippingMethodListResult.data.all { it.isCashOnDelivery }) {
            return GiftOptionEligibility.IneligibleNoNonCashOnDeliveryShipment
        }

        // Also true for an empty selection, so a GiftGroup target with no products is refused; any
        // other target attribute skips this check.
        if (selectedProducts.all { it.giftOption == GiftOption.NoGift } &&
            targetAttribute == GiftTargetAttribute.GiftGroup) {
            return GiftOptionEligibility.IneligibleInvalidGiftOption
        }

        return GiftOptionEligibility.Eligible
    }

    /** invoke in the call form of the gifting wizard's view model (the signed-in channel). */
    suspend operator fun invoke(targetAttribute: GiftTargetAttribute, products: List<UserSelectedProduct>): GiftOptionEligibility =
        invoke(channelId = null, targetAttribute = targetAttribute, selectedProducts = products)
}
