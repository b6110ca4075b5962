package app.product.viewmodel

import android.net.Uri
import app.common2.UploadProgression
import app.product.form.ProductFormErrors
import app.product.form.ProductImageUploadSlot
import app.product.form.ProductPageTab
import app.product.form2.ProductForm
import app.product.form2.ProductVariantForm
import app.product.form2.VariantLevelMetaFormState
import com.linecorp.renvizo.core.model.data.product.form.ProductForm as FormField
import error.Error
import product.variant.ProductVariantLike

/** The editor form's state under the names that the editor's view model reads it by. */
internal val ProductForm.slots get() = getSlots()
internal val ProductForm.optionValidator get() = getOptionValidator()
internal val ProductForm.productKind get() = getMode()
internal val ProductForm.isSelling get() = isSelling()
internal val ProductForm.giftOption get() = getGiftOption()
internal val ProductForm.productId get() = getId()

/** ProductVariantForm.updateVariant in the call form that the variant editor's view model calls it in. */
internal fun ProductVariantForm.updateVariant(
    tab: ProductPageTab,
    variantId: String,
    transform: (VariantLevelMetaFormState) -> VariantLevelMetaFormState,
) = updateVariant(variantLevel = tab, value = variantId, update = transform)

/** The server's variant errors put into the form's error map, as the editor's view model calls it. */
internal fun ProductFormErrors.removeTopLevelErrors(errors: Map<ProductVariantLike, Map<FormField.ProductField, List<Error>>>) =
    putAllVariantErrors(errors)

/** A slot's copy under the names that the editor's view model restarts an image slot with. */
internal fun ProductImageUploadSlot.copy(localImageUri: Uri?, progress: UploadProgression) =
    copy(localImageUri = localImageUri, progression = progress)
