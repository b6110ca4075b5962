/*
 * Renders the variants entry of the product editor form as a tappable section that opens the
 * variants route. The section shows a one-line summary of the gift group form and fades in an
 * error message from the option validator. All values are read from the ProductEditorFormState
 * passed in, and the class keeps no state of its own.
 */
package product.editor.form

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.product.form2.ProductEditorFormState
import app.route2.ProductRoute
import app.ui.errorMessageStyle
import app.ui.paddingOf
import bringintoview.bringIntoViewRequester
import com.linecorp.renvizo.core.model.data.product.form.ProductForm.Fields.VariantsField
import feature.product.util.errorStringOfVariants
import layout.AppBarScope
import material.MaterialTheme
import material.Text
import resources.stringResource
import app.product.di.TextIds
import threadSearchDao.AnimatedVisibility
import threadSearchDao.BannerVisibilityScope
import ui.form.NavigableFormSection
import unit.dp

/**
 * Acts as a composable lambda with a BannerVisibilityScope receiver. Navigation and the error
 * animation use the NavController and AppBarScope given to the constructor, not the receiver.
 */
private class AnimatedVisibilityContent(
    private val productForm: ProductEditorFormState,
    private val navController: NavController,
    private val appBarScope: AppBarScope
) : @Composable (BannerVisibilityScope.() -> Unit) {

    @Composable
    override fun invoke(animatedVisibilityScope: BannerVisibilityScope) {
        val sectionField = VariantsField.SectionField
        // The section's enabled state and its chevron both read giftState.isVisible, so they
        // switch on and off together.
        NavigableFormSection(
            title = { Text(stringResource(TextIds.variantsLabel)) },
            onClick = {
                navController.navigate(ProductRoute.VariantsRoute.VariantsRootRoute.route)
            },
            modifier = Modifier
                .bringIntoViewRequester(sectionField)
                .paddingOf(),
            enabled = productForm.productKind.giftState.isVisible,
            trailingIcon = {
                if (productForm.productKind.giftState.isVisible) {
                    chevronIcon()
                }
            },
        ) {
            val gift = productForm.giftGroupForm
            // The first matching case wins: an invalid gift form shows the "no option selected"
            // text, and a form with no option name shows only the group name. Otherwise the names
            // are shown with the size product, so 3 options and 4 values render as "(3 × 4 = 12)".
            val textValue = when {
                !gift.isValid -> stringResource(TextIds.noOptionSelected)
                gift.optionName == null -> gift.groupName

                else -> {
                    val optionCount = gift.options.size
                    val valueCount = gift.values.size
                    val calculatedCount = valueCount * optionCount
                    "${gift.groupName} × ${gift.optionName} ($optionCount × $valueCount = $calculatedCount)"
                }
            }
            // A blank summary skips both the spacer and the text.
            if (textValue.isNotBlank()) {
                smallTitleSpacer()
                Text(textValue)
            }
            // The error text appears only when selectedOptions is non-null and non-empty; a null
            // list keeps it hidden.
            appBarScope.AnimatedVisibility(productForm.optionValidator.selectedOptions?.isNotEmpty() == true) {
                Text(
                    text = errorStringOfVariants(productForm.optionValidator),
                    modifier = Modifier.padding(top = 8.dp),
                    style = MaterialTheme.typography.errorMessageStyle(),
                )
            }
        }
    }
}
