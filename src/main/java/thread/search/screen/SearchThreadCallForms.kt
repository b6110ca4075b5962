package thread.search.screen

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.paging.compose.LazyPagingItems
import app.chat.thread.ThreadSummary
import app.di8.Result
import chat.threadlist.ChatThreadItem
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import com.linecorp.renvizo.core.model.NetworkStatus
import config.ItemConfig

// The thread search screen's pieces under the names that its screen and fragment give them.

/** What the search screen shows: the landing (recent searches, most used tags) until a keyword or a tag is given, else the results. */
sealed interface MainSearchScreenQuickFilterUiState {
    data object Landing : MainSearchScreenQuickFilterUiState
    data object Results : MainSearchScreenQuickFilterUiState

    companion object {
        fun from(keyword: String, selectedTags: Set<TagDomainModel>, searchResults: LazyPagingItems<ThreadSummary>) =
            if (keyword.isEmpty() && selectedTags.isEmpty()) Landing else Results
    }
}

/** A found thread's row (the thread list's row with its tags): a tap opens it, a tapped tag is handed on. */
@Composable
fun ThreadSummaryWithTagView(
    modifier: Modifier = Modifier,
    threadSummaryDomainModel: ThreadSummary,
    itemConfig: ItemConfig,
    onItemClick: () -> Unit,
    onTagClick: (String) -> Unit,
) = ChatThreadItem(chatThread = threadSummaryDomainModel, onChatTagSelected = onTagClick, onClick = onItemClick)

/** A thread's id, as the search results key their rows. */
val ThreadSummary.id: String get() = threadId

/** The search screen in the form that its fragment calls it. */
@Composable
fun MainSearchThreadScreen(
    currentPage: TextFieldValue,
    onChangeChannelId: (TextFieldValue) -> Unit,
    onClearChannelId: () -> Unit,
    selectedTags: Set<TagDomainModel>,
    tags: Result<List<String>>,
    onSearchTagChat: (String) -> Unit,
    tagSearchs: Result<List<String>>,
    onRemoveTagSearch: (String) -> Unit,
    items: LazyPagingItems<ThreadSummary>,
    listState: LazyListState,
    onChatClick: (ThreadSummary) -> Unit,
    onPressTag: (String) -> Unit,
    onClearSearch: () -> Unit,
    onEditTag: () -> Unit,
    onBackClick: () -> Unit,
    tagSwipe: List<TagDomainModel>?,
    tagQuickFilterSelect: (TagDomainModel) -> Unit,
    networkStatus: NetworkStatus,
) = MainSearchThreadScreen(
    searchKeyword = currentPage, onSearchKeywordChange = onChangeChannelId, onSearchKeywordClearClick = onClearChannelId,
    selectedTags = selectedTags, mostUsedTags = tags, onMostUsedTagClick = onSearchTagChat,
    recentSearchKeywords = tagSearchs, onRecentSearchItemClick = onRemoveTagSearch, searchResults = items, listState = listState,
    onSearchResultItemClick = onChatClick, onTagOnSearchResultClick = onPressTag, onQuickFilterEditButtonClick = onEditTag,
    onAppBarBackPressed = onBackClick, pinnedTags = tagSwipe, onNoTagPinned = onClearSearch, onPinnedTagClick = tagQuickFilterSelect,
    networkStatus = networkStatus,
)
