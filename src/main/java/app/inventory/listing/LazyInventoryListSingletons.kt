/*
 * Holds fixed composable slot lambdas for an inventory list: a header placeholder, a per-index
 * placeholder row, a text taken from a string resource, single-line animated text and a bottom
 * spacer. Because each is a val of an object, callers that pass them as slots get the same lambda
 * instance on every call.
 */
package app.inventory.listing

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.dashboard.di.StringIds
import app.promotion2.ListHeaderPlaceholder
import app.inventory.compose.component.InventoryListPlaceholderItem

object LazyInventoryListSingletons {
    /**
     * Renders the header placeholder with 8 dp of space below it.
     */
    val itemPadding: @Composable LazyItemScope.() -> Unit = {
        ListHeaderPlaceholder(
            modifier = Modifier.padding(
                bottom = 8.dp,
            ),
        )
    }

    /**
     * The index argument is ignored, so every placeholder row looks the same whatever its
     * position.
     */
    val itemsPlaceholder: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        InventoryListPlaceholderItem()
    }

    val icon: @Composable () -> Unit = {
        Text(
            text = stringResource(StringIds.inventoryListText),
        )
    }

    /**
     * Shows the animated state string as given, cut to one line with an ellipsis when too long.
     */
    val animatedText: @Composable AnimatedContentScope.(String) -> Unit = { state ->
        Text(
            text = state,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    /**
     * Draws nothing visible; the spacer only takes the navigation bar inset, which keeps the last
     * item clear of the system bar.
     */
    val divider: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.navigationBarsPadding(),
        )
    }
}
