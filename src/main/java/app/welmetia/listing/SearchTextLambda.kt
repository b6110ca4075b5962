/*
 * Serves as the content function SearchListingComposables stores under key 1974245371. Taking only
 * a composer and flags, it skips when allowed. Otherwise it passes the Strings.Menu_Submenu_Search
 * resource through i_2.c to z3_2.b, with trace events around that call while tracing runs.
 */
package app.welmetia.listing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.resource.Strings
import kotlin.jvm.internal.Lambda
import s0.z3_2
import s2.i_2

internal object SearchTextLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        i: Int,
    ) {
        // Skip when nothing changed and the composer allows skipping
        if (i and 11 == 2 && composer.skipping) {
            // Mask 11 tests bits 0, 1 and 3, and only 2 skips: i = 2 skips when composer.skipping,
            // while i = 0 or 3 runs the body.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1974245371,
                    i,
                    -1,
                    "com.example.app.feature.welmetia.presentation.screen.listing.ComposableSingletons\$SearchListingScreenKt.lambda-2.<anonymous> (SearchListingScreen.kt:200)",
                )
            }
            // The first argument's flag is 0 and the final flag 131070, as in the other text calls
            // in these files.
            z3_2.b(i_2.c(Strings.Menu_Submenu_Search, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
