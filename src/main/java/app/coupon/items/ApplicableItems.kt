/*
 * Draws a coupon's applicable items as full-width clickable rows. Product and ShippingMethod both
 * feed one private Row layout: a product adds its minimum price, formatted as money, as a second
 * line, and a shipping method adds none. The text column takes all the remaining width, so the
 * optional trailing slot sits at the right end.
 */
package app.coupon.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common2.formatMoney
import com.linecorp.renvizo.core.model.coupon.ApplicableOption

/** The rows of the items a coupon applies to: a product (its name and price) or a shipping method (its name). */
object ApplicableItems {
    @Composable
    fun Product(item: ApplicableOption.Item.Product2, onClick: () -> Unit, trailing: (@Composable () -> Unit)?, modifier: Modifier = Modifier) =
        Row(item.metadata.name, item.metadata.minPrice.formatMoney(), onClick, trailing, modifier)

    @Composable
    fun ShippingMethod(item: ApplicableOption.Item.ShippingMethod2, onClick: () -> Unit, trailing: (@Composable () -> Unit)?, modifier: Modifier = Modifier) =
        Row(item.metadata.name, null, onClick, trailing, modifier)

    /**
     * The caller's modifier comes first and fillMaxWidth and clickable are chained after it, so
     * the whole row, trailing slot included, answers to one click handler.
     */
    @Composable
    private fun Row(name: String, detail: String?, onClick: () -> Unit, trailing: (@Composable () -> Unit)?, modifier: Modifier) =
        Row(modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(name)
                // A null detail drops the second line, which keeps a shipping method row to one
                // line.
                if (detail != null) Text(detail)
            }
            trailing?.invoke()
        }
}
