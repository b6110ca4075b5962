package productnav

import androidx.navigation.NavController
import app.route2.ProductRoute
import com.linecorp.renvizo.core.model.data.product.form.ProductForm.ProductField
import com.linecorp.renvizo.core.model.data.product.form.ProductForm.SimpleField

private val steps: List<ProductField> = listOf(SimpleField.Price, SimpleField.Stock, SimpleField.Weight)

/**
 * Leaves [field]'s editor: to the next field's editor while there is one and the editor was not opened from the product
 * form (false), else back to the product form (true: the caller writes the variants into it).
 */
fun navigateToNextEditor(navController: NavController, isReferredFromMainProductEditScreen: Boolean, field: ProductField): Boolean {
    val next = steps.getOrNull(steps.indexOf(field) + 1)
    if (!isReferredFromMainProductEditScreen && next != null) {
        navController.navigate(ProductRoute.VariantsRoute.VariantFieldRoute(next).createRoute())
        return false
    }
    navController.popBackStack(ProductRoute.EditorRoute.route, inclusive = false)
    return true
}
