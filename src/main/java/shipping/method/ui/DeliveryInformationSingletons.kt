/*
 * Holds five prebuilt composable lambdas. Each one, given a Composer and a changed-flags integer,
 * either skips or builds one label string and hands it to z3_2.b. Four look the string up from
 * ShippingFormStrings, and the first also converts it to upper case. One uses a fixed literal. The
 * lambdas share no state and can be invoked in any order; each wraps its work in optional trace
 * events keyed by the same integer that identifies its lambda instance.
 */
package shipping.method.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import kotlin.jvm.internal.Lambda
import geolocation.picker.ShippingFormStrings
import s0.z3_2

/**
 * As a Kotlin object it is initialized once, on first access, so every caller gets the same five
 * lambda instances rather than new ones per composition.
 */
object DeliveryInformationSingletons {
    val uppercaseLabelLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -324138640, false, object : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
            override fun invoke(composer: Composer, changed: Int) {
                // The body is skipped only when bit 0 is clear, bit 1 is set, bit 3 is clear and
                // the composer allows skipping: changed = 2 masks with 0xb to 2 and may skip,
                // while changed = 3 masks to 3 and changed = 0 masks to 0, so both run the body.
                if (changed and 0xb == 2 && composer.skipping) composer.skipToGroupEnd() else {
                    // Start and end events each have their own isTraceInProgress() check, and the
                    // end event is emitted only on the path that ran the body, not after
                    // skipToGroupEnd.
                    if (isTraceInProgress()) {
                        traceEventStart(-324138640, changed, -1, "com.linecorp.renvizo.feature.settings.shop.shipping_method.compose.component.ComposableSingletons\$DeliveryInformationKt.lambda-1.<anonymous> (DeliveryInformation.kt:72)")
                    }
                    // String.uppercase() uses the root locale, so the header converts the same way
                    // whatever the device language is.
                    val text = stringResource(ShippingFormStrings.deliveryHeader, composer, 0).uppercase()
                    // The resolved text is the only argument that varies between runs; all the
                    // other arguments, including the three trailing integers, are constants.
                    z3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    ) as Function2<Composer, Int, Unit>
    val secondLabelLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1467876598, false, object : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
            override fun invoke(composer: Composer, changed: Int) {
                if (changed and 0xb == 2 && composer.skipping) composer.skipToGroupEnd() else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1467876598, changed, -1, "com.linecorp.renvizo.feature.settings.shop.shipping_method.compose.component.ComposableSingletons\$DeliveryInformationKt.lambda-2.<anonymous> (DeliveryInformation.kt:99)")
                    }
                    val s = ShippingFormStrings.deliverySecondLabel
                    // The resource id is resolved through stringResource on every run of the body,
                    // so the text follows the current resources instead of being cached inside the
                    // lambda.
                    z3_2.b(stringResource(s, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    ) as Function2<Composer, Int, Unit>
    val rangeLabelLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(
        792772019, false, object : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
            override fun invoke(composer: Composer, changed: Int) {
                if (changed and 0xb == 2 && composer.skipping) composer.skipToGroupEnd() else {
                    if (isTraceInProgress()) {
                        traceEventStart(792772019, changed, -1, "com.linecorp.renvizo.feature.settings.shop.shipping_method.compose.component.ComposableSingletons\$DeliveryInformationKt.lambda-3.<anonymous> (DeliveryInformation.kt:144)")
                    }
                    // Same shape as secondLabelLambda; only the resource id and the group key
                    // differ.
                    val s = ShippingFormStrings.deliveryRangeLabel
                    z3_2.b(stringResource(s, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    ) as Function2<Composer, Int, Unit>
    val thirdLabelLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -833795695, false, object : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
            override fun invoke(composer: Composer, changed: Int) {
                if (changed and 0xb == 2 && composer.skipping) composer.skipToGroupEnd() else {
                    if (isTraceInProgress()) {
                        traceEventStart(-833795695, changed, -1, "com.linecorp.renvizo.feature.settings.shop.shipping_method.compose.component.ComposableSingletons\$DeliveryInformationKt.lambda-4.<anonymous> (DeliveryInformation.kt:225)")
                    }
                    // This is the only label here that passes a literal instead of a resource
                    // lookup, so the text is not localized. It is also the only one that passes 6
                    // rather than 0 as the first flags argument after the composer.
                    z3_2.b("0-255", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    ) as Function2<Composer, Int, Unit>
    val fourthLabelLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -256599982, false, object : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
            override fun invoke(composer: Composer, changed: Int) {
                if (changed and 0xb == 2 && composer.skipping) composer.skipToGroupEnd() else {
                    if (isTraceInProgress()) {
                        traceEventStart(-256599982, changed, -1, "com.linecorp.renvizo.feature.settings.shop.shipping_method.compose.component.ComposableSingletons\$DeliveryInformationKt.lambda-5.<anonymous> (DeliveryInformation.kt:201)")
                    }
                    // Built like the other resource-based labels, so a change to their shared call
                    // has to be repeated in all four.
                    val s = ShippingFormStrings.deliveryFourthLabel
                    z3_2.b(stringResource(s, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    ) as Function2<Composer, Int, Unit>
}
