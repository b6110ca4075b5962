/*
 * Draws the title for one category inside the animated title. It is a clickable surface with 4 dp
 * rounded corners, labelled with the thread-count title, and its taps go to FolderSelectAction
 * built from the tracker and sort option.
 */
package chat.threadlist

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsTracker
import app.shipment.ShipmentSortOption
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import spam.detection.SpamMode

class ThreadListAnimatedContent(
    private val tracker: AnalyticsTracker?,
    private val sortOption: ShipmentSortOption,
    private val threadCount: Int
) : Lambda<Unit>(4), Function4<AnimatedContentScope, SpamMode, Composer, Int, Unit> {
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        category: SpamMode,
        composer: Composer,
        changed: Int
    ) {
        composer.call { Surface(
            onClick = FolderSelectAction(tracker, sortOption),
            shape = RoundedCornerShape(4.dp),
            content = ThreadCountTitle(category, threadCount)
        ) }
    }
}
