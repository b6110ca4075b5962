/*
 * Supplies the pieces of the cannot-edit pick-up location dialog as reusable lambdas. One composes
 * CannotEditPickUpLocationDialogContent itself, two compose the title and message strings, and one
 * composes the button label inside a ButtonRowScope. Each text lambda resolves its string through
 * stringResource and passes it to z3_2.b. Each lambda skips only when its change flags allow it
 * and the composer is skipping, and tracing wraps each body only while a trace is being recorded.
 */
package shipping.method.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import app.ui.component.ButtonRowScope
import geolocation.picker.ShippingFormStrings
import s0.z3_2

object CannotEditDialogSingletons {
    val cannotEditLambda1 = composableLambdaInstance(
        key = -262595032,
        tracked = false,
    ) { composer: Composer, changed: Int ->
        // Skip when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // traceEventStart and traceEventEnd are each guarded by isTraceInProgress, so outside
            // tracing only the dialog content call runs.
            if (isTraceInProgress()) {
                traceEventStart(-262595032, changed, -1, "com.example.app.feature.settings.shop.shipping_method.compose.component.ComposableSingletons\$CannotEditPickUpLocationDialogContentKt.lambda-1.<anonymous> (CannotEditPickUpLocationDialogContent.kt:19)")
            }
            // The first argument is null and the second is an empty lambda, so invoking the
            // callback from this instance does nothing.
            CannotEditPickUpLocationDialogContent(
                null,
                {},
                composer,
                48,
                1,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit
    val cannotEditLambda2 = composableLambdaInstance(
        key = 1989980722,
        tracked = false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1989980722, changed, -1, "com.example.app.feature.settings.shop.shipping_method.compose.component.ComposableSingletons\$CannotEditPickUpLocationDialogContentKt.lambda-2.<anonymous> (CannotEditPickUpLocationDialogContent.kt:32)")
            }
            // The title and message lambdas share every argument except key and string id, so both
            // texts change only through their ShippingFormStrings entries.
            z3_2.b(stringResource(ShippingFormStrings.cannotEditPickUpLocationTitle, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit
    val cannotEditLambda3 = composableLambdaInstance(
        key = 385976849,
        tracked = false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(385976849, changed, -1, "com.example.app.feature.settings.shop.shipping_method.compose.component.ComposableSingletons\$CannotEditPickUpLocationDialogContentKt.lambda-3.<anonymous> (CannotEditPickUpLocationDialogContent.kt:33)")
            }
            z3_2.b(stringResource(ShippingFormStrings.cannotEditPickUpLocationMessage, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit
    /**
     * Unlike the other three, this lambda takes a ButtonRowScope receiver, so its skip test
     * compares mask 0x51 against 16: changed = 16 can skip, while changed = 17 composes because
     * bit 0 is set.
     */
    val cannotEditLambda4 = composableLambdaInstance(
        key = -569943124,
        tracked = false,
    ) { _: ButtonRowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-569943124, changed, -1, "com.example.app.feature.settings.shop.shipping_method.compose.component.ComposableSingletons\$CannotEditPickUpLocationDialogContentKt.lambda-4.<anonymous> (CannotEditPickUpLocationDialogContent.kt:41)")
            }
            // The receiver is unused; the button label is resolved and passed on the same way as
            // the title and message.
            z3_2.b(stringResource(ShippingFormStrings.cannotEditPickUpLocationButtonLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (ButtonRowScope, Composer, Int) -> Unit
}
