/*
 * Picks the trailing icon of the search field from the current query. It shows a clear button
 * while the query has non-blank text, and otherwise a search icon whose press does nothing. The
 * query is read from searchState while composing, so typing the first character or clearing the
 * text swaps the icon on the next recomposition.
 */
package app.coupon.listing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.component.SearchToolbarIconScope
import textinput.ListingScreenState
import app.coupon.viewmodel.CouponListingViewModel

internal class SearchToolbarField(
    private val viewModel: CouponListingViewModel,
    private val searchState: State<ListingScreenState>
) : Function3<SearchToolbarIconScope, Composer, Int, Unit> {
    override fun invoke(
        `$this$SearchToolbarTextField`: SearchToolbarIconScope,
        composer: Composer,
        `$changed`: Int
    ) {
        var `$changed` = `$changed`
        // When the receiver bits (0b1110) are unset, the composer compares the
        // SearchToolbarIconScope. It adds 4 if the scope changed and 2 if not.
        if (`$changed` and 0b1110 == 0) {
            `$changed` = `$changed` or if (composer.changed(
                    `$this$SearchToolbarTextField`
                )
            ) 0b0100 else 0b0010
        }
        // The body is skipped only when the masked bits equal 0b0010010, for example receiver
        // unchanged (2) plus 16. Text changes reach this lambda through the State read below, not
        // through $changed.
        if ((`$changed` and 0b1011011 xor 0b0010010 != 0) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2041592964,
                    `$changed`,
                    -1,
                    "com.linecorp.renvizo.feature.coupon.presentation.screen.listing.CouponSearchListingScreen.<anonymous>.<anonymous>.<anonymous> (SearchListingScreen.kt:285)"
                )
            }
            if (!CouponSearchListingScreen.getPageState(
                    searchState
                ).getQuery().isBlank()
            ) {
                // The outer groups use different keys per branch: 83003436 here and 83003640
                // below. Switching between the clear and search icons therefore replaces the slot
                // contents instead of reusing them.
                composer.startReplaceGroup(83003436)
                composer.startReplaceGroup(83003461)
                // The clear action is remembered and only rebuilt when the view model changes
                val invalid = composer.changed(viewModel)
                val model = viewModel
                // Composer.Empty marks an empty slot, so the first composition of this branch
                // always builds a ClearQueryAction.
                var clearAction = composer.rememberedValue()
                if (invalid || clearAction == Composer.Empty) {
                    clearAction = ClearQueryAction(model)
                    composer.updateRememberedValue(clearAction)
                }
                @Suppress("UNCHECKED_CAST")
                val onPress = clearAction as Function0<Unit>
                // The inner group closes before the button is composed, which keeps the remembered
                // action in its own group.
                composer.endReplaceGroup()
                // The receiver bits move 9 places into 0x1c00; for example, 4 shl 9 is 2048. The
                // scope's stability flag is shifted by 9 as well.
                `$this$SearchToolbarTextField`.clearTextFieldIconButton(
                    null,
                    false,
                    onPress,
                    composer,
                    (SearchToolbarIconScope.`$stable` shl 9) or (`$changed` shl 9 and 0x1c00),
                    0b0011
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(83003640)
                // These flags are the clear button's flags plus 0x180. NoOpAction is a single
                // shared object, so nothing is remembered in this branch.
                `$this$SearchToolbarTextField`.searchIconButton(
                    null,
                    false,
                    NoOpAction,
                    composer,
                    (SearchToolbarIconScope.`$stable` shl 9) or 0x180 or (`$changed` shl 9 and 0x1c00),
                    0b0011
                )
                composer.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
