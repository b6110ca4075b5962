/*
 * Maps one pin-address result to the leading status icon of the address row. Each instance is the
 * per-state content of an AnimatedContent, so the icon animates when the result changes. invoke
 * forwards through the composer to renderStatus, which chooses a drawable and draws it with the
 * palette color. The icon is padded through the row scope the instance was built with.
 */
package app.shippingmethod.form

import androidx.compose.runtime.call
import shipping.method.ui.RowScopeDelegate
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.OutOfServiceAreaException
import com.linecorp.renvizo.core.model.PlaceWithAddress
import designsystem.Icon
import geolocation.picker.DrawableRes
import imageresources.painterResource
import java.io.IOException
import theme.paletteColor

/**
 * Keeps the row scope so the icon's padding modifier is built inside the row that owns this
 * content.
 */
private class AddressStatusContent(private val rowScope: RowScopeDelegate) : (AnimatedContentScope, Result<PlaceWithAddress>, Composer, Int) -> Unit {
    @Composable
    private fun renderStatus(animatedScope: AnimatedContentScope, pinAddress: Result<PlaceWithAddress>, composer: Composer, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                -847276280,
                changed,
                -1,
                "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.PickerBottomSheet.<anonymous>.<anonymous>.<anonymous> (GeoLocationPickerScreen.kt:1021)"
            )
        }

        // Errors other than an out-of-area result get an error icon; network failures get their own.
        val painterRes = when {
            // Worked cases: Error(IOException) gives icNetworkError and
            // Error(IllegalStateException) gives icError. Error(OutOfServiceAreaException) and
            // every non-Error result give icPin.
            pinAddress is Result.Error && pinAddress.throwable !is OutOfServiceAreaException -> when {
                pinAddress.throwable is IOException -> DrawableRes.icNetworkError
                else -> DrawableRes.icError
            }

            else -> DrawableRes.icPin
        }
        // The modifier comes from rowScope's withPadding, so the icon's spacing is set by the
        // enclosing row delegate rather than by this class.
        Icon(
            painterResource(painterRes, composer, 0),
            null,
            with(rowScope) { Modifier.withPadding() },
            paletteColor(),
            composer,
            56,
            0
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    override fun invoke(p1: AnimatedContentScope, p2: Result<PlaceWithAddress>, p3: Composer, p4: Int) {
        return p3.call { renderStatus(p1, p2, p3, p4) }
    }
}
