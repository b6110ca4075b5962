/*
 * Saves an edited Product through ProductDataSource under one channel and passes back the
 * repository's Result<Boolean>. invoke leaves the channel id out, so the stored one is used.
 */
package app.domain.product

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.ProductDataSource
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.product.Product

class UpdateProductUseCase(
    private val productRepository: ProductDataSource,
    private val userRepository: ChannelPreferences,
) {

    /** updateProduct in the call form that the product editor calls it in. */
    suspend operator fun invoke(product: Product) = updateProduct(product = product)

    suspend fun updateProduct(channelId: String? = null, product: Product): Result<Boolean> {
        // A channelId from the caller takes priority; otherwise the stored channel id's value is
        // used.
        val id = channelId ?: userRepository.channelId()?.value
        // require throws IllegalArgumentException on a failed check, before the repository is
        // called.
        require(id.isNotBlank())
        return productRepository.updateProduct(id, product)
    }
}
