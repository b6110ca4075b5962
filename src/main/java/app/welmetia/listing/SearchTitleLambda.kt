/*
 * Serves as the content function SearchListingComposables stores under key -704844571. invoke
 * forwards to renderTitle, which hands str to z3_2.b with shifted flags. The b_2 scope argument is
 * accepted but never read.
 */
package app.welmetia.listing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda
import s0.z3_2
import t.b_2

internal object SearchTitleLambda : Lambda<Unit>(4), Function4<b_2, String, Composer, Int, Unit> {
    override fun invoke(
        animatedContentScope: b_2,
        str: String,
        composer: Composer,
        i: Int,
    ) {
        renderTitle(animatedContentScope, str, composer, i)
    }

    fun renderTitle(
        animatedContentScope: b_2,
        str: String,
        composer: Composer,
        i: Int,
    ) {
        // With no skip check, each call runs the body, and the trace events are emitted only while
        // tracing runs.
        if (isTraceInProgress()) {
            traceEventStart(
                -704844571,
                i,
                -1,
                "com.example.app.feature.welmetia.presentation.screen.listing.ComposableSingletons\$SearchListingScreenKt.lambda-3.<anonymous> (SearchListingScreen.kt:273)",
            )
        }
        // (i shr 3) and 14 shifts str's bits into the first slot: i = 32 gives 4, and i = 16 gives
        // 2.
        z3_2.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, i shr 3 and 14, 0,
            131070)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
