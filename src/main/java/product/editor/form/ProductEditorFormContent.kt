/*
 * Renders the scrollable body of the product editor as one vertical column. It stacks the image
 * upload, basic info, optional option fields, category, variation and price rows, gifting,
 * preorder notice and settings, the description, and a bottom button that depends on the form
 * mode. Every section reads the same ProductForm, and most sections are tagged with
 * bringIntoViewAnchor keyed by a ProductField, so a field can be scrolled into view by that key.
 * Taps on rows navigate through the shared NavController, while creation is sent to the view
 * model. Per-field editability comes from form.restriction, so one layout serves both create and
 * edit.
 */
package product.editor.form

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui.component.ButtonDefaults
import button.PrimaryButton
import button.SecondaryButton
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.model.data.product.form.ProductField
import resources.R
import component.FormItem
import component.FormSection
import component.FormSectionWithHint
import divider.divider
import divider.dividerBelow
import app.product.form2.ProductForm
import app.product.form2.ProductForm.FormMode
import price.rememberPriceText
import price.rememberPriceWarning
import scroll.bringIntoViewAnchor
import product.editor.section.GiftingSection
import product.editor.section.ImageUploadSection
import section.PreorderNotice
import section.PreorderSettingSection
import mypayment2.ShopRegistrationStatus
import androidx.compose.ui.focus.FocusManager
import app.product.viewmodel.ProductEditorViewModel

/**
 * Both State parameters are read with .value during composition, so this composable recomposes
 * when either result changes. booleanState counts as true only when its Result holds a value equal
 * to true, so loading or failed results act as false.
 */
@Composable
internal fun ProductEditorFormContent(
    paddingValues: PaddingValues,
    isLoading: Boolean,
    scrollState: ScrollState,
    form: ProductForm,
    viewModel: ProductEditorViewModel,
    navController: NavController,
    focusManager: FocusManager,
    productState: State<Result<ShopRegistrationStatus>>,
    booleanState: State<Result<Boolean>>
) {
    // Scrolling is disabled while isLoading is true, so the form cannot be scrolled during
    // loading.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxWidth()
            .verticalScroll(scrollState, enabled = !isLoading),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The empty Spacer has no size but is still a child, so spacedBy places an 8.dp gap
        // between it and the image section, giving the column a top margin.
        Spacer(Modifier)
        // Image editing can be locked by the restriction while the section stays on screen.
        ImageUploadSection(
            viewModel,
            navController,
            Modifier.bringIntoViewAnchor(ProductField.Section.Images).fillMaxWidth(),
            form.restriction.isImageEditable
        )
        FormSection(
            title = { Text(stringResource(R.string.product_editor_basic_info)) }
        ) {
            ProductBasicInfoFields(form, focusManager, navController)
        }
        // The option fields animate in and out with isOptionSectionVisible. The explicit
        // this@Column passes the outer column's ColumnScope as the receiver inside
        // AnimatedVisibility's content.
        AnimatedVisibility(visible = form.isOptionSectionVisible) {
            this@Column.ProductOptionFields(form, navController)
        }
        // The inner Column adds no spacing, so the category, variation and price rows form one
        // block. The first two rows use dividerBelow with a 16.dp start indent. The price row uses
        // divider() instead.
        Column {
            FormItem(
                title = { Text(stringResource(R.string.product_editor_category)) },
                onClick = { navigateToFieldEditor(navController, form, ProductField.Item.Category) },
                modifier = Modifier
                    .bringIntoViewAnchor(ProductField.Item.Category)
                    .dividerBelow(startIndent = 16.dp),
                enabled = form.restriction.isCategoryEditable,
                valueContent = { CategoryValue(form) }
            ) {
                // The error text for the Category field sits under its row, inside the row's
                // content.
                this@Column.FieldErrorMessage(form, ProductField.Item.Category)
            }
            FormItem(
                title = { Text(stringResource(R.string.product_editor_variation)) },
                onClick = { navigateToFieldEditor(navController, form, ProductField.Item.Variation) },
                modifier = Modifier
                    .bringIntoViewAnchor(ProductField.Item.Variation)
                    .dividerBelow(startIndent = 16.dp),
                enabled = form.restriction.isVariationEditable,
                valueContent = { VariationValue(form) }
            ) {
                this@Column.FieldErrorMessage(form, ProductField.Item.Variation)
            }
            val priceText by rememberPriceText(form)
            val priceWarning by rememberPriceWarning(form)
            // A warning is shown only when one exists and form.isPriceChanged is true. For
            // example, an unchanged price that would produce a warning shows none.
            val showPriceWarning = priceWarning != null && form.isPriceChanged
            FormItem(
                title = { Text(stringResource(R.string.product_editor_price)) },
                onClick = { navigateToFieldEditor(navController, form, ProductField.Item.Price) },
                modifier = Modifier
                    .bringIntoViewAnchor(ProductField.Item.Price)
                    .divider(),
                enabled = form.restriction.isPriceEditable,
                valueContent = { PriceValue(form, priceText, priceWarning, showPriceWarning) }
            ) {
                // The message receives the same priceText and showPriceWarning as PriceValue, so
                // the row value and the message beneath it stay consistent.
                this@Column.PriceFieldMessage(form, ProductField.Item.Price, priceText, showPriceWarning)
            }
        }
        // Gifting receives the raw ShopRegistrationStatus result, including any loading or error
        // state, and handles it itself.
        GiftingSection(
            form,
            productState.value,
            navController,
            Modifier.bringIntoViewAnchor(ProductField.Section.Gifting.Header),
            form.restriction
        )
        // The notice uses the same true-only reading of booleanState as the setting section below,
        // so both always agree.
        PreorderNotice(
            form.preorderOption,
            form.preorderStatus,
            booleanState.value.getOrNull() == true,
            Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)
        )
        PreorderSettingSection(
            form,
            form.restriction,
            booleanState.value.getOrNull() == true,
            navController,
            Modifier.bringIntoViewAnchor(ProductField.Section.Preorder.Setting)
        )
        FormSectionWithHint(
            title = { Text(stringResource(R.string.product_editor_description)) },
            modifier = Modifier
                .divider()
                .bringIntoViewAnchor(ProductField.Section.Description),
            content = { ProductDescription(form) },
            hint = { Text(stringResource(R.string.product_editor_description_hint)) }
        )
        // Create mode shows a submit button that is enabled only when isSubmittable is true. Edit
        // mode shows a preview button that is always enabled. Any other mode gets no button.
        // navigationBarsPadding keeps each button clear of the system navigation bar.
        when (form.mode) {
            FormMode.Create -> {
                PrimaryButton(
                    enabled = form.restriction.isSubmittable,
                    modifier = Modifier.navigationBarsPadding().padding(16.dp).fillMaxWidth(),
                    onClick = { viewModel.createProduct() }
                ) {
                    Text(stringResource(R.string.product_editor_create))
                }
            }
            FormMode.Edit -> {
                SecondaryButton(
                    onClick = { navigateToProductPreview(navController) },
                    modifier = Modifier.navigationBarsPadding().padding(16.dp).fillMaxWidth(),
                    colors = ButtonDefaults.outlinedColors()
                ) {
                    Text(stringResource(R.string.product_editor_preview))
                }
            }
            else -> {}
        }
    }
}
