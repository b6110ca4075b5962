/*
 * Renders one navigation destination's body: the padded chat thread list fixed to
 * SpamMode.Default, or the maintenance placeholder, chosen by isMaintenanceAware. The class is
 * itself the destination lambda, so the navigation host calls invoke with the animation scope and
 * back-stack entry, and invoke passes both to renderAllTagsRoute. Tag clicks from the list are
 * logged to analytics and then forwarded through onTagSelected.
 */
package chat.threadlist

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.paging.compose.LazyPagingItems
import app.chat.thread.ThreadSummary
import app.maintenance.MaintenanceState
import app.maintenance.ui.MaintenancePlaceholder
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import com.linecorp.renvizo.core.ui.model.ListingViewState
import spam.detection.SpamMode

/**
 * Composable navigation destination showing the thread list in the default spam mode,
 * or the maintenance placeholder when [isMaintenanceAware] is false.
 */
internal class AllTagsRouteLambda(
    private val isMaintenanceAware: Boolean,
    private val padding: PaddingValues,
    private val listState: LazyListState,
    private val selectionState: z0.g_2,
    private val threads: LazyPagingItems<ThreadSummary>,
    private val onThreadClick: (ThreadSummary) -> Unit,
    private val maintenanceState: MaintenanceState,
    private val listingViewState: State<ListingViewState>,
    private val analyticsTracker: AnalyticsTracker?,
    private val onTagSelected: (String, TagDomainModel?, SpamMode) -> Unit,
    private val spamMode: State<SpamMode>
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // All drawing happens in renderAllTagsRoute; invoke adds nothing of its own.
        renderAllTagsRoute(scope, entry)
    }

    @Composable
    private fun renderAllTagsRoute(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // True shows the list. False shows only MaintenancePlaceholder, so the list and its click
        // callbacks are not composed.
        if (isMaintenanceAware) {
            val threadListModifier = Modifier.padding(padding)
            // Reading .value during composition subscribes this destination to listingViewState,
            // so it recomposes whenever the listing state changes.
            val listingState = listingViewState.value
            // This route always renders in Default mode whatever the spamMode state holds.
            // spamMode is read only when a tag is clicked.
            val defaultSpamMode = SpamMode.Default

            // The tag callback first logs a filter_chat_tag click for the chat-thread-list screen,
            // and skips that when analyticsTracker is null. It then calls onTagSelected with the
            // tag string, a null TagDomainModel and spamMode as read at click time.
            ChatThreadList(
                modifier = threadListModifier,
                listingViewState = listingState,
                listState = listState,
                selectionState = selectionState,
                spamMode = defaultSpamMode,
                threads = threads,
                onTagSelected = {
                    analyticsTracker?.track(
                        event = AnalyticsEvent.create(
                            "screen" to "chat-thread-list",
                            "clickTarget" to "filter_chat_tag"
                        )
                    )
                    onTagSelected(it, null, spamMode.value)
                },
                onThreadClick = onThreadClick
            )
        } else {
            // Uses the same padding as the list branch, so both states sit inside the same insets.
            val maintenanceModifier = Modifier.padding(padding)
            MaintenancePlaceholder(
                modifier = maintenanceModifier,
                maintenanceState = maintenanceState
            )
        }
    }
}
