/*
 * Content of an animated-visibility block that shows the thread quick-filter panel. Tag taps go
 * through TagClickAction, which logs the tap and then reports the tag with the current category.
 * Edit taps go through EditQuickFilterAction.
 */
package chat.threadlist

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedVisibilityScope
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import spam.detection.SpamMode
import thread.quickfilter.presentation.ThreadQuickFilterPanelWithViewModel

class QuickFilterContent(
    private val tracker: AnalyticsTracker?,
    private val onTagSelected: (String?, TagDomainModel, SpamMode) -> Unit,
    private var category: State<SpamMode>,
    private val onEditClick: () -> Unit
) : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        ThreadQuickFilterPanelWithViewModel(
            onTagClick = TagClickAction(tracker, onTagSelected, category),
            onEditClick = EditQuickFilterAction(tracker, onEditClick)
        )
    }
}
