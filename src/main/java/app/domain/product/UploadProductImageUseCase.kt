/*
 * Uploads the image at a Uri as a product image for one channel and returns ProductDataSource's
 * Flow of UploadProgression. invoke always uses the stored channel id.
 */
package app.domain.product

import android.net.Uri
import app.account.isNotBlank
import app.common2.UploadProgression
import app.repository.ChannelPreferences
import app.repository.ProductDataSource
import kotlinx.coroutines.flow.Flow

class UploadProductImageUseCase(
    private val productRepository: ProductDataSource,
    private val userRepository: ChannelPreferences,
) {

    suspend fun uploadProductImage(imageUri: Uri, channelId: String? = null): Flow<UploadProgression> {
        // The caller's channelId takes priority; otherwise the stored channel id's value is used.
        val id = channelId ?: userRepository.channelId()?.value
        // If no usable id is found, IllegalArgumentException is thrown before any upload flow is
        // created.
        require(id.isNotBlank())
        return productRepository.uploadProductImage(id, imageUri)
    }

    /** uploadProductImage in the call form that the product editor calls it in. */
    suspend operator fun invoke(imageUri: Uri) = uploadProductImage(imageUri)


}
