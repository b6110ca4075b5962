/*
 * Returns the h1_2<Float> built by j_2.j(0f, 0f, null, 7, null) inside its own replace group, and
 * opens and closes a trace span only while tracing is in progress.
 */
package productselection

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import listing.model.SortOrder
import u.h1_2
import u.j_2
import u.o1_2

object InitialFloatAnimation {
    fun getInitialFloat(segment: o1_2.b_2<SortOrder>, composer: Composer, changed: Int): h1_2<Float> {
        composer.startReplaceGroup(-522164544)
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-522164544, changed, -1, "androidx.compose.animation.core.animateFloat.<anonymous> (Transition.kt:1966)")
        }
        var float: h1_2<Float> = j_2.j(0f, 0f, null, 7, null)
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
        // Closes the group keyed -522164544 that was opened above.
        composer.endReplaceGroup()
        return float
    }
}
