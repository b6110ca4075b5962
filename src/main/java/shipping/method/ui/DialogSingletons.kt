/*
 * Provides four prebuilt composable lambdas that each resolve one string resource from
 * ShippingFormStrings and pass it to z3_2.b. Two take only a Composer and changed flags. The other
 * two also receive a ButtonRowScope, which they accept but never read. Each lambda either skips
 * when its flags and the composer allow it, or does the string lookup between optional trace
 * events; none keeps state between calls.
 */
package shipping.method.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import app.ui.component.ButtonRowScope
import kotlin.jvm.internal.Lambda
import geolocation.picker.ShippingFormStrings
import s0.z3_2

/**
 * Initialized once, on first access, so the same lambda instances are handed to every caller.
 */
object DialogSingletons {
    val dialogLabelLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(
        2068597923, false, object : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
            override fun invoke(composer: Composer, changed: Int) {
                // Same two-argument skip test as the delivery labels: the body is skipped only
                // when bits 0 and 3 are clear, bit 1 is set and the composer is skipping.
                if (changed and 0xb == 2 && composer.skipping) composer.skipToGroupEnd() else {
                    if (isTraceInProgress()) {
                        traceEventStart(2068597923, changed, -1, "com.linecorp.renvizo.feature.settings.shop.shipping_method.compose.component.ComposableSingletons\$DialogKt.lambda-1.<anonymous> (Dialog.kt:29)")
                    }
                    val s = ShippingFormStrings.dialogLabel
                    z3_2.b(stringResource(s, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    ) as Function2<Composer, Int, Unit>
    val dialogSecondLabelLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -79802908, false, object : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
            override fun invoke(composer: Composer, changed: Int) {
                if (changed and 0xb == 2 && composer.skipping) composer.skipToGroupEnd() else {
                    if (isTraceInProgress()) {
                        traceEventStart(-79802908, changed, -1, "com.linecorp.renvizo.feature.settings.shop.shipping_method.compose.component.ComposableSingletons\$DialogKt.lambda-2.<anonymous> (Dialog.kt:30)")
                    }
                    // Inlines the resource lookup into the call instead of using a local, with the
                    // same result as the two-step form in dialogLabelLambda.
                    z3_2.b(stringResource(ShippingFormStrings.dialogSecondLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    ) as Function2<Composer, Int, Unit>
    /**
     * The ButtonRowScope parameter fits the three-argument function type but is not read in the
     * body, and the skip test below looks at none of its bits 1 to 3.
     */
    val buttonLabelLambda: Function3<ButtonRowScope, Composer, Int, Unit> = composableLambdaInstance(
        -997707287, false, object : Lambda<Unit>(3), Function3<ButtonRowScope, Composer, Int, Unit> {
            override fun invoke(buttonScope: ButtonRowScope, composer: Composer, changed: Int) {
                // Skips only when bits 0 and 6 are clear and bit 4 is set: changed = 16 masks with
                // 0x51 to 16 and may skip, changed = 48 also masks to 16 because bit 5 lies
                // outside the mask, and changed = 17 masks to 17 and runs.
                if (changed and 0x51 == 16 && composer.skipping) composer.skipToGroupEnd() else {
                    if (isTraceInProgress()) {
                        traceEventStart(-997707287, changed, -1, "com.linecorp.renvizo.feature.settings.shop.shipping_method.compose.component.ComposableSingletons\$DialogKt.lambda-3.<anonymous> (Dialog.kt:47)")
                    }
                    val s = ShippingFormStrings.buttonLabel
                    z3_2.b(stringResource(s, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    ) as Function3<ButtonRowScope, Composer, Int, Unit>
    val outlinedButtonLabelLambda: Function3<ButtonRowScope, Composer, Int, Unit> = composableLambdaInstance(
        2075690888, false, object : Lambda<Unit>(3), Function3<ButtonRowScope, Composer, Int, Unit> {
            override fun invoke(buttonScope: ButtonRowScope, composer: Composer, changed: Int) {
                if (changed and 0x51 == 16 && composer.skipping) composer.skipToGroupEnd() else {
                    if (isTraceInProgress()) {
                        traceEventStart(2075690888, changed, -1, "com.linecorp.renvizo.feature.settings.shop.shipping_method.compose.component.ComposableSingletons\$DialogKt.lambda-4.<anonymous> (Dialog.kt:54)")
                    }
                    // Identical to buttonLabelLambda apart from its resource id and group key.
                    z3_2.b(stringResource(ShippingFormStrings.outlinedButtonLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    ) as Function3<ButtonRowScope, Composer, Int, Unit>
}
