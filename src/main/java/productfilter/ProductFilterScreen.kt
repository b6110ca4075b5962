/*
 * Lays out a full-screen filter page with an app bar and close button, a lazy list of filter
 * entries, and a reset and apply button row at the bottom center. The entries come from a
 * ProductFilterScope that is built from the caller's content lambda over the state's filter set.
 * Reset defaults to clearing the shared ProductFilterState, while back and apply are left to the
 * caller.
 */
package productfilter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.FabPosition
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.component.Button
import app.ui.component.MyShopAppBar
import app.ui.component.OutlinedButton
import androidx.compose.foundation.layout.navigationBarsPadding

@Composable
fun ProductFilterScreen(
    filterState: ProductFilterState,
    onBack: () -> Unit,
    onDone: () -> Unit,
    modifier: Modifier = Modifier,
    onClear: () -> Unit = {
        filterState.clear()
    },
    content: ProductFilterScope.() -> Unit,
) {
    // The scope is remembered without keys, so content runs only on first composition, and a
    // different filterState or content lambda passed later does not rebuild the entries.
    val scope = remember {
        ProductFilterScope(filterSet = filterState.filters).apply(content)
    }
    // The caller's modifier gets status bar padding so the app bar sits below the status bar, and
    // the button row gets navigation bar padding so the buttons sit above the navigation bar.
    Scaffold(
        backgroundColor = MaterialTheme.colors.background,
        topBar = {
            MyShopAppBar(
                title = {
                    Text(text = Theme.strings.filter)
                },
                navigationIcon = {
                    CloseButton(onClick = { onBack() })
                },
            )
        },
        // The action buttons use the floating action button slot, centered across the full width.
        floatingActionButton = {
            Row(
                modifier = Modifier.navigationBarsPadding()
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Both buttons take weight 1f, so they split the row's width equally after the
                // 16dp gap.
                OutlinedButton(
                    onClick = onClear,
                    modifier = Modifier.weight(1f),
                ) {
                    Text(
                        text = Theme.strings.reset,
                        style = Theme.typography.button,
                        color = Theme.colors.primary,
                    )
                }
                Button(
                    onClick = onDone,
                    modifier = Modifier.weight(1f),
                ) {
                    Text(
                        text = Theme.strings.apply,
                        style = Theme.typography.button,
                        color = Theme.colors.onPrimary,
                    )
                }
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
        modifier = modifier.statusBarsPadding(),
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxHeight(),
            contentPadding = PaddingValues(bottom = 88.dp),
        ) {
            // Each entry's key must be unique within the list, since LazyColumn rejects duplicate
            // keys, and the key keeps item state with its entry when entries move. Each entry's
            // content is called with the item scope as its receiver.
            items(
                items = scope.entries,
                key = {
                    it.key
                },
                itemContent = {
                    it.content(this)
                },
            )
        }
    }
}
