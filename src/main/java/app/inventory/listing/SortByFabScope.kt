/*
 * Shows a floating action button whose label is the full name of the current sorting option,
 * animated whenever that name changes. Whether it shows depends on the paging items, the scroll
 * direction of the list and the caller's flag. Clicks go straight to the caller's onClick.
 */
package app.inventory.listing

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.inventory2.InventoryItem
import app.ui.component.MyShopFabAnimatedVisibility
import app.ui.component.MyShopFloatingActionButton
import app.ui.isScrollingUp
import com.linecorp.renvizo.feature.inventory.model.SortingOption

object ScaffoldFloatingActionButtonScope {
    @Composable
    fun SortByFloatingActionButton(
        pagingItems: LazyPagingItems<InventoryItem>,
        lazyListState: LazyListState,
        sortingOption: SortingOption,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        showFab: Boolean = true,
    ) {
        // All three checks must hold, so with an itemCount of zero the button stays hidden even
        // while the list scrolls up.
        MyShopFabAnimatedVisibility(
            visible = pagingItems.itemCount > 0 && lazyListState.isScrollingUp() && showFab,
            modifier = modifier,
            content = {
                MyShopFloatingActionButton(
                    onClick = onClick,
                    text = {
                        AnimatedContent(
                            targetState = sortingOption.getFullName(),
                            label = "Sorting attribute text",
                            content = ScaffoldSingletons.scaffoldText,
                        )
                    },
                )
            },
        )
    }
}
