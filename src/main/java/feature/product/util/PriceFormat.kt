/*
 * Formats price, discounted price, stock and weight ranges over the product form's variants for
 * Compose. Each form property remembers a derived state keyed on the variant list. That state
 * delegates to a list extension, which extracts the values, takes their min and max and formats
 * them, or returns null when there are none. Stock and weight ranges collapse to a single value
 * when min equals max; otherwise the two ends are joined with " - ".
 */
package feature.product.util

import android.icu.text.DecimalFormat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.common2.formatPriceRange
import app.product.form2.ProductForm
import app.product.form2.VariantState
import com.linecorp.renvizo.feature.product.listing.DiscountedVariantPrice
import product.variant.ListingVariant
import org.joda.money.Money

/**
 * Groups thousands, so 1234567 formats as 1,234,567 where the locale uses commas; the minimum of
 * one integer digit keeps zero as 0.
 */
private val integerFormat = DecimalFormat("#,###").apply {
    minimumIntegerDigits = 1
}

/**
 * Keeps one or two fraction digits and adds the kg suffix, so 2 gives 2.0 kg and 1.256 gives 1.26
 * kg.
 */
private val weightFormat = DecimalFormat("##.## kg").apply {
    minimumIntegerDigits = 1
    minimumFractionDigits = 1
}

/**
 * Price range of the variants after subtracting [instantDiscount], or null without variants.
 */
fun List<VariantState>.discountRangeString(instantDiscount: Money): String? {
    val prices = map { it.price.value }
    if (prices.isEmpty()) return null
    // The same discount is subtracted from both ends, so prices 100 and 250 with a discount of 20
    // give 80 and 230.
    val discountMax = prices.max().amount.subtract(instantDiscount.amount)
    val discountMin = prices.min().amount.subtract(instantDiscount.amount)
    return formatPriceRange(discountMin, discountMax)
}

private fun formatIntRange(min: Int, max: Int): String {
    return if (min == max) integerFormat.format(min) else {
        integerFormat.format(min) + " - " + integerFormat.format(max)
    }
}

private fun formatWeightRange(min: Float, max: Float): String {
    return if (min == max) weightFormat.format(min) else {
        weightFormat.format(min) + " - " + weightFormat.format(max)
    }
}

/**
 * The price field is read as a THB amount; a blank, unparsable or zero amount gives null.
 */
val ProductForm.discountedPriceRange: State<String?>
    @Composable get() {
        val variants = giftGroupForm.variants
        return remember(variants) {
            derivedStateOf<String?> {
                val priceText = priceField.text.takeIf { !it.isBlank() } ?: return@derivedStateOf null
                val instantDiscount = try {
                    // Prefixing the currency code makes text 50 parse as THB 50; both a parse
                    // failure and a zero amount end in null.
                    Money.parse("THB $priceText").takeIf { !it.isZero }
                } catch (e: Exception) {
                    null
                } ?: return@derivedStateOf null
                variants.discountRangeString(instantDiscount)
            }
        }
    }

val DiscountedVariantPrice.discountedPriceString: State<String>
    @Composable get() = remember(this) {
        derivedStateOf {
            formatPriceRange(minPrice?.amount, maxPrice?.amount)
        }
    }

val ProductForm.priceRange: State<String?>
    @Composable get() {
        val variants = giftGroupForm.variants
        return remember(variants) {
            derivedStateOf { variants.priceRangeString() }
        }
    }

/**
 * Price range of the variants, or null when there are none or all prices are zero.
 */
fun List<VariantState>.priceRangeString(): String? {
    val prices = map { it.price.value }
    // Needs at least one non-zero price, so prices 0 and 120 still give a range that starts at 0.
    if (prices.isNotEmpty() && any { !it.price.value.isZero }) {
        val maxAmount = prices.max().amount
        return formatPriceRange(prices.min().amount, maxAmount)
    }
    return null
}

val ListingVariant.priceString: State<String>
    @Composable get() {
        val max = maxPrice
        val min = minPrice
        return remember(max, min) {
            // The remember keys max and min recreate the derived state whenever either end
            // changes.
            derivedStateOf { formatPriceRange(minPrice.amount, maxPrice.amount) }
        }
    }

val ProductForm.stockRange: State<String?>
    @Composable get() {
        val variants = giftGroupForm.variants
        return remember(variants) {
            derivedStateOf { variants.stockRangeString() }
        }
    }

fun List<VariantState>.stockRangeString(): String? {
    // Variants without a stock value are skipped, so stocks 5, null and 12 give 5 - 12.
    val stocks = mapNotNull { it.stock.value }
    return if (stocks.isEmpty()) null else {
        formatIntRange(stocks.min(), stocks.max())
    }
}

val ProductForm.weightRange: State<String?>
    @Composable get() {
        val variants = giftGroupForm.variants
        return remember(variants) {
            derivedStateOf { variants.weightRangeString() }
        }
    }

fun List<VariantState>.weightRangeString(): String? {
    // Missing weights are skipped, and weights 1.5 and 1.5 collapse to a single 1.5 kg.
    val weights = mapNotNull { it.weight.value }
    return if (weights.isEmpty()) null else {
        formatWeightRange(weights.min(), weights.max())
    }
}
