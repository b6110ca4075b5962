/*
 * Content of the search button's animated-visibility block. It draws the search icon button, and
 * its tap handler is a SearchClickAction built from the tracker, the category callback and the
 * category state that SearchAppBarContent passes down.
 */
package chat.threadlist

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.analytics.AnalyticsTracker
import app.ui.component.AndroidNavIconButton
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import spam.detection.SpamMode

class SearchVisibleContent(
    private val tracker: AnalyticsTracker?,
    private val onCategorySelected: (SpamMode) -> Unit,
    private var category: State<SpamMode>
) : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        AndroidNavIconButton(
            "Search for chat threads",
            onClick = SearchClickAction(tracker, onCategorySelected, category),
            icon = ChatThreadListLambdas.searchIcon
        )
    }
}
