/*
 * Holds one variant level value as an image upload slot, whose key is always null.
 */
package app.product.form2

import android.net.Uri
import app.common2.UploadProgression
import com.linecorp.renvizo.core.model.FileUploadSlot

data class VariantLevelMetaFormState(
    val value: String,
    override val localImageUri: Uri? = null,
    override val progression: UploadProgression = UploadProgression.NotStarted
) : FileUploadSlot {
    constructor(productVariant: VariantState): this(
        productVariant.variant1Value.orEmpty(),
        progression = if (productVariant.imageUrl.value != null) {
            UploadProgression.Success(productVariant.imageUrl.value.toString())
        } else {
            UploadProgression.NotStarted
        }
    )
    override val key: Any? = null

}
