/*
 * Renders, for the padding it is given, a NavHost holding the category graph from
 * ChatCategoryNavHost, starting at the Default route. On each call it first works out whether the
 * padding changed, and it skips the whole body when nothing did. The padding is the only input
 * that varies per call. Everything else is fixed when the object is built and is forwarded into
 * the graph builder.
 */
package chat.threadlist

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import com.linecorp.renvizo.core.ui.model.ListingViewState
import dialog.DialogState
import model.ChatThreadListItem
import androidx.paging.compose.LazyPagingItems
import spam.detection.SpamMode
import z0.g_2

/**
 * navigator serves twice: as the NavHost's controller and, through ChatCategoryNavHost, for the
 * selector sheet's navigation calls.
 */
internal class ChatCategoryScaffold(
    private val navigator: NavHostController,
    private val isTablet: Boolean,
    private val spamRoute: LazyListState,
    private val listingState: g_2,
    private val items: LazyPagingItems<ChatThreadListItem>,
    private val onItemClick: (ChatThreadListItem) -> Unit,
    private val dialogState: DialogState,
    private val listingViewState: State<ListingViewState>,
    private val tracker: AnalyticsTracker?,
    private val onTagSelected: (String, TagDomainModel, SpamMode) -> Unit,
    private val selectedState: State<SpamMode>,
    private val spamFlow: LazyListState,
    private val spamItems: LazyPagingItems<ChatThreadListItem>,
    private val index: Int,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(pv: PaddingValues, composer: Composer, changed: Int) {
        // dirty starts as the caller's change bits and gains bits for pv only where the caller
        // left them unset.
        var dirty = changed
        if ((dirty and 0x0000000e) == 0) {
            // When the low bits for pv are clear, the composer compares pv with its last value: 4
            // is added if it differs, 2 if it is equal.
            dirty = dirty or if (composer.changed(pv)) 4 else 2
        }
        // The body is skipped only when (dirty and 0x5b) equals 18 and the composer reports it may
        // skip; any other combination recomposes the NavHost.
        if ((dirty and 0x0000005b) != 18 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    582394636,
                    dirty,
                    -1,
                    "com.linecorp.renvizo.thread.presentation.compose.ChatThreadListScreen.<anonymous>.<anonymous> (ChatThreadList.kt:560)"
                )
            }
            // A new ChatCategoryNavHost is built on each pass, so the builder carries this pass's
            // pv. The pop transitions reuse the forward ones, so going back animates the same way
            // as going forward.
            composer.call { NavHost(
                navController = navigator,
                startDestination = getRoute(SpamMode.Default),
                modifier = null,
                contentAlignment = null,
                route = null,
                enterTransition = getEnterTransition(),
                exitTransition = getExitTransition(),
                popEnterTransition = getEnterTransition(),
                popExitTransition = getExitTransition(),
                sizeTransform = null,
                builder = ChatCategoryNavHost(
                    isTablet = isTablet,
                    pv = pv,
                    spamRoute = spamRoute,
                    listingState = listingState,
                    items = items,
                    onItemClick = onItemClick,
                    dialogState = dialogState,
                    listingViewState = listingViewState,
                    tracker = tracker,
                    onTagSelected = onTagSelected,
                    selectedState = selectedState,
                    spamFlow = spamFlow,
                    spamItems = spamItems,
                    index = index,
                    navigator = navigator
                ),
                composer,
                115015688,
                0,
                540,
            ) }

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping leaves the previously composed NavHost in place.
            composer.skipToGroupEnd()
        }
    }
}
