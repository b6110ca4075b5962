/*
 * Lays out the variant editor's main column: a collapsed category section, then two navigable rows
 * that read the ProductVariantForm and send the user to the level-name and level-values edit
 * routes through navController. The name row shows the option summary as trailing content. The
 * values row shows an optional count label, a chevron and the tag list. Both navigable rows use
 * animateContentSize, so their height change animates when optional content appears or disappears.
 */
package editor.variant.main

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import form.FormSection
import form.NavigableFormSection
import modifiers.formSectionEndStyle
import modifiers.formSectionStyle
import app.product.form2.ProductForm
import app.product.form2.ProductVariantForm
import res.R

@Composable
internal fun AnimatedEditorContent(
    productVariantForm: ProductVariantForm,
    productForm: ProductForm,
    navController: NavController
) {
    Column {
        // Starts collapsed through expanded = false, and CategorySection receives the product form
        // and navController unchanged.
        FormSection(
            expanded = false,
            content = { CategorySection(productForm, navController) },
            header = { Text(text = stringResource(R.string.variant_section_title)) }
        )

        NavigableFormSection(
            title = { Text(text = stringResource(R.string.variant_level_name_title)) },
            onNavigate = navController.NavigateToMainAction(),
            modifier = Modifier.animateContentSize().formSectionStyle(spacing = 16.dp),
            titleEndContent = { description(productVariantForm) },
            // Placeholder content only while the name is set but still empty
            content = if (productVariantForm.variantOption1Name?.isEmpty() == true) {
                { Text(text = stringResource(R.string.variant_level_name_hint)) }
            } else {
                // Null is passed as content in every other case, including a null name or a name
                // with text such as "Size".
                null
            }
        )

        // True once variantOption2Values holds at least one entry; it is passed on as the visible
        // flag for the animated count label.
        val countVisible = productVariantForm.variantOption2Values.isNotEmpty()
        NavigableFormSection(
            title = { Text(text = stringResource(R.string.variant_level_values_title)) },
            onNavigate = navController.NavigateToOptionTwoAction(),
            modifier = Modifier.animateContentSize().formSectionEndStyle(),
            enabled = !productVariantForm.variantOption1Name.isNullOrEmpty(),
            titleEndContent = { OptionCountSection(countVisible, productVariantForm) },
            content = { TagsSection(productVariantForm) }
        )
    }
}
