/*
 * Changes product visibility through ProductDataSource within one channel. updateProductVisibility
 * toggles a single product by id, and updateProductsVisibility sets one visible value for a whole
 * list of ids.
 */
package app.domain.product

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.ProductDataSource
import com.linecorp.renvizo.core.common.result.Result

class UpdateProductVisibilityUseCase(
    private val userRepository: ChannelPreferences,
    private val productRepository: ProductDataSource,
) {

    suspend fun updateProductVisibility(
        productId: Long,
        channelId: String? = null,
    ): Result<Unit> {
        // The caller's channelId takes priority; otherwise the stored channel id's value is used.
        val id = channelId ?: userRepository.channelId()?.value
        // If the check fails, require throws IllegalArgumentException and nothing is toggled.
        require(id.isNotBlank())
        return productRepository.toggleProductVisibility(id, productId)
    }

    suspend fun updateProductsVisibility(
        productIds: List<Long>,
        channelId: String? = null,
        visible: Boolean,
    ): Result<Unit> {
        val id = channelId ?: userRepository.channelId()?.value
        require(id.isNotBlank())
        // The repository takes the flag before the id list, unlike this method's parameter order.
        return productRepository.setProductsVisibility(id, visible, productIds)
    }
}
