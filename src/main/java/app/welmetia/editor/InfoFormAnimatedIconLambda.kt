/*
 * Draws the PromotionResources.animatedIcon painter with no content description, tinted with
 * AppColors.paletteColor14, as AnimatedVisibility content. InfoFormComposables wraps the shared
 * instance as lambda2 under the same key that is passed to traceEventStart.
 */
package app.welmetia.editor

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.painterResource
import app.res.PromotionResources
import app.ui.AppColors
import kotlin.jvm.internal.Lambda

/**
 * Composable lambda of InfoFormScreen.kt:200: content of an AnimatedVisibility, an Icon
 * tinted with AppColors.paletteColor14. The scope receiver is not used.
 */
internal class InfoFormAnimatedIconLambda : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    /**
     * Unlike the other lambdas here, this one has no skip test on p3, so each invocation emits the
     * Icon again. p3 is only passed on to the trace event.
     */
    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                301853014,
                p3,
                -1,
                "com.example.renvizo.feature.welmetia.presentation.screen.editor.ComposableSingletons${'$'}InfoFormScreenKt.lambda-2.<anonymous> (InfoFormScreen.kt:200)",
            )
        }
        p2.call { Icon(
            painterResource(
                PromotionResources.animatedIcon,
            ),
            contentDescription = null,
            tint = AppColors.paletteColor14,
        ) }
        // Uses the same guard as the start, so a trace section opened above is closed here.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    companion object {
        /** Single shared instance. */
        @JvmField
        val instance: InfoFormAnimatedIconLambda = InfoFormAnimatedIconLambda()
    }
}
