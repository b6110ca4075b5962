/*
 * Serves as the content function MainListingComposables stores under key -86671293, with the same
 * flag handling as MainActionIconButtonLambda. It records whether str changed and skips on a
 * masked value of 144 when the composer allows. Otherwise it passes the ic_header_back_24dp_ffffff
 * resource through e_2.c and hands the result with str to o1_2.a, inside trace events while
 * tracing runs.
 */
package app.welmetia.listing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.resource.ImageResources
import app.ui.component.PaddingModifiers
import kotlin.jvm.internal.Lambda
import s0.o1_2
import s2.e_2

internal object MainNavIconButtonLambda : Lambda<Unit>(4), Function4<PaddingModifiers, String, Composer, Int, Unit> {
    override fun invoke(
        paddingModifiers: PaddingModifiers,
        str: String,
        composer: Composer,
        i: Int,
    ) {
        // If the caller left bits 4–6 (mask 112) at 0, composer.changed(str) decides between
        // setting 32 and 16.
        var dirty: Int = i
        // Record whether the content description changed
        if (i and 112 == 0) {
            dirty = dirty or (if (composer.changed(str)) 32 else 16)
        }
        if ((dirty and 721) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -86671293,
                    dirty,
                    -1,
                    "com.example.app.feature.welmetia.presentation.screen.listing.ComposableSingletons\$MainListingScreenKt.lambda-2.<anonymous> (MainListingScreen.kt:139)",
                )
            }
            // Unlike the action icon, 0L goes in the colour position and the last flag is 12
            // rather than 4; the flag before it is still (dirty and 112) or 8.
            o1_2.a(e_2.c(ImageResources.ic_header_back_24dp_ffffff, composer, 0), str, null, 0L, composer, dirty and 112 or 8, 12)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
