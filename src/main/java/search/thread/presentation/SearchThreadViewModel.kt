/*
 * Holds the thread search screen's state, seeded from the launch extras in SavedStateHandle. Query
 * edits replace the value in queryState. Its text is deduplicated, debounced and logged as a
 * tracking event, then paired with the tag set, and each new pair cancels the running pager and
 * starts another. The LiveData named recentSearches is filled once, at creation, with the
 * channel's most used tags. The one named mostUsedTags follows the use case's recent-search flow.
 */
package search.thread.presentation

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import app.chat.thread.ThreadSummary
import app.threadsearch.domain.GetMostUsedTagsUseCase
import app.threadsearch.domain.GetThreadRecentSearchUseCase
import app.threadsearch.domain.RecentSearchPagerFactory
import app.threadsearch.domain.UpdateThreadRecentSearchUseCase
import app.di8.Result
import app.result.map
import tracking.TrackingEvent
import tracking.TrackingSender
import spam.detection.SpamMode

@OptIn(ExperimentalCoroutinesApi::class)
internal class SearchThreadViewModel(
  private val savedStateHandle: SavedStateHandle,
  private val getThreadRecentSearchUseCase: GetThreadRecentSearchUseCase,
  private val updateThreadRecentSearchUseCase: UpdateThreadRecentSearchUseCase,
  private val getMostUsedTagsUseCase: GetMostUsedTagsUseCase,
  private val getSearchThreadsUseCase: RecentSearchPagerFactory
) : ViewModel() {

  /**
   * Throws NullPointerException when the channel_id extra is absent.
   */
  val channelId: String = savedStateHandle.get<String>("channel_id")!!
  /**
   * A missing extra gives Default, while a name that is no SpamMode entry makes valueOf throw.
   */
  val category: SpamMode = savedStateHandle.get<String>("spammer_only")?.let {
    SpamMode.valueOf(it)
  } ?: SpamMode.Default

  /**
   * The cursor starts after the last character, e.g. a preset query of "bug" gives selection 3.
   */
  private val queryState = (savedStateHandle.get<String>("chat_tag") ?: "").let { initialQuery ->
    MutableStateFlow(
      TextFieldValue(
        text = initialQuery,
        selection = TextRange(initialQuery.length)
      )
    )
  }
  val queryFlow = queryState.asStateFlow()

  /**
   * Tag changes bypass the one-second debounce because they are combined after it, and only the
   * set's first tag is passed to the pager.
   */
  val selectedTags = MutableStateFlow<Set<TagDomainModel>>(savedStateHandle.get<TagDomainModel>("widget_status")?.let { setOf(it) } ?: emptySet())

  // Debounced query text combined with the selected tags; nothing is searched while both are empty.
  @OptIn(ExperimentalCoroutinesApi::class)
  val searchResults: Flow<PagingData<ThreadSummary>> = queryFlow
    .map { it.text}
    .distinctUntilChanged()
    .debounce(1000)
    .onEach {
      // Runs once for each settled, changed text, including the initial one, even when it is
      // empty.
      TrackingSender.send(
        TrackingEvent(
          "click",
          "oaplusmyshop.click",
          mapOf(
            "screen" to "chat-thread-search",
            "clickTarget" to "keyword",
            "channelId" to channelId
          )
        )
      )
    }
    .combine(selectedTags) { search, tag -> search to tag }
    .transformLatest { (search, tag) ->
    emitAll(
      if (search.isEmpty() && tag.isEmpty()) flowOf(PagingData.empty())
      else getSearchThreadsUseCase.createPager(channelId, search, tag.firstOrNull()?.specialTagCriteria, category)
    )
  }.cachedIn(viewModelScope)


  /**
   * Filled by loadMostUsedTags with the most used tag names.
   */
  private val recentSearchesLiveData = MutableLiveData<Result<List<String>>>()
  val recentSearches: LiveData<Result<List<String>>> = recentSearchesLiveData
  /**
   * The appended text is separated by a space and trimmed, e.g. "a" plus "b" gives "a b", and ""
   * plus "b" gives "b". The cursor then moves to the end. tryEmit on a MutableStateFlow never
   * suspends and returns true.
   */
  fun appendQuery(query: String) = queryState.tryEmit(
    queryState.value.let {
      val newSearch = "${it.text} $query".trim()
      it.copy(text= newSearch, selection = TextRange(newSearch.length))
    }

  )

  fun updateQuery(query: String, moveCursorToLast: Boolean = false) = queryState.tryEmit(queryState.value.copy(
    text= query,
    selection = if(moveCursorToLast) TextRange(query.length) else queryState.value.selection
  ))

  fun setQuery(query: TextFieldValue) = queryState.tryEmit(query.copy())

  val mostUsedTags: LiveData<Result<List<String>>> = getThreadRecentSearchUseCase.observeRecentSearches(channelId).asLiveData()

  /**
   * Runs after the property initialisers above it, so recentSearchesLiveData exists before the
   * launched coroutine writes to it.
   */
  init {
    loadMostUsedTags()
  }
  private fun loadMostUsedTags() = viewModelScope.launch {
    // Asks for 10 tags ordered by "-followerCount". It keeps only the tag list of a successful
    // Result and sets the value on viewModelScope's main dispatcher.
    recentSearchesLiveData.value = getMostUsedTagsUseCase.execute(channelId, "-followerCount", 10).map {
      it.mostUsedTags
    }
  }

  fun saveRecentSearch(newSearchName: String) = viewModelScope.launch {
    updateThreadRecentSearchUseCase.execute(channelId, newSearchName)
  }

  // The same under the names that the search screen's fragment reads: the query, the picked tags, the channel's most
  // used tags, the recent searches, the found threads; a found thread's tag is added to the query.
  fun searchQuery() = queryFlow
  fun selectedTags() = selectedTags
  fun tagResult() = recentSearches
  fun tagSearchResult() = mostUsedTags
  fun threads() = searchResults
  fun channelId() = channelId
  fun saveSearchKeyword(keyword: String) = saveRecentSearch(keyword)
  fun filterByTag(tag: String) = appendQuery(tag)

  companion object
}
