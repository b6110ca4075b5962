package product.compose.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The form fields' units: the baht sign before a price and kilograms after a weight (the editor's no-variant sheet). */
object FormTextFieldDefaults {
    val pricePrefix: @Composable () -> Unit = { Text("฿") }
    val weightSuffix: @Composable () -> Unit = { Text("kg") }
}
