/*
 * Serves as the content function MainListingComposables stores under key 93212893. invoke forwards
 * to renderTitle, which passes str straight to z3_2.b with the flags adjusted. The b_2 scope
 * argument is accepted but never read.
 */
package app.welmetia.listing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda
import s0.z3_2
import t.b_2

internal object MainTitleLambda : Lambda<Unit>(4), Function4<b_2, String, Composer, Int, Unit> {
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
        // There is no skip check here, so every call runs the body, bracketed by trace events only
        // while tracing runs.
        if (isTraceInProgress()) {
            traceEventStart(
                93212893,
                i,
                -1,
                "com.example.app.feature.welmetia.presentation.screen.listing.ComposableSingletons\$MainListingScreenKt.lambda-4.<anonymous> (MainListingScreen.kt:213)",
            )
        }
        // (i shr 3) and 14 moves str's bits 4–6 down into the first argument's slot: i = 48 gives
        // 6, and i = 112 gives 14.
        z3_2.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, i shr 3 and 14, 0,
            131070)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
