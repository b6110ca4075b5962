package editor.main.bottomsheet

import androidx.compose.runtime.Composable
import app.product.form.ImageContextualAction
import app.product.form2.ProductForm

/** The editor form's members under the names that the editor's sheets read them by. */
internal val ProductForm.slots get() = getSlots()
internal val ProductForm.optionValidator get() = getOptionValidator()
internal fun ProductForm.moveSlotToFront(slotKey: Long) = moveSlotToFront(key = slotKey)

/** The list's current items, as a key that changes with them. */
internal val <T> List<T>.items: List<T> get() = toList()

/** An image action's label, tint and icon under the names that the image sheet reads them by. */
@Composable
internal fun ImageContextualAction.getLabel() = label

@Composable
internal fun ImageContextualAction.getTint() = tint
internal val ImageContextualAction.titleResId get() = getTitleResId()

/** The editor view model's form under the name that the no-variant sheet collects it by. */
internal val app.product.viewmodel.ProductEditorViewModel.state get() = formState

/** The form's variants, which a product without variants keeps as its one variant. */
internal val ProductForm.variantForm get() = getGiftGroupForm()
internal val ProductForm.validator get() = VariantFieldValidator(this)

/** A variant field's errors across the form's variants, and its check run again over their values (the no-variant sheet's save). */
internal class VariantFieldValidator(private val form: ProductForm) {
    fun errorsOf(field: com.linecorp.renvizo.core.model.data.product.form.ProductForm.ProductField) =
        form.getOptionValidator().getErrorsForFieldAcrossVariants(field)

    fun submit(field: com.linecorp.renvizo.core.model.data.product.form.ProductForm.ProductField) = when (field) {
        com.linecorp.renvizo.core.model.data.product.form.ProductForm.ProductField.PRICE -> form.getGiftGroupForm().validatePrices()
        com.linecorp.renvizo.core.model.data.product.form.ProductForm.ProductField.STOCK -> form.getGiftGroupForm().validateStocks()
        com.linecorp.renvizo.core.model.data.product.form.ProductForm.ProductField.WEIGHT -> form.getGiftGroupForm().validateWeights()
        else -> Unit
    }
}
