/*
 * Animates the thread-list title between categories. AnimatedContent is keyed on category.value,
 * and each category's title is drawn by ThreadListAnimatedContent with the same tracker, sort
 * option and thread count.
 */
package chat.threadlist

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import app.analytics.AnalyticsTracker
import app.shipment.ShipmentSortOption
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import spam.detection.SpamMode

class ThreadListAnimatedBody(
    private var category: State<SpamMode>,
    private val tracker: AnalyticsTracker?,
    private val sortOption: ShipmentSortOption,
    private val threadCount: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        composer.call { AnimatedContent(
            targetState = category.value,
            label = "category",
            content = ThreadListAnimatedContent(tracker, sortOption, threadCount)
        ) }
    }

}
