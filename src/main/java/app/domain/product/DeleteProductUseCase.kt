/*
 * Archives a product by its ID for a channel, using the stored channel ID when none is given. A
 * blank channel makes require throw IllegalArgumentException; otherwise the repository's Boolean
 * Result is passed straight back.
 */
package app.domain.product

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.ProductDataSource
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId

class DeleteProductUseCase(
    private val productRepository: ProductDataSource,
    private val userRepository: ChannelPreferences,
) {

    suspend operator fun invoke(
        channelId: ChannelId? = null,
        productId: Long
    ): Result<Boolean> {
        val requiredChannelId = channelId ?: userRepository.getChannelId()
        require(requiredChannelId.isNotBlank())

        return productRepository.archiveProduct(requiredChannelId.value, productId)
    }
}
