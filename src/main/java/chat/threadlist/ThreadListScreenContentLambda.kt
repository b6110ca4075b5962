/*
 * Assembles the chat thread list screen by filling the four slots of ScreenAppBar: a title built
 * from the spam mode, the sortOption controller and the thread count, a navigation-drawer button,
 * search actions, and the main thread list content. The class only routes its constructor values
 * into those slots. The title, the actions and the content all receive the same spamMode state and
 * analyticsTracker, so they read one shared mode.
 */
package chat.threadlist

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import app.chat.thread.ThreadSummary
import app.maintenance.MaintenanceState
import app.ui.component.ScreenAppBar
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import com.linecorp.renvizo.core.model.NetworkStatus
import com.linecorp.renvizo.core.ui.model.ListingViewState
import spam.detection.SpamMode

/**
 * Composable lambda for the chat thread list screen.
 * Shows the app bar with its title, navigation icon, actions and content.
 */
internal class ThreadListScreenContentLambda(
    private val spamMode: State<SpamMode>,
    private val analyticsTracker: AnalyticsTracker?,
    private val sortOption: NavHostController,
    private val threadCount: Int,
    private val onNavClick: () -> Unit,
    private val maintenanceState: MaintenanceState,
    private val onSpamModeSelected: (SpamMode) -> Unit,
    private val networkStatus: NetworkStatus,
    private val threads: LazyPagingItems<ThreadSummary>,
    private val searchText: String,
    private val listingViewState: State<ListingViewState>,
    private val onTagSelected: (String, TagDomainModel?, SpamMode) -> Unit,
    private val onSearchClick: () -> Unit
) : @Composable () -> Unit {

    /**
     * invoke reads no State value itself. It hands the spamMode and listingViewState State objects
     * on unread, so their values are read inside the slots that receive them.
     */
    @Composable
    override fun invoke() {
        // maintenanceState feeds both the actions and, as maintenance, the content. Only the
        // content gets threads, networkStatus, searchText, listingViewState and the two callbacks
        // onTagSelected and onSearchClick, while onSpamModeSelected goes only to the actions.
        ScreenAppBar(
            titleContent = ThreadListAppBarContent(
                spamMode = spamMode,
                analyticsTracker = analyticsTracker,
                sortOption = sortOption,
                threadCount = threadCount
            ),
            navIcon = NavDrawerButton(
                onNavClick = onNavClick
            ),
            actions = SearchAppBarContent(
                maintenanceState = maintenanceState,
                analyticsTracker = analyticsTracker,
                onSpamModeSelected = onSpamModeSelected,
                spamMode = spamMode
            ),
            content = ThreadListScreenContent(
                maintenance = maintenanceState,
                network = networkStatus,
                threads = threads,
                searchText = searchText,
                listingState = listingViewState,
                spamMode = spamMode,
                analyticsTracker = analyticsTracker,
                onTagSelected = onTagSelected,
                onSearchClick = onSearchClick
            )
        )
    }
}
