/*
 * Writes gift settings for a list of products in one channel, filling a null channel id from the
 * stored preferences and rejecting a blank one through require before the product data source is
 * called.
 */
package gifting

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.ProductDataSource
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.data.product.GiftOption
import product.variant.ProductUpdateResult

class UpdateProductGiftMetadataUseCase(
    private val userRepository: ChannelPreferences,
    private val productRepository: ProductDataSource
) {
    /**
     * Sets a gift option and gift groups together; either may be null, and both are passed
     * unchanged to applyGiftOption.
     */
    suspend operator fun invoke(
        channelId: ChannelId? = null,
        productIds: List<Long>,
        giftOption: GiftOption? = null,
        giftGroupIds: List<Long>? = null
    ): Result<ProductUpdateResult> {
        val channelId = channelId ?: userRepository.getChannelId()
        require(channelId.isNotBlank())
        return productRepository.applyGiftOption(
            channelId.value,
            productIds,
            giftOption,
            giftGroupIds
        )
    }

    /**
     * Replaces only the gift groups through updateGiftGroups. A call that names productIds and
     * giftGroupIds but no giftOption picks this overload, since it leaves fewer defaults unfilled
     * and takes a non-null list; updateGiftGroupIds relies on that.
     */
    suspend operator fun invoke(
        channelId: ChannelId? = null,
        productIds: List<Long>,
        giftGroupIds: List<Long>
    ): Result<ProductUpdateResult> {
        val channelId = channelId ?: userRepository.getChannelId()
        require(channelId.isNotBlank())
        return productRepository.updateGiftGroups(
            channelId.value,
            productIds,
            giftGroupIds
        )
    }

    /** The gift option and groups in the call form of the gifting wizard's view model. */
    suspend operator fun invoke(productIds: List<Long>, selectedGiftOption: GiftOption, selectedGiftGroups: List<Long>) =
        invoke(productIds = productIds, giftOption = selectedGiftOption, giftGroupIds = selectedGiftGroups)

    /** The groups alone, as the gifting wizard's view model calls it. */
    suspend fun updateGiftGroupIds(productIds: List<Long>, selectedGiftGroups: List<Long>) =
        invoke(productIds = productIds, giftGroupIds = selectedGiftGroups)
}
