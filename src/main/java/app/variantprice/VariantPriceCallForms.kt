package app.variantprice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.navigation.NavController
import app.product.viewmodel.ProductVariantViewModel
import product.compose.component.FieldDecorationSingletons
import app.ui.sanitizeInteger as sanitizeIntegerOfUi

// The library's, the kit's and the variant view model's members in the call forms that the apply-to-all sheet uses.

internal fun NavController.k0(): Boolean = popBackStack()
internal fun Arrangement.e(): Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
internal fun Typography.f(): TextStyle = h2
internal fun androidx.compose.ui.focus.FocusState.a(): Boolean = hasFocus

internal fun ProductVariantViewModel.getImageUploadScheduler() = form
internal fun ProductVariantViewModel.getErrors() = errors

internal fun String.sanitizeInteger(allowNegative: Boolean): String = sanitizeIntegerOfUi(allowNegation = allowNegative)

/** The field decorations' baht and kilogram labels as the sheet's prefix and suffix. */
internal val FieldDecorationSingletons.instance get() = this
internal fun FieldDecorationSingletons.BahtLabel(): @Composable () -> Unit = { Box { bahtLabelLambda() } }
internal fun FieldDecorationSingletons.KgLabel(): @Composable () -> Unit = { Box { kgLabelLambda() } }
