/*
 * Holds one composable lambda, created once with the object and shared by every caller, that
 * resolves the core label string resource during each composition and passes it, with fixed
 * remaining arguments, to z3_2.b.
 */
package picker.listing.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import geolocation.picker.ShippingFormStrings
import s0.z3_2

/**
 * Compose lambda singletons for Core.
 */
internal object CoreSingletons {
    val contentLambda: @Composable () -> Unit =
        composableLambdaInstance(990536286, false) @Composable {
            // The text is looked up at composition time rather than stored, so it follows the
            // current resources.
            z3_2.b(
                stringResource(ShippingFormStrings.coreLabel), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, currentComposer, 0, 0, 131070,
            )
        } as @Composable () -> Unit
}
