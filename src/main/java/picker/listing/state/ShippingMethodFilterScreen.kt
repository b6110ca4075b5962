/*
 * Shows a filter screen where shipping methods are picked from sections, with Clear and Apply
 * buttons pinned at the bottom. The caller's state supplies a map of selected methods. That map is
 * handed to a section scope built once, and the buttons either clear it or report its keys.
 * Sections come from the onFilterChange builder and are laid out in a lazy list keyed by each
 * section's key.
 */
package picker.listing.state

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.FabPosition
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.component.Button
import app.ui.component.MyShopAppBar
import app.ui.component.OutlinedButton
import shipping.ShippingMethod

/**
 * Unless the caller passes its own builder, the screen gets the type, fee and visibility sections
 * in that order. A builder that adds none leaves the list empty while both buttons still work.
 */
@Composable
@Suppress("ktlint:standard:function-naming")
fun ShippingMethodFilterScreen(
    state: ShippingMethodFilterState,
    onClose: () -> Unit,
    onApply: (List<ShippingMethod>) -> Unit,
    modifier: Modifier = Modifier,
    onFilterChange: ShippingMethodFilterScreenScope.() -> Unit = {
        addShippingTypeSection()
        addShippingFeeSection()
        addVisibilitySection()
    }
) {
    // Only this map's keys matter to Apply, since they become the chosen methods.
    val selected = state.filters
    // Built once for the first composition; onFilterChange is applied only then
    val scope = remember { ShippingMethodFilterScreenScope(selected).apply(onFilterChange) }

    // The list's 88dp bottom padding lets the last section scroll clear of the button row that
    // floats over it.
    Scaffold(
        modifier = modifier,
        topBar = {
            MyShopAppBar(
                title = { Text(text = "Filter") },
                leadingIcon = {
                    CloseButton(onClick = { onClose() })
                }
            )
        },
        floatingActionButton = {
            Row(
                modifier = Modifier
                    .navigationBarsPadding()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Clear empties the map in place and does not call onApply, so nothing is reported
                // until Apply is tapped.
                OutlinedButton(
                    onClick = { selected.clear() },
                    modifier = Modifier.weight(1f)
                ) {
                    Text(text = "Clear")
                }
                // Apply copies the current keys into a new list, so an empty selection gives an
                // empty list.
                Button(
                    onClick = { onApply(selected.keys.toList()) },
                    modifier = Modifier.weight(1f)
                ) {
                    Text(text = "Apply")
                }
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
        backgroundColor = MaterialTheme.colors.background
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            contentPadding = PaddingValues(bottom = 88.dp)
        ) {
            with(scope) {
                // Section keys must be distinct, because a lazy list rejects duplicate keys.
                items(
                    items = sections,
                    key = { it.key }
                ) {
                    // Each section draws itself, and is passed the item's LazyItemScope.
                    it.content(this)
                }
            }
        }
    }
}
