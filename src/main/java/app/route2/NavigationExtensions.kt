package app.route2

import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.data.product.form.ProductForm.ProductField

/**
 * Navigates to the editor, popping the back stack up to it and launching it as single top.
 */
fun NavController.navigateToEditor() {
    // Leaves the editor entry on the stack and removes screens above it; single top then reuses
    // that entry instead of adding a copy.
    navigate(ProductRoute.EditorRoute.route) {
        popUpTo(ProductRoute.EditorRoute.route)
        launchSingleTop = true
    }
}

/**
 *  If referredFromMainEditor is true or there are no more fields to edit,
 *  the method navigates to the editor and returns true.
 *
 *  If not, the method navigates to editing the next Variant field in list
 *  and returns false:
 *  Variant field A -> Variant field B -> Variant field C
 */
fun NavController.handleVariantFieldEdit(
    referredFromMainEditor: Boolean,
    field: ProductField
): Boolean {
    val nextField = field.getNextVariantField()

    // True means the variant flow is finished and control is back at the editor.
    return if (referredFromMainEditor || nextField == null) {
        navigateToEditor()
        true
    } else {
        navigate(
            when (nextField) {
                // Only these three fields have a variant editor route; any other next field
                // throws.
                ProductField.VariantFieldA,
                ProductField.VariantFieldB,
                ProductField.VariantFieldC -> {
                    ProductRoute.VariantRoute.VariantFieldEditorRoute(nextField)
                }
                else -> throw IllegalArgumentException("Variant field not supported.")
            }.route
        )
        false
    }
}

/**
 * Returns the field after this one among the first three entries of fields, or null after the
 * third; fields needs at least three entries, or subList throws.
 */
fun ProductField.getNextVariantField(): ProductField? {
    return ProductField.let {
        it.fields
            .subList(0, 3)
            .getOrNull(
                it.indexOf(this) + 1
            )
    }
}
