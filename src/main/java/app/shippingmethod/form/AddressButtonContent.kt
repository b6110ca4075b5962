/*
 * Renders the action button at the bottom of the picker card for one pin-address result. An Error
 * whose throwable is neither an IOException nor an OutOfServiceAreaException gets a fallback
 * button that calls onClick. Every other result gets a confirm button that passes the resolved
 * place to onLocationSelected. Each instance is the per-state content of an AnimatedContent keyed
 * on the result. invoke routes through the composer into renderContent, which records trace events
 * only while tracing is active. The two branches open replaceable groups with different keys, so
 * switching branch replaces the button instead of reusing its slot.
 */
package app.shippingmethod.form

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.analytics.AnalyticsTracker
import buttons.AppButton
import com.google.maps.android.compose.CameraPositionState
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.OutOfServiceAreaException
import com.linecorp.renvizo.core.model.PlaceWithAddress
import geolocation.picker.GeolocationPickerState
import java.io.IOException

private class AddressButtonContent(
    private val onClick: () -> Unit,
    private val cameraPositionState: CameraPositionState,
    private val nextEnabled: State<Boolean>,
    private val hasPending: State<Boolean>,
    private val analyticsTracker: AnalyticsTracker?,
    private val geolocationPickerState: GeolocationPickerState,
    private val onLocationSelected: (PlaceWithAddress) -> Unit,
    private val result: State<Result<PlaceWithAddress>>,
) : (AnimatedContentScope, Result<PlaceWithAddress>, Composer, Int) -> Unit {
    @Composable
    private fun renderContent(animatedScope: AnimatedContentScope, pinAddress: Result<PlaceWithAddress>, composer: Composer, changed: Int) {
        if (isTraceInProgress()) traceEventStart(
            -913711363,
            changed,
            -1,
            "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.PickerBottomSheet.<anonymous>.<anonymous>.<anonymous> (GeoLocationPickerScreen.kt:1082)"
        )

        // Errors other than network or out-of-area failures show the fallback button instead of the confirm button.
        when {
            // Worked cases: Error(IOException) and Error(OutOfServiceAreaException) fall to the
            // confirm branch, Error(IllegalStateException) takes this branch, and any non-Error
            // result goes to else.
            pinAddress is Result.Error && pinAddress.throwable !is IOException && pinAddress.throwable !is OutOfServiceAreaException -> {
                composer.startReplaceableGroup(918681070)
                // The fallback button's enabled flag depends only on nextEnabled. It ignores
                // hasPending and camera motion.
                val enabled = nextEnabled.value
                AppButton(
                    onClick,
                    null,
                    enabled,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    PickerScreenLambdas.errorButtonContent,
                    composer,
                    805306368,
                    506
                )
                composer.endReplaceableGroup()
            }

            else -> {
                composer.startReplaceableGroup(918681417)
                // Confirm needs a pending selection and a camera at rest. With hasPending true
                // while the map is still moving this is false, so the location cannot be confirmed
                // mid-pan.
                val enabled = hasPending.value && cameraPositionState.isMoving.not()
                // A new ConfirmLocationAction is built on each composition. It reads result at
                // click time, not the pinAddress passed to this call.
                AppButton(
                    ConfirmLocationAction(analyticsTracker, geolocationPickerState, onLocationSelected, result),
                    null,
                    enabled,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    PickerScreenLambdas.confirmButtonContent,
                    composer,
                    805306368,
                    506
                )
                composer.endReplaceableGroup()
            }
        }
        if (isTraceInProgress()) traceEventEnd()
    }

    /**
     * Because nextEnabled, hasPending and isMoving are read inside renderContent, changes to them
     * recompose this content.
     */
    override fun invoke(p1: AnimatedContentScope, p2: Result<PlaceWithAddress>, p3: Composer, p4: Int) {
        return p3.call { renderContent(p1, p2, p3, p4) }
    }
}
