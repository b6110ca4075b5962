/*
 * Registers three product picker destinations on a NavGraphBuilder: the main listing as a
 * composable, sorting options as a bottom sheet, and a filter screen as a composable. The listing
 * state held in separator is shared by all three. The filter screen seeds its own state from
 * separator's price range and pager items, and hands separator to ApplyAction. invoke only
 * forwards to buildGraph, so an instance can be passed wherever a graph-building lambda is
 * expected.
 */
package app.coupon.picker2

import androidx.activity.compose.BackHandler
import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.tracking.EventTracker
import app.tracking.compose.screenViewingEffect
import app.ui.component.AppBarNavScope
import app.ui.state.CappedSnapshotMap
import com.linecorp.renvizo.core.model.coupon.ApplicableOption
import productfilter.ProductFilterScreen
import productfilter.ProductPickerDestination

class NavGraphContent(
    private val separator: ProductPickerListingState,
    private val coroutineScopeForPager: () -> Unit,
    private val uiState: CappedSnapshotMap<Any, ApplicableOption.Item<*>>,
    private val filterGroupPendingCollapse: () -> Unit,
    private val extraLink: Modifier,
    private val tracker: EventTracker?,
    private val activity: NavHostController,
    private val excludedHeightPx: String,
    private val excludedHeightPxChange: @Composable AppBarNavScope.() -> Unit,
) : (NavGraphBuilder) -> Unit {

    fun buildGraph(NavHost: NavGraphBuilder) {
        val nav = NavHost
        nav.composable(
            ProductPickerDestination.MainListing.label,
            content = ProductPickerContent(
                separator,
                coroutineScopeForPager,
                uiState,
                filterGroupPendingCollapse,
                extraLink,
                tracker,
                activity,
                excludedHeightPx,
                excludedHeightPxChange,
            ),
        )

        nav.bottomSheet(
            ProductPickerDestination.SortingOptions.label,
            content = SortBottomSheet(separator, extraLink, tracker, activity, excludedHeightPx),
        )

        nav.composable(ProductPickerDestination.Filter.label) {
            // One string serves both the screen-view effect and every action below, so events from
            // this screen all carry the same name.
            val screenName = "applicable_products_selection/filter"
            screenViewingEffect(screenName)

            // Seeded once from the listing's current price range and selected groups
            val filterState = remember {
                // remember has no keys, so later changes to the listing's prices or pager do not
                // reset this state while the destination stays composed; the fourth argument
                // always starts empty.
                ProductFilterState(
                    separator.minPrice.value,
                    separator.maxPrice.value,
                    separator.filterPager.items.map { it.value },
                    emptyList(),
                )
            }

            // System back and the screen's own back control get separate action objects built from
            // the same tracker, screen name and controller.
            BackHandler(onBack = BackClickAction(tracker, screenName, activity))

            ProductFilterScreen(
                filterState,
                BackDismissAction(tracker, screenName, activity),
                ApplyAction(tracker, screenName, filterState, separator, activity),
                onClear = ClearAction(tracker, screenName, filterState),
                content = ProductFilterContent(filterState, tracker, screenName),
            )
        }
    }

    override fun invoke(p1: NavGraphBuilder) {
        buildGraph(p1)
    }
}
