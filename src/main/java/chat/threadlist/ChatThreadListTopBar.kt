/*
 * Builds the thread list's Compose pieces and the tag sheet's navigation. The top bar and a
 * thread's row draw the state handed in and report every action through callbacks, handling none
 * themselves. navigateToChatTagSelection builds the route that chatTagSelectionSheet registers,
 * carrying a thread id to the sheet, which loads that thread's tags through an injected
 * GetThreadTagsUseCase and hands the chosen tag back together with the id. Both routes are built
 * from TAG_SELECTION_ROUTE, so they only match while they share that prefix.
 */
package chat.threadlist

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.paging.compose.LazyPagingItems
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.chat.thread.ThreadSummary
import app.maintenance.MaintenanceState
import app.maintenance.ui.MaintenanceBanner
import app.ui.AppColors
import chat.thread.compose.ChatThreadListItemComposables
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.NetworkStatus
import com.linecorp.renvizo.core.ui.model.ListingViewState
import designsystem.R
import thread.presentation.getTitle
import org.koin.compose.koinInject
import pl.GetThreadTagsUseCase
import spam.detection.SpamMode
import thread.quickfilter.presentation.ThreadQuickFilterPanel

// The thread list's pieces that ChatThreadListScreen composes: its top bar (drawer, title with the unread
// count, folder switch, search, and for the default folder the quick filter), a thread's row, and the sheet
// of a thread's tags.

private const val TAG_SELECTION_ROUTE = "chat-tags"

/** A click on the thread list, tracked with what was clicked. */
internal fun AnalyticsTracker?.track(clickTarget: String) {
    // A null tracker skips tracking; with an AnalyticsEvent argument this resolves to the
    // tracker's own track, not back to this String extension.
    this?.track(AnalyticsEvent.click("chat-thread-list", clickTarget))
}

@Composable
internal fun ChatThreadListTopBar(
    title: String?,
    unreadCount: Int,
    category: SpamMode,
    networkStatus: NetworkStatus,
    maintenanceState: MaintenanceState,
    viewState: ListingViewState,
    chatThreads: LazyPagingItems<ThreadSummary>,
    onNavDrawerClick: () -> Unit,
    onSearchClick: () -> Unit,
    onCategorySelected: (SpamMode) -> Unit,
    onChatTagSelected: (String, TagDomainModel, SpamMode) -> Unit,
    onQuickFilterEditClick: () -> Unit,
) {
    // The current folder's title, used either alone or inside the unread title.
    val folder = category.getTitle()
    Column {
        // With unreadCount 3 the title is the unread string formatted with the folder and 3; at 0
        // or below it is the folder's title alone, kept to one line.
        TopAppBar(
            title = {
                Text(
                    if (unreadCount > 0) stringResource(R.string.chat_thread_list_title_unread, folder, unreadCount) else folder,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            },
            navigationIcon = {
                IconButton(onClick = onNavDrawerClick) { Icon(Icons.Filled.Menu, contentDescription = "Open Nav drawer") }
            },
            actions = {
                val other = if (category == SpamMode.Default) SpamMode.Spam else SpamMode.Default
                TextButton(onClick = { onCategorySelected(other) }) {
                    // Labels the button with the folder it switches to, not the current one:
                    // Default offers Spam, and any other mode offers Default.
                    Text(other.getTitle())
                }
                if (maintenanceState !is MaintenanceState.UnderMaintenance) {
                    // Search is hidden while chat is under maintenance.
                    IconButton(onClick = onSearchClick) { Icon(Icons.Filled.Search, contentDescription = "Search for chat threads") }
                }
            },
            backgroundColor = MaterialTheme.colors.surface,
        )
        // The caption is drawn only for a non-null, non-empty title.
        title?.takeIf { it.isNotEmpty() }?.let {
            Text(it, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.caption)
        }
        // The maintenance banner (shown while a chat maintenance is under way), as the decompiled top bar content has it.
        MaintenanceBanner(state = maintenanceState)
        // The quick filter (the pinned tags) belongs to the default folder; a picked tag comes with no thread.
        if (category == SpamMode.Default && viewState != ListingViewState.Loading) {
            // Hidden while the list is loading; the category handed on here is always
            // SpamMode.Default.
            ThreadQuickFilterPanel(
                onTagClick = { tag -> onChatTagSelected("", tag, category) },
                onEditButtonClick = onQuickFilterEditClick,
            )
        }
    }
}

/** A thread's row: the customer, the last message, its tags (which open the thread's tag sheet) and unread count. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ChatThreadItem(
    chatThread: ThreadSummary,
    onChatTagSelected: (String) -> Unit,
    onClick: () -> Unit,
) {
    // Unread threads are drawn as selected, and leading is null rather than an empty lambda when
    // the thread has no tags. Tapping any tag passes the thread id, not the tag itself, since the
    // sheet then lists all of the thread's tags.
    ChatThreadListItem(
        image = {
            Box(Modifier.fillMaxSize().background(AppColors.primary), contentAlignment = Alignment.Center) {
                // The avatar shows the name's first character; an empty name gives an empty avatar
                // text.
                Text(chatThread.displayName.take(1), color = MaterialTheme.colors.onPrimary)
            }
        },
        title = { Text(chatThread.displayName, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        subtitle = { Text(chatThread.lastMessage, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        onClick = onClick,
        selected = !chatThread.isRead,
        leading = if (chatThread.tags.isEmpty()) null else {
            { chatThread.tags.forEach { Text("#$it", Modifier.clickable { onChatTagSelected(chatThread.threadId) }) } }
        },
        trailing = {
            // The unread count on a badge, as the first commit's row piece writes it (up to 999, then its overflow text).
            if (chatThread.unreadCount > 0) Surface(shape = CircleShape, color = AppColors.primary) {
                // Keyed on the count, so the badge animates only when the unread count changes.
                AnimatedContent(chatThread.unreadCount, Modifier.padding(horizontal = 4.dp), label = "Unread count") {
                    ChatThreadListItemComposables.badgeCount(this, it)
                }
            }
        },
    )
}

/**
 * Thread t1 navigates to chat-tags/t1, which matches the sheet's chat-tags/{chatId} pattern.
 */
fun NavController.navigateToChatTagSelection(chatId: String) = navigate("$TAG_SELECTION_ROUTE/$chatId")

/** The sheet of a thread's tags: the picked one is handed on with the thread. */
fun NavGraphBuilder.chatTagSelectionSheet(
    tracker: AnalyticsTracker?,
    onTagSelected: (String, TagDomainModel) -> Unit,
) = bottomSheet("$TAG_SELECTION_ROUTE/{chatId}") { entry ->
    val chatId = entry.arguments?.getString("chatId").orEmpty()
    // A missing chatId argument falls back to the empty string, which is still passed to the use
    // case and back to onTagSelected.
    val threadTags = koinInject<GetThreadTagsUseCase>()
    // remember(chatId) keeps one flow per thread across recompositions, so collection is not
    // restarted; until a Result.Success arrives, and on any other result, only the sheet's title
    // is shown.
    val tags by remember(chatId) { threadTags.getThreadTags(chatId) }.collectAsState(Result.Loading)
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(stringResource(R.string.chat_tag_selection_title), Modifier.padding(16.dp), style = MaterialTheme.typography.subtitle1)
        (tags as? Result.Success)?.data.orEmpty().forEach { tag ->
            Row(Modifier.fillMaxWidth().clickable {
                // Tracked before the tag is handed on; a null tracker tracks nothing.
                tracker.track("select_chat_tag")
                onTagSelected(chatId, tag)
            }.padding(16.dp)) { Text(tag.name) }
        }
    }
}
