package app.variantprice

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.product.form.ProductFormErrors
import app.product.form2.ProductForm
import app.product.form2.ProductVariantForm
import app.product.viewmodel.ProductEditorViewModel
import app.product.viewmodel.ProductVariantViewModel
import app.route2.ProductRoute
import app.ui.component.AppBarNavScope
import com.linecorp.renvizo.core.model.data.product.form.ProductForm.ProductField
import com.linecorp.renvizo.core.model.data.product.form.ProductForm.SimpleField
import error.Error
import product.variant.ProductVariantLike

// What the variant field editors (price, stock, weight) call on the editors' view models, forms and navigation.

/** The editor's form state under the name the variant editors read it by. */
internal val ProductEditorViewModel.productFormResult get() = formState

/** The product form's variants (its variant form). */
internal val ProductForm.variants: ProductVariantForm get() = getGiftGroupForm()

/** Writes the variant editor's variants into the product form's. */
internal fun ProductVariantForm.updateFrom(edited: ProductVariantForm) = copyFrom(edited)

internal fun ProductFormErrors.errorsOf(variant: ProductVariantLike, field: ProductField): List<Error>? =
    getVariantFieldErrors(variant, field)

internal fun ProductFormErrors.clearError(variant: ProductVariantLike, field: ProductField) {
    removeVariantFieldErrors(variant, field)
}

/**
 * Checks what every variant needs when the stock editor is left: its price (the step before) and its stock. The weight
 * is checked by its own editor, the step after, so that its errors don't show before it was entered.
 */
internal fun ProductVariantForm.validate() {
    validatePrices()
    validateStocks()
}

/** The index of the first variant with an error on [field], or -1. */
internal fun ProductVariantForm.indexOfFirstError(field: ProductField): Int = indexOfFirstVariantWithoutErrors(field)

/** The order in which a new product's variant fields are edited. */
internal val variantEditingSteps: List<ProductField> = listOf(SimpleField.Price, SimpleField.Stock, SimpleField.Weight)

/** True when the field editor was opened from the product form (not from the step before it). */
internal fun getReferredFromMainProductEditScreen(navController: NavController): Boolean =
    navController.previousBackStackEntry?.destination?.route == ProductRoute.EditorRoute.route

/** True when leaving [field]'s editor returns to the product form: it is the last step or was opened from the form. */
internal fun isLastEditingStep(navController: NavController, field: ProductField): Boolean =
    field == variantEditingSteps.last() || getReferredFromMainProductEditScreen(navController)

/**
 * Back leaves the field editor for the screen before it; the variant view model keeps the edits until the last step
 * writes them into the product form.
 */
@Composable
internal fun ConfirmExitBackHandler(navController: NavController, viewModel: ProductVariantViewModel): () -> Unit {
    val onBack: () -> Unit = { navController.popBackStack() }
    BackHandler(onBack = onBack)
    return onBack
}

@Composable
internal fun AppBarNavScope.PreviousIcon(onClick: () -> Unit) = BackButton(onClick = onClick)
