/*
 * Box content of the app bar's title area. It lays out ThreadListAnimatedBody with the minimum
 * interactive size check turned off, and passes it the category state, tracker, sort option and
 * thread count.
 */
package chat.threadlist

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import app.analytics.AnalyticsTracker
import app.shipment.ShipmentSortOption
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import spam.detection.SpamMode

class ThreadListAppBarContent(
    private var category: State<SpamMode>,
    private val tracker: AnalyticsTracker?,
    private val sortOption: ShipmentSortOption,
    private val threadCount: Int
) : Lambda<Unit>(3), Function3<BoxScope, Composer, Int, Unit> {
    /**
     * With enforcement on, the clickable Surface drawn further down would be padded to the
     * Material minimum touch size, which would change the bar's height.
     */
    override fun invoke(
        boxScope: BoxScope,
        composer: Composer,
        changed: Int
    ) {
        // The title is laid out without the minimum interactive size
        CompositionLocalProvider(
            LocalMinimumInteractiveComponentEnforcement provides false,
            ThreadListAnimatedBody(category, tracker, sortOption, threadCount)
        )
    }
}
