/*
 * Adds a product under a channel, falling back to the stored channel ID when none is passed. A
 * blank channel makes require throw IllegalArgumentException before the repository is reached;
 * otherwise the repository's Boolean Result is returned unchanged.
 */
package app.domain.product

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.ProductDataSource
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.data.product.Product

class CreateProductUseCase(
    private val productRepository: ProductDataSource,
    private val userRepository: ChannelPreferences,
) {

    suspend operator fun invoke(
        channelId: ChannelId? = null,
        product: Product
    ): Result<Boolean> {
        val requiredChannelId = channelId ?: userRepository.getChannelId()
        require(requiredChannelId.isNotBlank())

        return productRepository.addProduct(requiredChannelId.value, product)
    }
}
