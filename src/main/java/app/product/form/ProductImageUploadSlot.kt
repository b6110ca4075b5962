/*
 * Models one product image slot. It is either a local image being uploaded, starting at
 * Loading(0F), or an already uploaded image whose progression is Success with its remote URL.
 */
package app.product.form

import android.net.Uri
import app.common2.UploadProgression
import app.common2.UploadProgression.Loading
import app.common2.UploadProgression.Success
import com.linecorp.renvizo.core.model.FileUploadSlot
import java.util.UUID

/**
 * The default key is the hash of a random UUID, so it only covers the Int range.
 */
data class ProductImageUploadSlot(
    override val key: Long = UUID.randomUUID().hashCode().toLong(),
    override val localImageUri: Uri?,
    override val progression: UploadProgression = Loading(0F),
) : FileUploadSlot {
    constructor(key: Long = UUID.randomUUID().hashCode().toLong(), remoteUrl: String) : this(
        key = key, localImageUri = null,
        progression = Success(remoteUrl),
    )

    companion object {
        /** An already uploaded image, as the product form creates its slots. */
        operator fun invoke(value: String) = ProductImageUploadSlot(remoteUrl = value)
    }
}
