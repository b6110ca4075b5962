/*
 * Fills the app bar scope with the search text field. It reads the current search text from a
 * State, builds a padded full-width modifier from the scope, and passes the field a remembered
 * change handler plus placeholder and trailing slots built from the view model. The scope is
 * folded into the dirty flags before the skip check because the modifier depends on it.
 */
package app.coupon.picker

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import ui.MyShopAppBarScope
import ui.searchToolbarTextFieldState

internal class TopBarPickerContent(
    private val viewModel: ApplicableItemPickerViewModel,
    private val searchText: State<TextFieldValue>,
) : Function3<MyShopAppBarScope, Composer, Int, Unit> {
    override fun invoke(scope: MyShopAppBarScope, composer: Composer, changed: Int) {
        var dirty = changed
        if (changed and 14 == 0) {
            dirty = dirty or if (composer.changedInstance(scope)) 4 else 2
        }
        if (dirty and 91 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1479003930, dirty, -1, "com.example.renvizo.feature.coupon.presentation.screen.editor.applicable.ApplicableItemPickerScreen.<anonymous>.<anonymous> (ApplicableItemPickerScreen.kt:126)")
            }
            val modifier = scope.paddingModifier(Modifier).fillMaxWidth()
            // Reading searchText.value subscribes this slot, so each text change recomposes the
            // field with the new value.
            val value = searchText.value
            composer.startReplaceableGroup(34922332)
            // changedInstance compares the view model by identity; a different instance
            // invalidates the remembered handler.
            val invalid = composer.changedInstance(viewModel)
            // The change handler is remembered per view model instance.
            var handler = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered yet, as on first composition; in
            // either case a new SearchTextChangeHandler is stored, so typing reuses the same
            // callback object between recompositions.
            if (invalid || handler === Composer.Empty) {
                handler = SearchTextChangeHandler(viewModel)
                composer.updateRememberedValue(handler)
            }
            @Suppress("UNCHECKED_CAST")
            val onValueChange = handler as (TextFieldValue) -> Unit
            composer.endReplaceableGroup()
            // The placeholder and trailing slots are remembered under fixed keys; the trailing
            // slot also receives the search text State along with the view model.
            searchToolbarTextFieldState(
                value,
                onValueChange,
                modifier,
                rememberComposableLambda(-1021247428, true, SearchPlaceholderSlot(viewModel), composer, 54),
                null,
                null,
                rememberComposableLambda(1241207398, true, SearchTrailingSlot(searchText, viewModel), composer, 54),
                composer,
                1575936,
                48,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
