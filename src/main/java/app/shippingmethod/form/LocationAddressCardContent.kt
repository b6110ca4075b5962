/*
 * Renders the address row of the picker card as an AnimatedContent keyed on the current
 * pin-address result. Its per-state content is an AddressStatusContent built with this row's
 * scope. invoke forwards through the composer to renderLocationCard, which skips its body when
 * nothing changed and the composer allows skipping. Reading result.value here makes each new
 * result recompose the row and run the resultTransitionSpec transition.
 */
package app.shippingmethod.form

import androidx.compose.runtime.call
import shipping.method.ui.RowScopeDelegate
import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.PlaceWithAddress
import lambdas.rememberComposableContent
import transitions.resultTransitionSpec

private class LocationAddressCardContent(private val result: State<Result<PlaceWithAddress>>) : (RowScopeDelegate, Composer, Int) -> Unit {
    @Composable
    private fun renderLocationCard(rowScope: RowScopeDelegate, composer: Composer, changed: Int) {
        var changed = changed
        // When the caller has left rowScope's change bits unset, this compares rowScope with the
        // last composition and records either 4 for changed or 2 for unchanged in those bits.
        if ((changed and 0x0000000E) == 0) changed = changed or (if (composer.changed(rowScope)) 0x00000004 else 0x00000002)
        // The body runs unless the flags show no change and the composer is skipping. In that case
        // skipToGroupEnd keeps the previous output.
        if ((changed and 0x0000005B) != 0x00000012 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(
                -2016920962,
                changed,
                -1,
                "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.PickerBottomSheet.<anonymous>.<anonymous> (GeoLocationPickerScreen.kt:1016)"
            )

            val transitionSpec = Result.resultTransitionSpec()
            val label = "pin address"
            AnimatedContent(
                result.value,
                null,
                transitionSpec,
                null,
                label,
                null,
                rememberComposableContent(
                    -847276280,
                    true,
                    AddressStatusContent(rowScope),
                    composer,
                    54
                ),
                composer,
                Result.`$stable` or 0x186000,
                42
            )
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    }

    override fun invoke(p1: RowScopeDelegate, p2: Composer, p3: Int) {
        return p2.call { renderLocationCard(p1, p2, p3) }
    }
}
