/*
 * Builds a thread search screen: a top bar with the keyword field, a back button, a clear button
 * and a panel of pinned tags, above a body that switches between a landing view and a paged result
 * list with pull-to-refresh. MainSearchThreadScreen derives a quick filter UI state from the
 * keyword text, the selected tags and the paged results. AnimatedContent picks the body from that
 * state. The Landing state shows recent keywords and most used tags and focuses the field; any
 * other state hides the keyboard and shows results. Inputs arrive as parameters and most actions
 * go back through callbacks, except pull-to-refresh, which calls refresh on the paging items
 * directly.
 */
package thread.search.screen

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey

import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import com.linecorp.renvizo.core.model.NetworkStatus

import components.AppTopBar
import components.TitledSection
import config.ItemConfig
import designsystem.IndicatorColor
import designsystem.LocalItemConfig
import designsystem.scrollbar
import indicator.LoadingIndicator
import thread.quickfilter.presentation.ThreadQuickFilterPanel
import res.R
import app.di8.Result
import result.dataOrNull
import result.isLoading
import app.chat.thread.ThreadSummary
import tags.TagFlowRow

/**
 * The caller owns the keyword, the tag selection and the paging source, and must pass updated
 * values back in for the screen to change.
 */
@Composable
fun MainSearchThreadScreen(
    searchKeyword: TextFieldValue,
    onSearchKeywordChange: (TextFieldValue) -> Unit,
    onSearchKeywordClearClick: () -> Unit,
    selectedTags: Set<TagDomainModel>,
    mostUsedTags: Result<List<String>>,
    onMostUsedTagClick: (String) -> Unit,
    recentSearchKeywords: Result<List<String>>,
    onRecentSearchItemClick: (String) -> Unit,
    searchResults: LazyPagingItems<ThreadSummary>,
    listState: LazyListState = rememberLazyListState(),
    onSearchResultItemClick: (ThreadSummary) -> Unit,
    onTagOnSearchResultClick: (String) -> Unit,
    onQuickFilterEditButtonClick: () -> Unit,
    onAppBarBackPressed: () -> Unit,
    pinnedTags: List<TagDomainModel>?,
    onNoTagPinned: () -> Unit,
    onPinnedTagClick: (TagDomainModel) -> Unit,
    networkStatus: NetworkStatus,
) {

    // Recomputed on every recomposition, so it always reflects the latest keyword, selection and
    // results. AnimatedContent only animates when this value differs from the previous target, so
    // the state type's equality decides when the body switches.
    val quickFilterUiState =
        MainSearchScreenQuickFilterUiState.from(
            searchKeyword.text,
            selectedTags,
            searchResults,
        )

    // Remembered so the same requester stays attached to the text field across recompositions,
    // letting the landing branch move focus to it.
    val focusRequester = remember { FocusRequester() }
    // Can be null when no software keyboard controller is available, which is why the hide call
    // below uses a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    Scaffold(
        topBar = {
            AppTopBar(
                title = {
                    BasicTextField(
                        value = searchKeyword,
                        onValueChange = onSearchKeywordChange,
                        modifier = Modifier.focusRequester(focusRequester),
                        singleLine = true,
                    )
                    if (searchResults.loadState.refresh is LoadState.Loading) {
                        // Shown only while the paging items run a refresh load, such as the first
                        // load or a pull-to-refresh, and not while appending pages at the end of
                        // the list.
                        CircularProgressIndicator()
                    }
                },
                navigationIcon = {
                    IconButton(onClick = onAppBarBackPressed) {
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
                actions = {
                    if (searchKeyword.text.isNotEmpty()) {
                        // The clear action is composed only when the keyword text is non-empty, so
                        // an empty field shows no clear button.
                        IconButton(onClick = onSearchKeywordClearClick) {
                            Icon(
                                imageVector = Icons.Filled.Clear,
                                contentDescription = null,
                            )
                        }
                    }
                },
                bottomContent = {
                    ThreadQuickFilterSection(
                        tags = pinnedTags,
                        selectedTags = selectedTags,
                        onQuickFilterEditButtonClick = onQuickFilterEditButtonClick,
                        onNoTagPinned = onNoTagPinned,
                        onPinnedTagClick = onPinnedTagClick,
                    )
                },
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) gives the animated body all height left in the column under the top bar.
            AnimatedContent(
                targetState = quickFilterUiState,
                modifier = Modifier.weight(1f),
                label = "View state",
            ) { state ->
                when (state) {
                    is MainSearchScreenQuickFilterUiState.Landing -> {
                        // Keyed on Unit, so this runs once each time the landing branch enters
                        // composition, for example after the keyword is cleared, rather than on
                        // every recomposition.
                        LaunchedEffect(Unit) { focusRequester.requestFocus() }
                        DefaultSearchLanding(
                            recentSearch = recentSearchKeywords,
                            mostUsedTags = mostUsedTags,
                            onRecentSearchItemClick = onRecentSearchItemClick,
                            onMostUsedTagClick = onMostUsedTagClick,
                        )
                    }

                    else -> {
                        // Runs once each time the result branch enters composition, so switching
                        // from landing to results hides the keyboard, but reopening it while
                        // results stay on screen is not undone.
                        LaunchedEffect(Unit) { keyboardController?.hide() }
                        // The pull gesture reloads the paging items from the start through
                        // refresh(), which flips the refresh load state that drives both spinners.
                        SearchResultList(
                            listState = listState,
                            searchResults = searchResults,
                            onRefreshPull = { searchResults.refresh() },
                            onSearchResultItemClick = onSearchResultItemClick,
                            onTagOnSearchResultClick = onTagOnSearchResultClick,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the pinned tags in the quick filter panel, with the selected ones passed along, and tells
 * the caller through onNoTagPinned when the current selection cannot be expressed by the pinned
 * tags.
 */
@Composable
fun ThreadQuickFilterSection(
    tags: List<TagDomainModel>?,
    selectedTags: Collection<TagDomainModel>,
    onQuickFilterEditButtonClick: () -> Unit,
    onNoTagPinned: () -> Unit,
    onPinnedTagClick: (TagDomainModel) -> Unit,
) {
    // Re-evaluated whenever the pinned tags change.
    LaunchedEffect(tags) {
        // A null list is skipped, so nothing fires before pinned tags exist. The check then fires
        // when something is selected and either some selected tag is not among the pinned ones or
        // nothing is pinned. For example, selected {a} with pinned [b] fires, pinned [] fires,
        // and an empty selection never fires. The effect is keyed on tags only, so a change to
        // selectedTags alone does not re-run it; it reads the selection captured when tags last
        // changed.
        tags?.let { tags ->
            if (
                selectedTags.isNotEmpty() &&
                (selectedTags.minus(tags).isNotEmpty() || tags.isEmpty())
            ) {
                onNoTagPinned()
            }
        }
    }
    // The panel takes a List, so the selection is copied in the collection's iteration order.
    ThreadQuickFilterPanel(
        tags = tags,
        selectedTags = selectedTags.toList(),
        onTagClick = onPinnedTagClick,
        onEditButtonClick = onQuickFilterEditButtonClick,
    )
}

/**
 * Renders the landing content as two titled sections, recent search keywords and most used tags,
 * each driven by its own Result.
 */
@Composable
fun DefaultSearchLanding(
    modifier: Modifier = Modifier,
    recentSearch: Result<List<String>>,
    mostUsedTags: Result<List<String>>,
    onRecentSearchItemClick: (String) -> Unit,
    onMostUsedTagClick: (String) -> Unit,
) {
    // The loading flag and the data are read separately, so a loading Result still gets a list
    // value, which is simply not shown.
    val isRecentSearchLoading = recentSearch.isLoading()
    // Falls back to an empty list when the Result holds no data, so the section renders no rows
    // instead of needing a null check.
    val recentSearches = recentSearch.dataOrNull() ?: emptyList()
    val isMostUsedTagsLoading = mostUsedTags.isLoading()
    val mostUsedTagList = mostUsedTags.dataOrNull() ?: emptyList()

    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        TitledSection(
            modifier = Modifier.padding(top = 16.dp),
            title = stringResource(R.string.recent_search_title),
            contentPadding = PaddingValues(horizontal = 16.dp),
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // The keyword list below is composed only when not loading.
            LoadingIndicator(isRecentSearchLoading)
            if (!isRecentSearchLoading) {
                // Marked as a traversal group so accessibility services read the recent keywords
                // together before moving on.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics { isTraversalGroup = true },
                ) {
                    // Items have no explicit key, so they are keyed by position and duplicate
                    // keywords are allowed. Each row fills the width so the whole line is
                    // clickable.
                    items(recentSearches) { keyword ->
                        Text(
                            text = keyword,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onRecentSearchItemClick(keyword) },
                        )
                    }
                }
            }
        }
        TitledSection(
            modifier = Modifier.padding(start = 16.dp, top = 24.dp),
            title = stringResource(R.string.most_used_tags_title),
        ) {
            // The row itself always stays composed, but unlike the recent section it has no
            // loading indicator and stays empty while tags load.
            TagFlowRow(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .semantics { isTraversalGroup = true },
            ) {
                // When not loading, every tag in the list becomes a clickable text that reports
                // its own string.
                if (!isMostUsedTagsLoading) {
                    mostUsedTagList.forEach { tag ->
                        Text(
                            text = tag,
                            modifier = Modifier.clickable { onMostUsedTagClick(tag) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the paged results in a scrollable list wrapped in a pull-to-refresh box, with the refresh
 * spinner overlaid at the top.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun SearchResultList(
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    searchResults: LazyPagingItems<ThreadSummary>,
    itemConfig: ItemConfig = LocalItemConfig.current,
    onRefreshPull: () -> Unit,
    onSearchResultItemClick: (ThreadSummary) -> Unit,
    onTagOnSearchResultClick: (String) -> Unit,
) {
    // True only during a refresh load. Both the pull state and the indicator read it, so a pull
    // calls onRefreshPull, the load state becomes Loading, and the spinner stays until paging
    // finishes.
    val isRefreshing = searchResults.loadState.refresh is LoadState.Loading
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = onRefreshPull,
    )

    Box(
        modifier = modifier
            .pullRefresh(state = pullRefreshState)
            .fillMaxWidth()
            .semantics { isTraversalGroup = true },
    ) {
        // The scrollbar reads the same listState as the list, so its position follows the actual
        // scroll offset.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .scrollbar(listState)
                .semantics { isTraversalGroup = true },
            state = listState,
            contentPadding = PaddingValues(bottom = 16.dp),
        ) {
            // Keys come from each item's id, so ids must be unique across all loaded pages, since
            // a lazy list rejects repeated keys. Placeholder slots get a position-based key from
            // itemKey.
            items(
                count = searchResults.itemCount,
                key = searchResults.itemKey { it.id },
            ) { i ->
                searchResults[i]?.let {
                    // Indexing into the paging items also tells the pager which position was read,
                    // which can trigger loading more pages. A null placeholder slot renders
                    // nothing.
                    ThreadSummaryWithTagView(
                        modifier = Modifier.fillMaxWidth(),
                        threadSummaryDomainModel = it,
                        itemConfig = itemConfig,
                        onItemClick = { onSearchResultItemClick(it) },
                        onTagClick = onTagOnSearchResultClick,
                    )
                }
            }
        }

        // Declared after the list inside the Box so it draws on top, centred at the top edge.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = IndicatorColor,
        )
    }
}
