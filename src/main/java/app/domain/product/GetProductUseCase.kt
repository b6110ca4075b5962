package app.domain.product

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.ProductDataSource
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.data.product.Product
import kotlinx.coroutines.flow.Flow

class GetProductUseCase(
    private val productRepository: ProductDataSource,
    private val userRepository: ChannelPreferences
) {

    /**
     * channelId comes before productId, so calls omitting it must name productId.
     */
    suspend operator fun invoke(channelId: ChannelId? = null, productId: Long): Flow<Result<Product>> {
        val requiredChannelId = channelId ?: userRepository.getChannelId()
        // A blank id throws IllegalArgumentException before the product is fetched.
        require(requiredChannelId.isNotBlank())

        return productRepository.getProduct(requiredChannelId.value, productId)
    }

    /** invoke in the call form that the gifting and pre-order wizards call it in. */
    suspend fun getProduct(channelId: ChannelId? = null, productId: Long) = invoke(channelId, productId)

    /** The signed-in channel's product, as the gifting wizard calls it. */
    suspend fun getProduct(productId: Long) = invoke(null, productId)
}
