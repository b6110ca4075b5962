package fieldaffix

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import com.linecorp.renvizo.core.model.data.product.form.ProductForm.ProductField
import com.linecorp.renvizo.core.model.data.product.form.ProductForm.SimpleField
import product.compose.component.FieldDecorationSingletons

/** The unit before a variant field's text: the baht sign for a price, none for stock and weight. */
fun fieldPrefix(field: ProductField): (@Composable () -> Unit)? = when (field) {
    SimpleField.Price -> { { Box { FieldDecorationSingletons.bahtLabelLambda(this) } } }
    else -> null
}

/** The unit after a variant field's text: kilograms for a weight, none for price and stock. */
fun fieldSuffix(field: ProductField): (@Composable () -> Unit)? = when (field) {
    SimpleField.Weight -> { { Box { FieldDecorationSingletons.kgLabelLambda(this) } } }
    else -> null
}
