/*
 * Serves as the content function SortingAttributeComposables stores under key 1014962510, the key
 * also passed to traceEventStart. With only a composer and flags, it skips when allowed. Otherwise
 * it passes the Strings.Misc_Sorting resource through i_2.c to z3_2.b, wrapped in trace events
 * while tracing runs.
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

internal object SortingTitleLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        i: Int,
    ) {
        // Skip when nothing changed and the composer allows skipping
        if (i and 11 == 2 && composer.skipping) {
            // Mask 11 covers bits 0, 1 and 3, and only a masked value of 2 skips: i = 2 skips,
            // while i = 10 runs the body.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1014962510,
                    i,
                    -1,
                    "com.example.app.feature.welmetia.presentation.screen.listing.ComposableSingletons\$SortingAttributeBottomSheetKt.lambda-1.<anonymous> (SortingAttributeBottomSheet.kt:46)",
                )
            }
            // Apart from the resource, this call matches the one in SearchTextLambda, with a
            // first-argument flag of 0 and a last flag of 131070.
            z3_2.b(i_2.c(Strings.Misc_Sorting, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
