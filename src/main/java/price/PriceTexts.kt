package price

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.product.form2.ProductForm
import feature.product.util.discountedPriceRange
import feature.product.util.priceRange

/** The editor's price row: the variants' price range (feature.product.util's); empty while no price is set. */
@Composable
fun rememberPriceText(form: ProductForm): State<String> {
    val range = form.priceRange
    return remember(range) { derivedStateOf { range.value.orEmpty() } }
}

/** Under the price row: the variants' price range after the instant discount, while a discount is set. */
@Composable
fun rememberPriceWarning(form: ProductForm): State<String?> = form.discountedPriceRange
