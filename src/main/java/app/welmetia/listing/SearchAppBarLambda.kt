/*
 * Holds the content function SearchListingComposables registers under key -516824874, matching its
 * traceEventStart key. invoke forwards to renderAppBar. renderAppBar skips when its flags and the
 * composer allow, and otherwise passes the Strings.Title_WelmeTia resource through i_2.c to
 * z3_2.b. Trace events bracket that call while tracing runs, and the ColumnScope receiver goes
 * unused.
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

internal object SearchAppBarLambda : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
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
            // Mask 81 covers bits 0, 4 and 6, and only a masked value of 16 skips: i = 16 skips
            // when composer.skipping, while i = 80 does not.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -516824874,
                    i,
                    -1,
                    "com.example.app.feature.welmetia.presentation.screen.listing.ComposableSingletons\$SearchListingScreenKt.lambda-1.<anonymous> (SearchListingScreen.kt:179)",
                )
            }
            // Same call as in MainAppBarLambda, with the same title resource, a first-argument
            // flag of 0 and a last flag of 131070.
            z3_2.b(i_2.c(Strings.Title_WelmeTia, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
