/*
 * Shows the fixed text 0-255, a literal that is not looked up from resources.
 */
package shipping.method.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object ShippingRangeLabelLambda {
    @Composable
    operator fun invoke() {
        Text("0-255")
    }
}
