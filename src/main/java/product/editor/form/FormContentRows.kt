package product.editor.form

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.product.form2.ProductForm
import feature.product.util.stockRange
import feature.product.util.weightRange
import app.route2.ProductRoute
import com.linecorp.renvizo.core.model.data.product.form.ProductForm.KnownField
import com.linecorp.renvizo.core.model.data.product.form.ProductForm.ProductField as VariantField
import com.linecorp.renvizo.core.model.data.product.form.ProductForm.TopLevelField
import com.linecorp.renvizo.core.model.data.product.form.ProductField
import common.validation.validationMessage
import component.FormItem
import resources.R
import scroll.bringIntoViewAnchor
import ui.form.FormTextField

// The product editor form's rows and fields as its form content (ProductEditorFormContent) calls them.

/** The form's edit rights, its mode's and its own rows' state under the names that the form content reads. */
internal val ProductForm.restriction get() = getProductKind()
internal val ProductForm.preorderOption get() = getPreorderOptionState()
internal val ProductForm.preorderStatus get() = getPreorderStatusValue()
internal val ProductForm.isPriceChanged get() = isModified()

/** A product without variants has its stock and weight rows here; one with variants edits them in the variant editor. */
internal val ProductForm.isOptionSectionVisible get() = !getGiftGroupForm().hasOption1Name()

internal val com.linecorp.renvizo.core.model.data.product.ProductFormRestriction.isImageEditable get() = allowEditingImages
internal val com.linecorp.renvizo.core.model.data.product.ProductFormRestriction.isCategoryEditable get() = allowEditingCategory
internal val com.linecorp.renvizo.core.model.data.product.ProductFormRestriction.isVariationEditable get() = variant.allowEditingVariant
internal val com.linecorp.renvizo.core.model.data.product.ProductFormRestriction.isPriceEditable get() = allowEditingPrice
internal val com.linecorp.renvizo.core.model.data.product.ProductFormRestriction.isSubmittable get() = allowSaving

/** A new product is saved by the form's submit. */
internal fun app.product.viewmodel.ProductEditorViewModel.createProduct() = submit()

private fun ProductForm.errorsOf(field: TopLevelField) = when (field) {
    is TopLevelField.VariantField -> getOptionValidator().variantFieldErrors(field)
    else -> getOptionValidator()[field].orEmpty()
}

/** The form's text fields' values under the names that its change handlers read. */
internal val ProductForm.nameField get() = getNameField()
internal val ProductForm.brandField get() = getBrandField()

/** Opens a row's editor: the category tree, the variant editor, or a product without variants' one-value sheet. */
internal fun navigateToFieldEditor(navController: NavController, form: ProductForm, field: TopLevelField) {
    val route = when {
        field == ProductField.Item.Category -> ProductRoute.CategoryRoute.route
        field == ProductField.Item.Variation || !form.isOptionSectionVisible -> ProductRoute.VariantsRoute.VariantsRootRoute.route
        else -> ProductRoute.NoVariantRoute(VariantField.FieldLookup.parse(field.toString())).route
    }
    navController.navigate(route) { launchSingleTop = true }
}

/** The edited product's page in the browser (its product URL), from the editor's view model on the editor graph's entry. */
internal fun navigateToProductPreview(navController: NavController) {
    val viewModel = androidx.lifecycle.ViewModelProvider(navController.getBackStackEntry("product/{productId}"))[app.product.viewmodel.ProductEditorViewModel::class.java]
    val form = (viewModel.formState.value as? com.linecorp.renvizo.core.common.result.Result.Success)?.data ?: return
    launcher.openInBrowser(navController.context, form.getSku())
}

/** The name, brand and product code, each cut to its length by its change handler. */
@Composable
internal fun ProductBasicInfoFields(form: ProductForm, focusManager: FocusManager, navController: NavController) {
    BasicInfoField(form, KnownField.Name, form.nameField, NameChangeHandler(form, KnownField.Name), R.string.product_editor_name, form.restriction.allowEditingName, focusManager)
    BasicInfoField(form, KnownField.Brand, form.brandField, BrandChangeHandler(form, KnownField.Brand), R.string.product_editor_brand, form.restriction.allowEditingBrand, focusManager)
    BasicInfoField(form, KnownField.Code, form.codeField, CodeChangeHandler(form, KnownField.Code), R.string.product_editor_code, form.restriction.allowEditingCode, focusManager)
}

@Composable
private fun BasicInfoField(
    form: ProductForm, field: KnownField, value: androidx.compose.ui.text.input.TextFieldValue,
    onValueChange: (androidx.compose.ui.text.input.TextFieldValue) -> Unit, label: Int, enabled: Boolean, focusManager: FocusManager,
) {
    val errors = form.errorsOf(field)
    FormTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.bringIntoViewAnchor(field).fillMaxWidth(),
        enabled = enabled,
        label = { Text(stringResource(label)) },
        supportingText = if (errors.isEmpty()) null else ({ Text(validationMessage(errors)) }),
        isError = errors.isNotEmpty(),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
        singleLine = true,
    )
}

/** The stock and weight rows of a product without variants. */
@Composable
internal fun ColumnScope.ProductOptionFields(form: ProductForm, navController: NavController) {
    listOf(
        Triple(ProductField.Item.Stock, R.string.product_editor_stock, form.stockRange.value.orEmpty()),
        Triple(ProductField.Item.Weight, R.string.product_editor_weight, form.weightRange.value.orEmpty()),
    ).forEach { (field, title, value) ->
        FormItem(
            title = { Text(stringResource(title)) },
            onClick = { navigateToFieldEditor(navController, form, field) },
            modifier = Modifier.bringIntoViewAnchor(field),
            enabled = form.restriction.allowEditingStock,
            valueContent = { Text(value) },
        ) {
            this@ProductOptionFields.FieldErrorMessage(form, field)
        }
    }
}

@Composable
internal fun CategoryValue(form: ProductForm) = Text(form.getCategoryPath())

@Composable
internal fun VariationValue(form: ProductForm) = Text(form.getGiftGroupForm().variantOptionSummary)

/** The price (range), and under it the price after the instant discount while that shows. */
@Composable
internal fun PriceValue(form: ProductForm, priceText: String, priceWarning: String?, showPriceWarning: Boolean) =
    androidx.compose.foundation.layout.Column(horizontalAlignment = androidx.compose.ui.Alignment.End) {
        Text(priceText)
        if (showPriceWarning && priceWarning != null) Text(priceWarning, style = MaterialTheme.typography.caption)
    }

/** A row's field errors under it. */
@Composable
internal fun ColumnScope.FieldErrorMessage(form: ProductForm, field: TopLevelField) {
    val errors = form.errorsOf(field)
    AnimatedVisibility(visible = errors.isNotEmpty()) {
        Text(validationMessage(errors), color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption)
    }
}

/** The price row's errors, or its warning while it shows. */
@Composable
internal fun ColumnScope.PriceFieldMessage(form: ProductForm, field: TopLevelField, priceText: String, showPriceWarning: Boolean) {
    FieldErrorMessage(form, field)
}

/** The product's description, several lines. */
@Composable
internal fun ProductDescription(form: ProductForm) {
    val errors = form.errorsOf(KnownField.Description)
    FormTextField(
        value = form.getDescriptionField(),
        onValueChange = DescriptionChangeHandler(form, KnownField.Description),
        modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
        enabled = form.restriction.allowEditingDescription,
        supportingText = if (errors.isEmpty()) null else ({ Text(validationMessage(errors)) }),
        isError = errors.isNotEmpty(),
        minLines = 5,
        maxLines = 10,
    )
}
