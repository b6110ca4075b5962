/*
 * Three composable lambdas are kept in mutable fields of a singleton object, and each is built
 * once by l1.c_2.c from an integer key and a body. Each body tests its change bits against a mask
 * and, when the composer is skipping, jumps to the end of its group. Otherwise it opens an
 * optional trace event, passes a resource id through i_2.c or e_2.c to z3_2.b or o1_2.a, and
 * closes the trace.
 */
package app.inventory.nav

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.component.PaddingModifiers
import h3.t_2
import app.dashboard.di.IconIds
import app.dashboard.di.StringIds
import s0.o1_2
import s0.z3_2
import s2.e_2
import s2.i_2

object ListingSearchComposables {
    var appBarTitle: (ColumnScope, Composer, Int) -> Unit = l1.c_2.c(
        270008312,
        false,
        { _: ColumnScope, composer: Composer, changed: Int ->
            if ((changed and 81) == 16 && composer.skipping) {
                // The mask 81 keeps bits 0, 4 and 6, and only bit 4 alone gives 16. So changed 16
                // with a skipping composer lands here, while changed 17 or 80 composes again.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    // The trace key matches the one given to l1.c_2.c. The trace is opened only
                    // while tracing is active, and traceEventEnd below uses the same test, so the
                    // two calls stay paired.
                    traceEventStart(270008312, changed, -1, "com.example.storefront.feature.inventory.presentation.screen.listing.ComposableSingletons\$ListingSearchScreenKt.lambda-1.<anonymous> (ListingSearchScreen.kt:140)")
                }
                z3_2.b(i_2.c(StringIds.listingSearchTitle, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 131070)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    ) as (ColumnScope, Composer, Int) -> Unit

    var navIcon: (PaddingModifiers, String, Composer, Int) -> Unit = l1.c_2.c(
        1190259564,
        false,
        { _: PaddingModifiers, _: String, composer: Composer, changed: Int ->
            if ((changed and 641) == 128 && composer.skipping) {
                // The mask 641 keeps bits 0, 7 and 9, and only bit 7 alone equals 128. So changed
                // 128 skips, while 129 or 640 runs the body; the two leading parameters are never
                // read.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(1190259564, changed, -1, "com.example.storefront.feature.inventory.presentation.screen.listing.ComposableSingletons\$ListingSearchScreenKt.lambda-2.<anonymous> (ListingSearchScreen.kt:161)")
                }
                o1_2.a(e_2.c(IconIds.listingSearchNavIcon, composer, 0), null, null, 0L, composer, 56, 12)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    ) as (PaddingModifiers, String, Composer, Int) -> Unit

    var trailingIcon: (Composer, Int) -> Unit = l1.c_2.c(
        1316457244,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                // The mask 11 keeps bits 0, 1 and 3, so changed 2 on a skipping composer skips,
                // while 3 or 10 runs the body again.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(1316457244, changed, -1, "com.example.storefront.feature.inventory.presentation.screen.listing.ComposableSingletons\$ListingSearchScreenKt.lambda-3.<anonymous> (ListingSearchScreen.kt:180)")
                }
                // Single line, cut off with the overflow mode from t_2.
                z3_2.b(i_2.c(StringIds.listingSearchPlaceholder, composer, 0), null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, t_2.a.b(), false, 1, 0, null, null, composer, 0, 3120, 120830)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    ) as (Composer, Int) -> Unit
}
