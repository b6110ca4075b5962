/*
 * Serves as the content function that MainListingComposables stores under key 1726637036, the same
 * key it passes to traceEventStart. It first folds whether str changed into its flags. It skips
 * when the composer allows and nothing relevant changed. Otherwise it passes the
 * ic_header_filter_24dp_stroke resource through e_2.c and hands the result, str and
 * AppColors.paletteColor26() to o1_2.a. Trace events bracket that call only while tracing runs.
 */
package app.welmetia.listing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.resource.ImageResources
import app.ui.AppColors
import app.ui.component.PaddingModifiers
import kotlin.jvm.internal.Lambda
import s0.o1_2
import s2.e_2

internal object MainActionIconButtonLambda : Lambda<Unit>(4), Function4<PaddingModifiers, String, Composer, Int, Unit> {
    override fun invoke(
        paddingModifiers: PaddingModifiers,
        str: String,
        composer: Composer,
        i: Int,
    ) {
        // Bits 4–6 (mask 112) hold str's state; when the caller leaves them at 0, the composer is
        // asked and 32 (changed) or 16 (same) is set, so i = 0 with an unchanged str gives dirty =
        // 16.
        var dirty: Int = i
        // Record whether the content description changed
        if (i and 112 == 0) {
            dirty = dirty or (if (composer.changed(str)) 32 else 16)
        }
        // Only a masked value of 144 skips: i = 128 with str unchanged gives dirty = 144 and skips
        // when composer.skipping, while dirty = 16 runs the body.
        if ((dirty and 721) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1726637036,
                    dirty,
                    -1,
                    "com.example.app.feature.welmetia.presentation.screen.listing.ComposableSingletons\$MainListingScreenKt.lambda-3.<anonymous> (MainListingScreen.kt:159)",
                )
            }
            // The flag passed on is (dirty and 112) or 8, so dirty = 144 gives 16 or 8 = 24,
            // keeping str's change bits.
            o1_2.a(e_2.c(ImageResources.ic_header_filter_24dp_stroke, composer, 0), str, null, AppColors.paletteColor26(), composer, dirty and 112 or 8, 4)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
