/*
 * Draws one row of the sub-district suggestion menu for a given address. The row's text is a
 * HighlightedSubDistrictText remembered under a fixed key. Its click action is a new
 * SubDistrictSelectionAction that shares this row's view model, form state, dropdown state and
 * menu flag.
 */
package shopinfo.editor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.linecorp.renvizo.core.model.ThailandAddress
import components.DropdownMenuItem
import dropdown.DropdownState
import app.shop.info.ShopInfoEditorViewModel
import app.shopinfo.ShopInfoForm
import kotlin.jvm.internal.Lambda
import app.compose.internal.ComposableLambdas

internal class SubDistrictSuggestionItem(private val state: State<ShopInfoForm>, private val viewModel: ShopInfoEditorViewModel, private val dropdownState: DropdownState, private val flag: MutableState<Boolean>) : Lambda<Unit>(3), Function3<ThailandAddress, Composer, Int, Unit> {
    override fun invoke(item: ThailandAddress, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller's bits under mask 0xe say nothing about item, the composer is asked
        // whether item changed, adding 4 if it did and 2 if not.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.changed(item)) 4 else 2
        }
        // Skips only when the masked bits equal 18. For example, changed 16 with an unchanged item
        // gives 18 and a skipping composer jumps to the group end, while a changed item gives 20,
        // masked to 16, so the row redraws.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(381325207, dirty, -1, "com.linecorp.renvizo.feature.settings.account.shopinfo.screen.ShopInfoEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShopInfoEditorScreen.kt:435)")
            }
            // The remembered lambda's key equals the trace key inside HighlightedSubDistrictText,
            // and the click action is rebuilt on every pass that is not skipped.
            DropdownMenuItem(
                ComposableLambdas.rememberComposableLambda(-634886297, true, HighlightedSubDistrictText(item, state), composer, 54),
                SubDistrictSelectionAction(viewModel, item, dropdownState, state, flag),
                null, null, null, false, null, null, null, composer, 6, 508
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
