/*
 * Fills the search app bar's action row with two icon buttons, sort first and then filter. Sort
 * runs SortOptionsAction on the showSortOptions state it is given. Filter runs FilterOptionsAction
 * and shows FilterNavIcon, whose nested badge reads the filter parameters collected here. The
 * companion's currentFilters is where FilterBadgeIcon reads that State.
 */
package app.coupon.listing

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.coupon.CouponListingFilterParameters
import app.ui.component.AndroidNavIconButton
import coupon.R
import app.compose.internal.ComposableLambdas
import layout.ActionRowScope
import resources.ResourceResolver
import coupon.listing2.ListingTab
import app.coupon.listing2.CouponListingState
import app.coupon.viewmodel.CouponListingViewModel

internal class SearchAppBarActions(
    private val uiState: CouponListingState,
    private val analyticsTracker: AnalyticsTracker?,
    private val showSortOptions: MutableState<Boolean>,
    private val navController: NavController,
    private val viewModel: CouponListingViewModel,
    private val listingTab: ListingTab
) : Function3<ActionRowScope, Composer, Int, Unit> {
    override fun invoke(
        `$this$AppBar`: ActionRowScope,
        composer: Composer,
        `$changed`: Int
    ) {
        // Only the scope bits decide skipping. $changed = 16 masks to 16 and xors to 0, so a
        // skipping composer jumps to the group end and neither button is rebuilt.
        if ((`$changed` and 0b1010001 xor 0b0010000 != 0) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -759106437,
                    `$changed`,
                    -1,
                    "com.linecorp.renvizo.feature.coupon.presentation.screen.listing.CouponSearchListingScreen.<anonymous>.<anonymous> (SearchListingScreen.kt:211)"
                )
            }
            // SortOptionsAction and FilterOptionsAction are new instances on every run of this
            // body. Each holds whatever tracker, state and controllers the fields hold at that
            // time.
            AndroidNavIconButton(
                ResourceResolver.resolve(R.string.sort, composer, 0),
                null,
                SortOptionsAction(analyticsTracker, showSortOptions),
                null,
                false,
                SearchListingComposables.navIconButton,
                composer,
                196608,
                0b011010
            )
            // The filter parameters are collected here as Compose State, and the State itself goes
            // down to FilterNavIcon rather than its value. This means only the badge lambda, which
            // reads it, has to follow filter changes.
            val filters = uiState.filterParameters.collectAsState(null, composer, 8, 1)
            AndroidNavIconButton(
                ResourceResolver.resolve(R.string.filter, composer, 0),
                null,
                FilterOptionsAction(
                    analyticsTracker = analyticsTracker,
                    navController = navController,
                    viewModel = viewModel,
                    listingTab = listingTab
                ),
                null,
                false,
                ComposableLambdas.rememberComposableLambda(
                    -413413575,
                    true,
                    FilterNavIcon(filters),
                    composer,
                    0b110110
                ),
                composer,
                196608,
                0b011010
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        /**
         * Returns filters.value. When it is called while composing, as FilterBadgeIcon does, the
         * read subscribes that caller to later filter updates.
         */
        fun currentFilters(filters: State<CouponListingFilterParameters>): CouponListingFilterParameters {
            return filters.value
        }
    }
}
