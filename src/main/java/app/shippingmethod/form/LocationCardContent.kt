/*
 * Renders the action area of the picker card as an AnimatedContent over the pin-address result,
 * with AddressButtonContent as the per-state content. Every constructor value except result is
 * only forwarded into AddressButtonContent. result both keys the animation and is handed on so the
 * confirm button can read the latest place when clicked. invoke goes through the composer into
 * renderLocationCard. That method skips its body when the changed flags show no change and the
 * composer is skipping.
 */
package app.shippingmethod.form

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.analytics.AnalyticsTracker
import cardactions.CardActionScope
import com.google.maps.android.compose.CameraPositionState
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.PlaceWithAddress
import geolocation.picker.GeolocationPickerState
import lambdas.rememberComposableContent
import transitions.resultTransitionSpec

private class LocationCardContent(
    private val result: State<Result<PlaceWithAddress>>,
    private val onClick: () -> Unit,
    private val cameraPositionState: CameraPositionState,
    private val nextEnabled: State<Boolean>,
    private val hasPending: State<Boolean>,
    private val analyticsTracker: AnalyticsTracker?,
    private val geolocationPickerState: GeolocationPickerState,
    private val onLocationSelected: (PlaceWithAddress) -> Unit,
) : (CardActionScope, Composer, Int) -> Unit {
    @Composable
    private fun renderLocationCard(actionScope: CardActionScope, composer: Composer, changed: Int) {
        // This check relies only on the caller's flags. Unlike LocationAddressCardContent, it
        // never asks the composer whether actionScope changed.
        if ((changed and 0x00000051) != 0x00000010 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(
                -1329364109,
                changed,
                -1,
                "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.PickerBottomSheet.<anonymous>.<anonymous> (GeoLocationPickerScreen.kt:1077)"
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
                    -913711363,
                    true,
                    AddressButtonContent(
                        onClick = onClick,
                        cameraPositionState = cameraPositionState,
                        nextEnabled = nextEnabled,
                        hasPending = hasPending,
                        analyticsTracker = analyticsTracker,
                        geolocationPickerState = geolocationPickerState,
                        onLocationSelected = onLocationSelected,
                        result = result
                    ),
                    composer,
                    54
                ),
                composer,
                Result.`$stable` or 0x186000,
                42
            )
            if (isTraceInProgress()) traceEventEnd()
        } else {
            // When this call is skipped, later changes to nextEnabled or hasPending still reach
            // the button, because those states are read inside AddressButtonContent.
            composer.skipToGroupEnd()
        }
    }

    override fun invoke(p1: CardActionScope, p2: Composer, p3: Int) {
        return p2.call { renderLocationCard(p1, p2, p3) }
    }
}
