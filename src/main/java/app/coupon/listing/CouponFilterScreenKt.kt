/*
 * Builds a full-screen filter form with a top bar that has a close action, a scrolling list of
 * filter entries supplied through a builder lambda, and a bottom Clear/Apply row.
 * CouponFilterScreen runs the builder against a CouponFilterScope that holds the FilterState, then
 * renders each entry the scope collected. The screen only forwards the close, clear and apply
 * callbacks and does not act on them itself. rememberCouponFilterScreenState creates the
 * FilterState from initial filters and time bounds and keeps it through saved-state restoration.
 */
package app.coupon.listing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.navigationBarsPadding
import app.ui.component.Button
import app.ui.component.MyShopAppBar
import app.ui.component.OutlinedButton
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import time.TimeValue
import androidx.compose.material.o
import coupon.listing2.FilterTag

@Composable
internal fun CouponFilterScreen(
    state: FilterState,
    onClose: () -> Unit,
    onClear: () -> Unit,
    onApply: () -> Unit,
    modifier: Modifier = Modifier,
    content: CouponFilterScope.() -> Unit,
) {
    // The filter entries are collected once from [content].
    val scope = remember {
        // apply runs content with the new scope as receiver and returns that scope; remember has
        // no keys, so a later state or content passed to this screen does not rebuild it.
        CouponFilterScope(state = state).apply(content)
    }

    Scaffold(
        modifier = modifier.statusBarsPadding(),
        topBar = {
            MyShopAppBar(
                title = { Text(text = "Filter") },
                navigationIcon = {
                    CloseButton(onClick = { onClose() })
                }
            )
        },
        // The Clear/Apply row sits in the FAB slot, centered across the full width.
        floatingActionButton = {
            Row(
                modifier = Modifier.navigationBarsPadding()
                    .padding(top = 16.dp, start = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Both buttons take weight 1f, so they split the row width equally after the 16dp
                // gap.
                OutlinedButton(
                    onClick = onClear,
                    modifier = Modifier.weight(1f)
                ) {
                    Text(text = "Clear")
                }
                Button(
                    onClick = onApply,
                    modifier = Modifier.weight(1f)
                ) {
                    Text(text = "Apply")
                }
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
        backgroundColor = MaterialTheme.colors.o()
    ) {
        // The 88dp bottom padding lets the last entries scroll up past the Clear/Apply row, which
        // Scaffold draws over the list.
        LazyColumn(
            modifier = Modifier.padding(it).fillMaxSize(),
            contentPadding = PaddingValues(bottom = 88.dp)
        ) {
            // Entry keys must be unique, because LazyColumn rejects duplicate keys.
            items(
                scope.entries,
                key = { entry -> entry.key }
            ) { entry ->
                entry.content(this)
            }
        }
    }
}

@Composable
internal fun rememberCouponFilterScreenState(
    filters: ImmutableList<FilterTag> = persistentListOf(),
    timeStarted: TimeValue? = null,
    timeEnded: TimeValue? = null
): FilterState {
    // The initial arguments are used only when there is no saved value; after recomposition or
    // restore, the state kept through SAVER is used and new arguments are ignored.
    return rememberSaveable(saver = FilterState.SAVER) {
        FilterState(initialFilters = filters, initialTimeStarted = timeStarted, initialTimeEnded = timeEnded)
    } as FilterState
}
