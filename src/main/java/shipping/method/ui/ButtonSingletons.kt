/*
 * Provides two button content lambdas. The first composes the buttonIcon drawable with 4 dp
 * padding through o1_2.a. The second lays out the recent-search call-to-action as icon,
 * scope-provided spacer and label. Only the second has a parameter, so it alone checks whether its
 * RecentSearchCtaButtonScope changed before deciding to skip.
 */
package shipping.method.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.res.ext.RecentSearchCtaButtonScope
import geolocation.picker.DrawableRes
import geolocation.picker.ShippingFormStrings
import s0.o1_2
import s0.z3_2

object ButtonSingletons {
    val buttonLambda1 = composableLambdaInstance(
        key = 1266696456,
        tracked = false,
    ) { composer: Composer, changed: Int ->
        // Skip when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            // With changed = 2, the mask 0xb leaves 2, so this lambda skips when allowed; changed
            // = 3 leaves 3 and forces composition.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1266696456, changed, -1, "com.example.app.feature.settings.shop.shipping_method.compose.component.ComposableSingletons\$ButtonKt.lambda-1.<anonymous> (Button.kt:34)")
            }
            // Modifier.padding(Dp(4f)) adds 4 dp on every side before o1_2.a receives it, and
            // painterResource loads the icon again on each pass that is not skipped.
            o1_2.a(
                painterResource(DrawableRes.buttonIcon, composer, 0),
                null,
                Modifier.padding(Dp(4f)),
                0L,
                composer,
                440,
                8,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit
    val buttonLambda2 = composableLambdaInstance(
        key = -11758453,
        tracked = false,
    ) { scope: RecentSearchCtaButtonScope, composer: Composer, changed: Int ->
        // Record whether the scope changed before deciding to skip
        var dirty = changed
        // When the caller left the scope's bits (mask 0xe) unset, the composer compares scope with
        // its stored value: 4 marks it changed, 2 marks it the same.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        // Example: changed = 16 with an unchanged scope gives dirty = 18, and 18 and 0x5b = 18, so
        // this lambda can skip; a changed scope gives dirty = 20, and 20 and 0x5b = 16, so it
        // recomposes.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-11758453, dirty, -1, "com.example.app.feature.settings.shop.shipping_method.compose.component.ComposableSingletons\$ButtonKt.lambda-2.<anonymous> (Button.kt:55)")
            }
            // withContentPadding wraps a bare Modifier, so this icon's padding comes from the
            // scope rather than the fixed 4 dp used by buttonLambda1.
            o1_2.a(
                painterResource(DrawableRes.recentSearchCtaIcon, composer, 0),
                null,
                scope.withContentPadding(modifier = Modifier),
                0L,
                composer,
                56,
                8,
            )
            // Only the scope's bits of dirty are forwarded, so the spacer learns whether the scope
            // changed without receiving the flags meant for this lambda.
            scope.LeadingIconSpacer(composer, dirty and 0xe)
            z3_2.b(stringResource(ShippingFormStrings.recentSearchCtaLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (RecentSearchCtaButtonScope, Composer, Int) -> Unit
}
