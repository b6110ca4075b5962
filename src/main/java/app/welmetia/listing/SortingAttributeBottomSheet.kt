/*
 * Shows the sort-attribute choices as a bottom-sheet menu and registers it as a navigation
 * destination. The route's type argument picks which of the view model's two listings the sheet
 * reads and writes, and that listing's current sort marks the selected row. Choosing a row sends a
 * sort analytics event, stores the choice in the listing's sortState and pops the sheet off the
 * back stack.
 */
package app.welmetia.listing

import androidx.compose.foundation.focusable
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.tracking.AnalyticsEvent
import app.tracking.compose.trackerLocal
import app.ui.component.BottomSheetMenuContent
import app.ui.component.BottomSheetMenuItem
import app.welmetia.tracking.SortQueryParams
import app.welmetia.viewmodel.WelmeTiaListingViewModel
import feature.welmetia.filter.ListingHeader
import promotion.ListingScope
import androidx.compose.material.Text
import com.google.accompanist.navigation.material.bottomSheet

/**
 * Stateless menu: it only reports the tapped option through onSelect and leaves storing the choice
 * and closing the sheet to the caller.
 */
@Composable
private fun SortingAttributeBottomSheet(
    modifier: Modifier = Modifier,
    selected: ListingHeader,
    options: List<ListingHeader> = ListingHeader.entries,
    onSelect: (ListingHeader) -> Unit
) {
    // remember keeps one requester across recompositions, and only the row at index 0 attaches it.
    val focusRequester = remember { FocusRequester() }
    // Move focus to the first item once the sheet is shown
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    BottomSheetMenuContent(
        modifier = modifier,
        title = SortingAttributeComposables.instance.sortingTitleComposable,
    ) {
        // Each enum entry serves as its own key, so keys stay unique only while options holds no
        // duplicates. isLast flags the final row, for example index 2 when there are three
        // options.
        itemsIndexed(
            options,
            key = { index: Int, item: ListingHeader -> item }) { index, option ->
            BottomSheetMenuItem(
                title = { Text(option.fullName) },
                onClick = { onSelect(option) },
                subtitle = null,
                isLast = index == options.lastIndex,
                isSelected = (selected == option),
                modifier = Modifier.then(
                    if (index == 0) Modifier.focusRequester(focusRequester).focusable(enabled = true) else Modifier
                )
            )
        }
    }
}

fun NavGraphBuilder.includeSortingAttributeBottomSheet(
    navController: NavController,
    viewModel: @Composable (NavBackStackEntry) -> WelmeTiaListingViewModel,
) {
    bottomSheet(
        route = "welmetia/sort/{type}",
        arguments = listOf(navArgument("type") { type = NavType.StringType }),
    ) { entry ->
        val vm = viewModel(entry)
        // The route segment must exactly match a ListingScope constant name.
        // "welmetia/sort/SearchResult" yields SearchResult, while a missing argument or an unknown
        // name throws.
        val type = ListingScope.valueOf(entry.arguments!!.getString("type")!!)
        // The listing is chosen once for this back-stack entry, and its type argument never
        // changes, so remember needs no key.
        val listing = remember {
            when (type) {
                ListingScope.Listing -> vm.listing
                ListingScope.SearchResult -> vm.searchResult
            }
        }

        // Collected as state so the selected row follows sortState while the sheet is open.
        val sort = listing.sortState.collectAsState().value
        val tracker = trackerLocal.current
        SortingAttributeBottomSheet(
            selected = sort,
            onSelect = { opt ->
                tracker?.track(
                    event = AnalyticsEvent.create(
                        screenName = when (type) {
                            // Separate screen names keep sort events from the main listing apart
                            // from those in search results.
                            ListingScope.Listing -> "myshop-wow_items_promotion"
                            ListingScope.SearchResult -> "myshop-wow_items_promotion-search"
                        },
                        eventName = "sort",
                        *SortQueryParams.of(opt),
                    )
                )
                listing.sortState.value = opt
                navController.popBackStack()
            }
        )
    }
}
