/*
 * Renders the main product editor inputs: a name field, a category selector that navigates to the
 * category route, and three more text inputs bound to the subtitle, notice and description values
 * of a shared ProductEditorFormState. Each input reports edits through onFieldChange with a field
 * key. The same key scrolls the input into view and looks up its error text in optionValidator,
 * and membership of the key in optionValidator sets the error state. Enabled flags come from
 * productKind. Every Next action that is set sends focus to the one shared focusRequester.
 */
package product.editor.form

import accessibility.semantics
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.navigation.NavController
import app.product.form2.ProductEditorFormState
import app.route2.ProductRoute
import bringintoview.bringIntoViewRequester
import com.linecorp.renvizo.core.model.data.product.form.ProductForm.Fields.CategoryField
import com.linecorp.renvizo.core.model.data.product.form.ProductForm.Fields.DescriptionField
import com.linecorp.renvizo.core.model.data.product.form.ProductForm.Fields.PriceField
import com.linecorp.renvizo.core.model.data.product.form.ProductForm.Fields.ProductNameField
import com.linecorp.renvizo.core.model.data.product.form.ProductForm.Fields.QuantityField
import feature.product.util.errorStringOf
import focus.FocusRequester
import keyboard.KeyboardActions
import keyboard.KeyboardOptions
import layout.AppBarScope
import material.Text
import resources.stringResource
import app.product.di.TextIds
import textinput.ImeAction
import textinput.KeyboardCapitalization
import textinput.KeyboardType
import ui.form.FormSelectorField
import ui.form.FormTextField

/**
 * Acts as a composable lambda with an AppBarScope receiver. invoke only forwards to
 * renderSections, so the field code runs with the scope as its receiver.
 */
private class FormSectionContent(
    private val productForm: ProductEditorFormState,
    private val focusRequester: FocusRequester,
    private val navController: NavController
) : @Composable (AppBarScope.() -> Unit) {

    @Composable
    override fun invoke(appBarScope: AppBarScope) {
        appBarScope.renderSections()
    }

    @Composable
    private fun AppBarScope.renderSections() {
        // These keyboard settings are shared by all four text inputs. Each one capitalizes words
        // and turns on autocorrect, and all but the multi-line price input use Next as the IME
        // action.
        val keyboardCapitalization = KeyboardCapitalization.Words
        val keyboardTypeText = KeyboardType.Text
        val keyboardImeNext = ImeAction.Next
        val keyboardImeNone = ImeAction.None

        val nameField = ProductNameField
        // The counter shows the current length followed by the literal "/2-100", so a 5-character
        // name displays "5/2-100". Next calls requestFocusAndClearField on the shared
        // focusRequester.
        FormTextField(
            field = productForm.nameField,
            onTextFieldChange = { productForm.onFieldChange(nameField, it) },
            modifier = Modifier
                .bringIntoViewRequester(nameField)
                .semantics { }
                .onFocusChanged { },
            enabled = productForm.productKind.isNameEnabled,
            label = { Text(stringResource(TextIds.productNameLabel)) },
            counterLabel = { Text("${productForm.nameField.value.length}/2-100") },
            placeholder = { Text(stringResource(TextIds.productNamePlaceholder)) },
            error = { Text(errorStringOf(productForm.optionValidator, nameField)) },
            isError = nameField in productForm.optionValidator,
            keyboardOptions = KeyboardOptions(
                capitalization = keyboardCapitalization,
                autoCorrect = true,
                keyboardType = keyboardTypeText,
                imeAction = keyboardImeNext,
            ),
            keyboardActions = KeyboardActions(onNext = {
                focusRequester.requestFocusAndClearField()
            }),
            singleLine = true,
            maxLines = 1,
        )
        // The selector has no keyboard options. Its value comes from categoryPath, and a tap opens
        // the category route.
        FormSelectorField(
            modifier = Modifier
                .bringIntoViewRequester(CategoryField)
                .semantics { },
            field = productForm.categoryPath,
            enabled = productForm.productKind.isCategoryEnabled,
            onClick = {
                navController.navigate(ProductRoute.CategoryRoute.route) {
                    // launchSingleTop stops repeated taps from pushing a second copy of the
                    // category destination when it is already on top of the back stack.
                    launchSingleTop = true
                }
            },
            label = { Text(stringResource(TextIds.categoryLabel)) },
            placeholder = { Text(stringResource(TextIds.categoryPlaceholder)) },
            error = { Text(errorStringOf(productForm.optionValidator, CategoryField)) },
            isError = CategoryField in productForm.optionValidator,
            maxLines = 1,
        )
        // This input is bound to subtitleField but keyed by DescriptionField. Its edits, scroll
        // target, error text and isError all go through the DescriptionField key.
        FormTextField(
            field = productForm.subtitleField,
            onTextFieldChange = { productForm.onFieldChange(DescriptionField, it) },
            modifier = Modifier
                .bringIntoViewRequester(DescriptionField)
                .semantics { }
                .onFocusChanged { },
            enabled = productForm.productKind.isSubtitleEnabled,
            label = { Text(stringResource(TextIds.descriptionLabel)) },
            placeholder = { Text(stringResource(TextIds.descriptionPlaceholder)) },
            error = { Text(errorStringOf(productForm.optionValidator, DescriptionField)) },
            isError = DescriptionField in productForm.optionValidator,
            keyboardOptions = KeyboardOptions(
                capitalization = keyboardCapitalization,
                autoCorrect = true,
                keyboardType = keyboardTypeText,
                imeAction = keyboardImeNext,
            ),
            keyboardActions = KeyboardActions(onNext = {
                focusRequester.requestFocusAndClearField()
            }),
            singleLine = true,
            maxLines = 1,
        )
        // This input is bound to noticeField and keyed by PriceField. It is multi-line (5 to 10
        // lines) and its counter shows only the character count. With ImeAction.None and no
        // keyboardActions, it has no Next action to move focus.
        FormTextField(
            field = productForm.noticeField,
            onTextFieldChange = { productForm.onFieldChange(PriceField, it) },
            modifier = Modifier
                .bringIntoViewRequester(PriceField)
                .semantics { }
                .onFocusChanged { },
            enabled = productForm.productKind.isNoticeEnabled,
            label = { Text(stringResource(TextIds.priceLabel)) },
            counterLabel = { Text("${productForm.noticeField.value.length}") },
            placeholder = { Text(stringResource(TextIds.pricePlaceholder)) },
            error = { Text(errorStringOf(productForm.optionValidator, PriceField)) },
            isError = PriceField in productForm.optionValidator,
            keyboardOptions = KeyboardOptions(
                capitalization = keyboardCapitalization,
                autoCorrect = true,
                keyboardType = keyboardTypeText,
                imeAction = keyboardImeNone,
            ),
            singleLine = false,
            maxLines = 10,
            minLines = 5,
        )
        // This input is bound to descriptionField and keyed by QuantityField. Like the name input,
        // it is single-line, and its Next action goes to the shared focusRequester.
        FormTextField(
            field = productForm.descriptionField,
            onTextFieldChange = { productForm.onFieldChange(QuantityField, it) },
            modifier = Modifier
                .bringIntoViewRequester(QuantityField)
                .semantics { }
                .onFocusChanged { },
            enabled = productForm.productKind.isDescriptionEnabled,
            label = { Text(stringResource(TextIds.quantityLabel)) },
            counterLabel = { Text("${productForm.descriptionField.value.length}") },
            placeholder = { Text(stringResource(TextIds.quantityPlaceholder)) },
            error = { Text(errorStringOf(productForm.optionValidator, QuantityField)) },
            isError = QuantityField in productForm.optionValidator,
            keyboardOptions = KeyboardOptions(
                capitalization = keyboardCapitalization,
                autoCorrect = true,
                keyboardType = keyboardTypeText,
                imeAction = keyboardImeNext,
            ),
            keyboardActions = KeyboardActions(onNext = {
                focusRequester.requestFocusAndClearField()
            }),
            singleLine = true,
            maxLines = 1,
        )
    }
}
