/*
 * Builds the navigation graph for the chat thread list: a list destination for SpamMode.Default,
 * one for SpamMode.Spam, and a folder selector destination. ChatCategoryScaffold passes a new
 * instance of this class as its NavHost builder. Every constructor value is forwarded unchanged,
 * so both list screens share one click handler, dialog state, listing view state, tracker and
 * selected-mode state. The list routes come from getRoute, which FolderItemClickHandler also
 * navigates with, so the two must stay in step.
 */
package chat.threadlist

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import com.linecorp.renvizo.core.ui.model.ListingViewState
import dialog.DialogState
import model.ChatThreadListItem
import androidx.paging.compose.LazyPagingItems
import spam.detection.SpamMode
import y0.f_2
import z0.g_2

internal class ChatCategoryNavHost(
    private val isTablet: Boolean,
    private val pv: PaddingValues,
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
    private val navigator: NavHostController,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // The Default route gets the main paged items and the spamRoute list state.
        navGraphBuilder.composable(
            route = getRoute(SpamMode.Default),
            content = composableLambdaInstance(521947823, true, AllTagsRouteLambda(
                isTablet = isTablet,
                scope = pv,
                spamRouteFlow = spamRoute,
                listState = listingState,
                categoryListFlow = items,
                onItemClick = onItemClick,
                dialogStateFlow = dialogState,
                listingViewState = listingViewState,
                tracker = tracker,
                onTagSelected = onTagSelected,
                selectedState = selectedState,
            ))
        )
        // The Spam route differs from the Default one only in its list state (spamFlow) and its
        // paged items (spamItems); every other value is the same instance.
        navGraphBuilder.composable(
            route = getRoute(SpamMode.Spam),
            content = composableLambdaInstance(1566670502, true, SpamTagsRouteLambda(
                isTablet = isTablet,
                scope = pv,
                spamRoute = spamFlow,
                listState = listingState,
                categoryListFlow = spamItems,
                onItemClick = onItemClick,
                dialogStateFlow = dialogState,
                listingViewState = listingViewState,
                tracker = tracker,
                onTagSelected = onTagSelected,
                selectedState = selectedState,
            ))
        )
        // The selector destination uses the literal route chat_category_selector rather than
        // getRoute, and is handed to f_2.b together with the sheet content that lists every
        // SpamMode entry.
        f_2.b(
            navGraphBuilder,
            "chat_category_selector",
            null,
            null,
            composableLambdaInstance(-1841318613, true, FolderSelectionSheet(
                selectedState = selectedState,
                index = index,
                tracker = tracker,
                navigator = navigator
            )),
            6,
            null
        )
    }

}
