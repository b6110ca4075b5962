/*
 * Holds five label lambdas for a RowScope content slot, each resolving a different
 * ShippingFormStrings label through stringResource and passing it with the composer to z3_2.b. All
 * five share one sequence: test the change flags and composer.skipping, then either skip the group
 * or open a trace section, compose the label and close the section. Because they live in an
 * object, each instance is built once on first access, and every caller gets that same reference.
 */
package shipping.method.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.RowScope
import geolocation.picker.ShippingFormStrings
import s0.z3_2

// Badge label lambdas; each skips when its inputs are unchanged and the composer allows skipping.
object BadgeSingletons {
    /**
     * The key is repeated as the first argument of traceEventStart below, and each lambda here has
     * its own key, so the two values are kept equal when either is edited.
     */
    val badgeLambda1 = composableLambdaInstance(
        key = -1453811582,
        tracked = false,
    ) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            // Reached only when changed and 0x51 equals 16 and the composer allows skipping. For
            // example, changed = 16 gives 16 and 0x51 = 16, so the previous output is kept;
            // changed = 17 gives 17, so bit 0 alone forces a fresh composition.
            composer.skipToGroupEnd()
        } else {
            // Both trace calls run only while a trace is being recorded; traceEventEnd below
            // closes the section opened here, and outside tracing only the label call does work.
            if (isTraceInProgress()) {
                traceEventStart(-1453811582, changed, -1, "com.example.app.feature.settings.shop.shipping_method.compose.component.ComposableSingletons\$BadgeKt.lambda-1.<anonymous> (Badge.kt:25)")
            }
            // Only the label id differs between the five lambdas; every other argument to z3_2.b
            // is the same literal, and the composer is passed through so the call joins this
            // group.
            z3_2.b(stringResource(ShippingFormStrings.firstBadgeLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (RowScope, Composer, Int) -> Unit
    /**
     * Same shape as badgeLambda1 with its own key and label. The cast to a function type is
     * checked at runtime only against the function interface, because Kotlin erases the parameter
     * types.
     */
    val badgeLambda2 = composableLambdaInstance(
        key = -1220789684,
        tracked = false,
    ) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1220789684, changed, -1, "com.example.app.feature.settings.shop.shipping_method.compose.component.ComposableSingletons\$BadgeKt.lambda-2.<anonymous> (Badge.kt:36)")
            }
            z3_2.b(stringResource(ShippingFormStrings.secondBadgeLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (RowScope, Composer, Int) -> Unit
    val badgeLambda3 = composableLambdaInstance(
        key = 840647465,
        tracked = false,
    ) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(840647465, changed, -1, "com.example.app.feature.settings.shop.shipping_method.compose.component.ComposableSingletons\$BadgeKt.lambda-3.<anonymous> (Badge.kt:52)")
            }
            z3_2.b(stringResource(ShippingFormStrings.thirdBadgeLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (RowScope, Composer, Int) -> Unit
    val badgeLambda4 = composableLambdaInstance(
        key = 49503008,
        tracked = false,
    ) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(49503008, changed, -1, "com.example.app.feature.settings.shop.shipping_method.compose.component.ComposableSingletons\$BadgeKt.lambda-4.<anonymous> (Badge.kt:62)")
            }
            z3_2.b(stringResource(ShippingFormStrings.fourthBadgeLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (RowScope, Composer, Int) -> Unit
    val badgeLambda5 = composableLambdaInstance(
        key = 997992737,
        tracked = false,
    ) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(997992737, changed, -1, "com.example.app.feature.settings.shop.shipping_method.compose.component.ComposableSingletons\$BadgeKt.lambda-5.<anonymous> (Badge.kt:72)")
            }
            z3_2.b(stringResource(ShippingFormStrings.fifthBadgeLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (RowScope, Composer, Int) -> Unit
}
