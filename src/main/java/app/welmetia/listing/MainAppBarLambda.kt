/*
 * Holds the content function that MainListingComposables registers under key 281232590, the key
 * this object also passes to traceEventStart. invoke only forwards to renderAppBar. renderAppBar
 * skips when its flags and the composer allow, and otherwise passes the Strings.Title_WelmeTia
 * resource through i_2.c to z3_2.b. Trace events bracket that call while tracing runs, and the
 * ColumnScope receiver is accepted but never read.
 */
package app.welmetia.listing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.resource.Strings
import androidx.compose.foundation.layout.ColumnScope
import kotlin.jvm.internal.Lambda
import s0.z3_2
import s2.i_2

internal object MainAppBarLambda : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        appBarScope: ColumnScope,
        composer: Composer,
        i: Int,
    ) {
        renderAppBar(appBarScope, composer, i)
    }

    fun renderAppBar(
        appBarScope: ColumnScope,
        composer: Composer,
        i: Int,
    ) {
        // Skip when nothing changed and the composer allows skipping
        if (i and 81 == 16 && composer.skipping) {
            // Mask 81 tests bits 0, 4 and 6, and only a masked value of 16 skips: i = 16 skips, i
            // = 17 or 0 runs the body.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    281232590,
                    i,
                    -1,
                    "com.example.app.feature.welmetia.presentation.screen.listing.ComposableSingletons\$MainListingScreenKt.lambda-1.<anonymous> (MainListingScreen.kt:123)",
                )
            }
            // Every other argument is null, 0, 0L or false, the first argument's flag is 0 and the
            // last flag is 131070.
            z3_2.b(i_2.c(Strings.Title_WelmeTia, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
