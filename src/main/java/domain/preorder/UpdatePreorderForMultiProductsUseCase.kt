/*
 * Updates preorder info for a list of products through the product data source and returns its
 * Result. It uses the given channel id, or the one from channel preferences when none is passed.
 */
package domain.preorder

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.ProductDataSource
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import product.variant.PreorderUpdateResult
import product.variant.ProductPreorderInfo

class UpdatePreorderForMultiProductsUseCase(
  private val userRepository: ChannelPreferences,
  private val productRepository: ProductDataSource
) {
  suspend operator fun invoke(
    channelId: ChannelId? = null,
    productIds: List<Long>,
    preorderInfo: ProductPreorderInfo
  ): Result<PreorderUpdateResult> {
    val targetChannelId = channelId ?: userRepository.getChannelId()
    // require throws IllegalArgumentException when this check fails, so nothing is sent for a
    // blank channel id.
    require(targetChannelId.isNotBlank())
    return productRepository.updatePreorderInfo(targetChannelId.value, productIds, preorderInfo)
  }
}
