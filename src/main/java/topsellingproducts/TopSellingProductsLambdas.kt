/*
 * Supplies the composable pieces of a product-performance table: column headers, plus one cell
 * renderer per column for a single MonthlyProductPerformance row. Every cell lambda takes a row
 * index, which it ignores, and the row's data. Each cell is wrapped in a TableCell whose enabled
 * flag follows performance.isActive, so inactive products render as disabled cells. The product
 * name is left-aligned and every other column is right-aligned. The lambdas are stored as vals on
 * a single object, so the same instances can be handed to the table by reference.
 */
package topsellingproducts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import app.common2.integerFormat
import app.resources.set2.ResourceIds2A
import app.resources.set2.ResourceIds2E
import app.ui.AppColors
import app.ui.component.PaddingModifiers
import com.linecorp.renvizo.core.model.data.dashboard.MonthlyProductPerformance
import dashboard.compose.component.TableCell
import dashboard.compose.component.TableColumnHeader

object TopSellingProductsLambdas {
    /**
     * Neither the receiver nor the String argument is used, so the icon is identical on every
     * call; the null content description leaves it without an accessibility label.
     */
    val navIconLambda: @Composable PaddingModifiers.(String) -> Unit = {
        Icon(painterResource(ResourceIds2A.ic_calendar_24), null)
    }

    /**
     * Passes an explicit null click handler and selected = false, whereas the price header leaves
     * those parameters to TableColumnHeader's defaults.
     */
    val productNameHeaderLambda: @Composable () -> Unit = {
        TableColumnHeader(
            horizontalArrangement = Arrangement.Start,
            onClick = null,
            selected = false,
        ) {
            Text(PerformanceColumn.ProductName.label())
        }
    }

    /**
     * For an inactive product, a localized placeholder string replaces the real name, so the
     * stored name of a deactivated item is never shown.
     */
    val productNameLambda: @Composable (Int, MonthlyProductPerformance) -> Unit = { _, performance ->
        TableCell(
            enabled = performance.isActive,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                if (performance.isActive) {
                    performance.name
                } else {
                    stringResource(ResourceIds2E.inactive_product_name)
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }

    val priceHeaderLambda: @Composable () -> Unit = {
        TableColumnHeader(
            horizontalArrangement = Arrangement.End,
        ) {
            Text(
                PerformanceColumn.Price.label(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }

    val priceLambda: @Composable (Int, MonthlyProductPerformance) -> Unit = { _, performance ->
        TableCell(
            enabled = performance.isActive,
            horizontalArrangement = Arrangement.End,
        ) {
            // Derived from the discount label alone; the colour choice below also checks isActive,
            // so an inactive row that has a discount still uses the default content colour.
            val hasDiscount = performance.discountedPriceLabel != null
            Text(
                buildAnnotatedString {
                    if (!performance.isActive) {
                        // An inactive row shows only a dash, even if price or discount labels are
                        // present.
                        append("-")
                    } else {
                        // Example: with discountedPriceLabel "800" and priceLabel "1,000", the
                        // text becomes "800\n1,000", and the second line is struck through in
                        // paletteColor3.
                        append(performance.discountedPriceLabel ?: performance.priceLabel)
                        // With a discount, the regular price follows on its own line, struck through
                        if (hasDiscount) {
                            append("\n")
                            withStyle(
                                SpanStyle(
                                    color = AppColors.paletteColor3,
                                    textDecoration = TextDecoration.LineThrough,
                                )
                            ) {
                                // This span's own colour overrides the Text colour, so only the
                                // first line takes paletteColor1.
                                append(performance.priceLabel)
                            }
                        }
                    }
                },
                color = if (hasDiscount && performance.isActive) {
                    AppColors.paletteColor1
                } else {
                    LocalContentColor.current
                },
                softWrap = false,
            )
        }
    }

    val revenueLambda: @Composable (Int, MonthlyProductPerformance) -> Unit = { _, performance ->
        TableCell(
            enabled = performance.isActive,
            horizontalArrangement = Arrangement.End,
        ) {
            // Revenue, units, discount and totalOrder all go through the shared integerFormat, so
            // these four columns share one number style.
            Text(integerFormat.format(performance.revenue))
        }
    }

    val unitsLambda: @Composable (Int, MonthlyProductPerformance) -> Unit = { _, performance ->
        TableCell(
            enabled = performance.isActive,
            horizontalArrangement = Arrangement.End,
        ) {
            Text(integerFormat.format(performance.units))
        }
    }

    val discountLambda: @Composable (Int, MonthlyProductPerformance) -> Unit = { _, performance ->
        TableCell(
            enabled = performance.isActive,
            horizontalArrangement = Arrangement.End,
        ) {
            Text(integerFormat.format(performance.discount))
        }
    }

    val returnsLambda: @Composable (Int, MonthlyProductPerformance) -> Unit = { _, performance ->
        TableCell(
            enabled = performance.isActive,
            horizontalArrangement = Arrangement.End,
        ) {
            // orderPerVisit is passed straight to Text without integerFormat, so it must already
            // be a String formatted upstream.
            Text(performance.orderPerVisit)
        }
    }

    val amountLambda: @Composable (Int, MonthlyProductPerformance) -> Unit = { _, performance ->
        TableCell(
            enabled = performance.isActive,
            horizontalArrangement = Arrangement.End,
        ) {
            Text(integerFormat.format(performance.totalOrder))
        }
    }

    val subtitleLambda: @Composable (Int, MonthlyProductPerformance) -> Unit = { _, performance ->
        TableCell(
            enabled = performance.isActive,
            horizontalArrangement = Arrangement.End,
        ) {
            // The subtitle is shown as given and right-aligned, like the numeric columns.
            Text(performance.subtitle)
        }
    }
}
