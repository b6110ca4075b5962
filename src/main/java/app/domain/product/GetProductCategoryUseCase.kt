/*
 * Returns a flow of a channel's product category, obtained through the repository's
 * getProductSummary, with the stored channel used when none is passed.
 */
package app.domain.product

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.ProductDataSource
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import kotlinx.coroutines.flow.Flow
import product.variant.ProductCategory

class GetProductCategoryUseCase(
    private val productRepository: ProductDataSource,
    private val userRepository: ChannelPreferences
) {

    suspend operator fun invoke(channelId: ChannelId? = null): Flow<Result<ProductCategory>> {
        val requiredChannelId = channelId ?: userRepository.getChannelId()
        // The check runs when invoke is called, so a blank channel fails there rather than when
        // the flow is collected.
        require(requiredChannelId.isNotBlank())

        return productRepository.getProductSummary(requiredChannelId.value)
    }
}
