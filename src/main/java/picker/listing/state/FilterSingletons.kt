/*
 * Holds the cached composable lambdas for the filter screen's labels: three section headings built
 * from literal text, plus an app bar entry and two button labels read from string resources. Each
 * value is built once when the object is first used and then reused. All six lambdas hand their
 * text to z3_2.b with the same fixed trailing arguments. They differ only in the text source, the
 * key given to composableLambdaInstance, and the receiver scope the caller must supply.
 */
package picker.listing.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import app.ui.component.ButtonRowScope
import androidx.compose.foundation.layout.ColumnScope
import geolocation.picker.ShippingFormStrings
import s0.z3_2

/**
 * Compose lambda singletons for [FilterScreen].
 */
internal object FilterSingletons {
    /**
     * The heading is a literal, not a resource, so it is not localized. Kotlin's uppercase() is
     * locale-independent, so it gives "SHIPPING TYPE" on every device.
     */
    val shippingTypeLambda: @Composable () -> Unit =
        composableLambdaInstance(-1053466128, false) @Composable {
            z3_2.b(
                "Shipping type".uppercase(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, currentComposer, 0, 0, 131070,
            )
        } as @Composable () -> Unit

    /**
     * Same shape as the shipping type heading. Each lambda keeps its own key, so changing one
     * value without the other could make two lambdas share a key.
     */
    val shippingFeeTypeLambda: @Composable () -> Unit =
        composableLambdaInstance(-864640688, false) @Composable {
            z3_2.b(
                "Shipping fee type".uppercase(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, currentComposer, 0, 0, 131070,
            )
        } as @Composable () -> Unit

    /**
     * Third literal heading. Like the two above, it is recomposed with uppercase applied on every
     * run instead of storing the uppercased text.
     */
    val statusLambda: @Composable () -> Unit =
        composableLambdaInstance(1751132666, false) @Composable {
            z3_2.b(
                "Status".uppercase(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, currentComposer, 0, 0, 131070,
            )
        } as @Composable () -> Unit

    /**
     * Receiver-typed lambda: it can only be invoked where an ColumnScope receiver is supplied by the
     * caller.
     */
    val appBarIconLambda: @Composable ColumnScope.() -> Unit =
        composableLambdaInstance(-376633008, false, @Composable fun ColumnScope.() {
            // The ColumnScope receiver is not read in the body. Only the label resource is
            // resolved, inside the current composition.
            z3_2.b(
                stringResource(ShippingFormStrings.appBarAction), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, currentComposer, 0, 0, 131070,
            )
        }) as @Composable ColumnScope.() -> Unit

    /**
     * Needs a ButtonRowScope receiver, so it can only be passed to components that supply that
     * scope, such as a button row slot.
     */
    val outlinedButtonLambda: @Composable ButtonRowScope.() -> Unit =
        composableLambdaInstance(843417219, false, @Composable fun ButtonRowScope.() {
            z3_2.b(
                stringResource(ShippingFormStrings.outlinedButtonLabel), null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, currentComposer, 0, 0, 131070,
            )
        }) as @Composable ButtonRowScope.() -> Unit

    /**
     * Paired with the outlined button lambda. It keeps the same argument list and changes only the
     * resource and key.
     */
    val buttonLambda: @Composable ButtonRowScope.() -> Unit =
        composableLambdaInstance(-298883198, false, @Composable fun ButtonRowScope.() {
            z3_2.b(
                stringResource(ShippingFormStrings.buttonLabel), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, currentComposer, 0, 0, 131070,
            )
        }) as @Composable ButtonRowScope.() -> Unit
}
