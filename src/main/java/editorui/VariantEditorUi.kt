package editorui

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.compose.selectAllOnFocus as selectAllOnFocusOfUi
import app.ui.compose.variant1LazyListKey as variant1KeyOf
import app.ui.compose.variant2LazyListKey as variant2KeyOf
import product.variant.ProductVariantLike

// The variant editors' list keys and field modifier in the call forms they use (app.ui.compose's).

fun Modifier.selectAllOnFocus(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit): Modifier =
    selectAllOnFocusOfUi(value = value, onUpdate = onValueChange)

fun variant1LazyListKey(variantState: ProductVariantLike): String = variantState.variant1KeyOf()

fun variant2LazyListKey(variantState: ProductVariantLike): String = variantState.variant2KeyOf()
