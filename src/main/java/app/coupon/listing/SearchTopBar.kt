/*
 * Builds the search text field inside the app bar and wires up its callbacks. Edits go through
 * QueryChangeHandler into the view model's query state, the keyboard search action runs
 * SearchSubmitAction, and gaining focus runs FocusChangeHandler. The field, the submit action and
 * the trailing SearchToolbarField all read the same searchState.
 */
package app.coupon.listing

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import app.ui.component.ColumnScopeWrapper
import components.searchToolbarTextFieldState
import focus.FocusController
import keyboard.KeyActions
import app.compose.internal.ComposableLambdas
import navhost.NavigationHost
import coupon.listing2.ListingTab
import textinput.ListingScreenState
import app.coupon.viewmodel.CouponListingViewModel

internal class SearchTopBar(
    private val focusRequester: FocusRequester,
    private val viewModel: CouponListingViewModel,
    private val navController: NavigationHost,
    private val searchState: State<ListingScreenState>,
    private val analyticsTracker: AnalyticsTracker?,
    private val listingTab: ListingTab,
    private val focusManager: FocusController
) : Function3<ColumnScopeWrapper, Composer, Int, Unit> {
    override fun invoke(
        `$this$AppBar`: ColumnScopeWrapper,
        composer: Composer,
        `$changed`: Int
    ) {
        var `$changed` = `$changed`
        // When the receiver bits (0b1110) are unset, the composer compares the ColumnScopeWrapper.
        // It adds 4 if the wrapper changed and 2 if not.
        if (`$changed` and 0b1110 == 0) {
            `$changed` = `$changed` or if (composer.changed(
                    `$this$AppBar`
                )
            ) 0b0100 else 0b0010
        }
        // Skipping requires the masked value to equal 0b0010010. Receiver unchanged (2) plus 16
        // gives 18, which xors to 0. A changed receiver (4) masks to 16 and xors to 2, so the
        // field is rebuilt.
        if ((`$changed` and 0b1011011 xor 0b0010010 != 0) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -466836996,
                    `$changed`,
                    -1,
                    "com.linecorp.renvizo.feature.coupon.presentation.screen.listing.CouponSearchListingScreen.<anonymous>.<anonymous> (SearchListingScreen.kt:254)"
                )
            }
            // The scope's padding is applied first. focusRequester then lets the caller's
            // FocusRequester move focus to this field. Each focus gain reported to
            // FocusChangeHandler pops the nav host once.
            val modifier = `$this$AppBar`.paddingModifier(Modifier).focusRequester(focusRequester)
                .onFocusChanged(FocusChangeHandler(navController))
            // The field's value is taken from searchState, through composer.call, on each run of
            // this body.
            val value = composer.call { CouponSearchListingScreen.getPageState(searchState) }
            // A new SearchSubmitAction is built on each run, so it holds the current tracker, tab,
            // controllers, state and view model.
            val keyboardActions = KeyActions(
                onSearch = SearchSubmitAction(
                    analyticsTracker,
                    listingTab,
                    navController,
                    searchState,
                    focusManager,
                    viewModel
                )
            )
            // This group holds the remembered handler in its own slot group, and it is closed
            // before the text field is composed.
            composer.startReplaceGroup(-74868975)
            // The change handler is remembered and only rebuilt when the view model changes
            val invalid = composer.changed(viewModel)
            val model = viewModel
            var queryChangeHandler = composer.rememberedValue()
            if (invalid || queryChangeHandler == Composer.Empty) {
                queryChangeHandler = QueryChangeHandler(model)
                composer.updateRememberedValue(queryChangeHandler)
            }
            @Suppress("UNCHECKED_CAST")
            val onValueChange = queryChangeHandler as Function1<ListingScreenState, Unit>
            composer.endReplaceGroup()
            // The trailing icon lambda is remembered under -2041592964, the same key
            // SearchToolbarField passes to its trace start.
            searchToolbarTextFieldState(
                value,
                onValueChange,
                modifier,
                SearchListingComposables.emptyContent,
                null,
                keyboardActions,
                ComposableLambdas.rememberComposableLambda(
                    -2041592964,
                    true,
                    SearchToolbarField(viewModel, searchState),
                    composer,
                    0b110110
                ),
                composer,
                1575936,
                16
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
