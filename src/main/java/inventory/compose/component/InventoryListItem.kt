package inventory.compose.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.inventory2.InventoryItem
import com.linecorp.renvizo.R

/** One row of the stock listing: the product, its variant, what is in stock and what is available. */
@Composable
fun InventoryListItem(item: InventoryItem, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(text = item.productName, style = MaterialTheme.typography.bodyLarge)
        item.variantLabel?.let { Text(text = it, style = MaterialTheme.typography.bodySmall) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = stringResource(R.string.inventory_item_in_stock, item.onHand))
            Text(text = stringResource(R.string.inventory_item_available, item.availableQuantity))
        }
    }
}

/** Shown when the shop has no stock to list: it offers to create a product. */
@Composable
fun InventoryEmptyListPlaceholder(modifier: Modifier = Modifier, onCreateProductRequest: () -> Unit) {
    Column(modifier = modifier.padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = stringResource(R.string.inventory_empty_list))
        TextButton(onClick = onCreateProductRequest) { Text(text = stringResource(R.string.inventory_add_product)) }
    }
}

/** The colour that the list item's badge preview fills its box with (Color's short getter c()). */
internal fun androidx.compose.ui.graphics.Color.Companion.c() = LightGray
