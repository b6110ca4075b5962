/*
 * Both composables pass every argument through unchanged and in the same order to
 * product.editor.section's PreorderUntrustedShopBanner and PreorderSection, and add no layout or
 * state of their own beyond the Modifier default.
 */
package section

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.product.form2.ProductForm
import com.linecorp.renvizo.core.model.data.product.PreorderOption
import com.linecorp.renvizo.core.model.data.product.ProductFormRestriction
import com.linecorp.renvizo.core.model.data.product.ProductPreorderStatus
import product.editor.section.PreorderSection
import product.editor.section.PreorderUntrustedShopBanner

// The product editor's pre-order section and its untrusted-shop notice (product.editor.section's) under the names that
// the editor's form content calls.

@Composable
fun ColumnScope.PreorderNotice(option: PreorderOption, status: ProductPreorderStatus, isPermanentlyDisabled: Boolean, modifier: Modifier = Modifier) =
    PreorderUntrustedShopBanner(option, status, isPermanentlyDisabled, modifier)

/**
 * A caller that omits modifier gets the empty Modifier, so the section lays out with no outer
 * changes; PreorderNotice's ColumnScope receiver only limits where it can be called and is not
 * passed on.
 */
@Composable
fun PreorderSettingSection(form: ProductForm, restriction: ProductFormRestriction, betaEnabled: Boolean, navController: NavController, modifier: Modifier = Modifier) =
    PreorderSection(form, restriction, betaEnabled, navController, modifier)
