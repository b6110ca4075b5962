/*
 * Shows the pin-address section as an AnimatedContent over the current result, using the shared
 * pinAddressContent lambda for each state. invoke holds the skip check itself rather than
 * delegating to a private render method. Reading result.value makes every new result recompose
 * this section and start the resultTransitionSpec transition.
 */
package app.shippingmethod.form

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.PlaceWithAddress
import transitions.resultTransitionSpec

private class PinAddressContent(private val result: State<Result<PlaceWithAddress>>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the changed flags show no change and the composer is skipping. In
        // that case skipToGroupEnd reuses the last output.
        if ((changed and 0x0000000B) != 0x00000002 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1341091674,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.PickerBottomSheet.<anonymous>.<anonymous> (GeoLocationPickerScreen.kt:1040)"
                )
            }

            // animateContentSize sits on the AnimatedContent itself. When a short error gives way
            // to a longer address, the height change animates instead of jumping.
            val modifier = Modifier.animateContentSize()
            val transitionSpec = Result.resultTransitionSpec()
            val label = "pin address"
            composer.call { AnimatedContent(
                result.value,
                modifier,
                transitionSpec,
                null,
                label,
                null,
                PickerScreenLambdas.pinAddressContent,
                composer,
                Result.`$stable` or 0x186000,
                40
            ) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
