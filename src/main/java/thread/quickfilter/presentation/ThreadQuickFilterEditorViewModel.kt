/*
 * Backs an editor for the tags pinned to a quick filter. It shows the pinned tags and the unpinned
 * tags, split into normal and special ones, and lets the user pin, unpin and reorder them. The
 * normal list is rebuilt whenever the unpinned tags, the debounced search text, the sort type or
 * the direction changes. The special list reacts only to the tags and the search text. Reordering
 * works on a copy in tempTags: refreshTempTags loads it, moveTag rearranges it, and saveSelraVex
 * stores it.
 */
package thread.quickfilter.presentation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.livedata.asLiveData
import app.repository.ChannelPreferences
import app.selravex.SortOrder
import app.selravex.TagSortType
import app.thread.quickfilter.EmptyShortcutTagsUseCase
import app.thread.quickfilter.GetShortcutTagsUseCase
import app.thread.quickfilter.ObserveShortcutTagsUseCase
import app.thread.quickfilter.PinTagToQuickFilterUseCase
import app.thread.quickfilter.SaveShortcutTagPositionUseCase
import app.thread.quickfilter.UnpinTagFromQuickFilterUseCase
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.common.result.withData
import java.util.Collections
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ThreadQuickFilterEditorViewModel(
    application: Application,
    private val pinTagToQuickFilterUseCase: PinTagToQuickFilterUseCase,
    private val getShortcutTagsUseCase: GetShortcutTagsUseCase,
    private val unpinTagFromQuickFilterUseCase: UnpinTagFromQuickFilterUseCase,
    private val getUnpinnedTagsUseCase: EmptyShortcutTagsUseCase,
    getUnpinnedOrderStatusTagsUseCase: ObserveShortcutTagsUseCase,
    private val saveShortcutTagPositionUseCase: SaveShortcutTagPositionUseCase,
    private val userRepository: ChannelPreferences,
) : AndroidViewModel(application) {

    private val searchQuery = MutableStateFlow(value = "")
    /**
     * The debounce also delays the first, empty query by 200 ms, so the combined lists below emit
     * nothing until then; trimming makes " tag " and "tag" filter alike.
     */
    private val searchQueryFlow = searchQuery
        .debounce(ONLINE_SEARCH_DELAY)
        .map { it.trim() }
    @JvmField val sortType = MutableLiveData(TagSortType.Frequency)
    private val sortTypeFlow = sortType.asFlow()
    @JvmField val orderDirection = MutableLiveData(SortOrder.Descending)
    private val orderDirectionFlow = orderDirection.asFlow()

    /**
     * Emits the pinned tags from the use case's flow while this LiveData has an active observer.
     */
    val shortcutTags = liveData {
        emitSource(getShortcutTagsUseCase.execute(getUserId()).asLiveData())
    }

    /** The pinned tags under the name that the thread search reads them. */
    fun quickFilterTags() = shortcutTags

    // The same under the names that the quick filter editor's screens read: the pinned tags, the other tags, a tag
    // pinned or unpinned, and the pinned tags taken afresh to reorder.
    val selectedTags get() = shortcutTags
    val filteredTags get() = unselectedNormalTags
    fun addTagToFilter(tag: TagDomainModel) = addTagAsync(tag)
    fun removeTagFromFilter(tag: TagDomainModel) = removeTagAsync(tag)
    fun unpinTagUseCase() = refreshTempTags()

    /**
     * combine waits for every source to emit once, then recomputes on any change: filter, sort
     * ascending by the chosen attribute, then reverse for Descending; a Result without data passes
     * through each step unchanged.
     */
    val unselectedNormalTags: LiveData<Result<List<TagDomainModel>>> =
        getUnpinnedTagsUseCase.observe(getUserId())
            .combine(searchQueryFlow) { value, query -> value.filterNormal(query) }
            .combine(sortTypeFlow) { value, order -> value.sort(order) }
            .combine(orderDirectionFlow) { value, order -> value.order(order) }
            .asLiveData()
    /**
     * True while the latest normal-tag result is an error.
     */
    val normalTagsError = unselectedNormalTags.map { it is Result.Error }

    /**
     * Special tags keep the order the use case gives them; only the search filter applies.
     */
    val unselectedSpecialTags: LiveData<Result<List<TagDomainModel>>> =
        getUnpinnedOrderStatusTagsUseCase.observe(getUserId())
            .combine(searchQueryFlow) { value, query -> value.filterSpecial(query) }
            .asLiveData()

    // used to notify view changes have been made to the order
    private val tagOrderChangedState = MutableLiveData(false)
    val tagOrderChanged: LiveData<Boolean> = tagOrderChangedState.asLiveData()

    /**
     * Discards any unsaved reordering: the flag is cleared and tempTags takes the first list the
     * pinned-tags flow emits.
     */
    fun refreshTempTags() = viewModelScope.launch {
        tagOrderChangedState.value = false
        tempTags.value = getShortcutTagsUseCase.execute(getUserId()).first()
    }

    val tempTags: MutableLiveData<List<TagDomainModel>> = MutableLiveData(emptyList())

    fun getSortType() = sortType
    fun getOrderDirection() = orderDirection

    fun getUserId() = userRepository.getRefreshToken()!!
    private fun getContext() = getApplication<Application>().applicationContext

    private fun Result<List<TagDomainModel>>.filterNormal(query: String): Result<List<TagDomainModel>> =
        dataOrNull()?.let { tags ->
            withData(
                tags = tags.filterNotSpecial().filterByName(query, getContext())
            )
        } ?: this

    private fun Result<List<TagDomainModel>>.filterSpecial(query: String): Result<List<TagDomainModel>> =
        dataOrNull()?.let { tags ->
            withData(
                tags = tags.filterSpecial().filterByName(query, getContext())
            )
        } ?: this

    /**
     * Sorts by whatever attributeSelector returns for each tag; the cast lets compareBy accept it,
     * so those values must be comparable with each other.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Result<List<TagDomainModel>>.sort(order: TagSortType): Result<List<TagDomainModel>> =
        dataOrNull()?.let { tags ->
            withData(
                tags = tags.sortedWith(compareBy { order.attributeSelector(it) as Comparable<Any> })
            )
        } ?: this

    /**
     * Only Descending reverses; since sort ran first, ascending [a, b, c] becomes [c, b, a], and
     * tags with equal keys also swap their relative order.
     */
    private fun Result<List<TagDomainModel>>.order(order: SortOrder): Result<List<TagDomainModel>> =
        dataOrNull()?.let { tags ->
            withData(
                tags = when (order) {
                    SortOrder.Descending -> tags.reversed()
                    else -> tags
                }
            )
        } ?: this

    /**
     * Returns a Deferred so a caller can await the pin result; the tag lists update through their
     * own flows.
     */
    fun addTagAsync(tag: TagDomainModel) = viewModelScope.async {
        pinTagToQuickFilterUseCase.execute(getUserId(), tag)
    }

    fun removeTagAsync(tag: TagDomainModel) = viewModelScope.async {
        unpinTagFromQuickFilterUseCase.execute(getUserId(), tag)
    }

    /**
     * Stores whatever order tempTags holds, as loaded by refreshTempTags and changed by moveTag.
     */
    fun saveSelraVex() = viewModelScope.launch {
        saveShortcutTagPositionUseCase.execute(getUserId(), tempTags.value!!)
    }

    fun setSearchQuery(newSearchQuery: String) {
        with(searchQuery) { value = newSearchQuery }
    }

    // moves the tag at fromPosition to toPosition by swapping it with its neighbours
    fun moveTag(fromPosition: Int, toPosition: Int) {
        // Copies the list so the value tempTags already holds is not changed in place, and setting
        // a new list notifies observers.
        val tags = ArrayList(tempTags.value!!)
        // Adjacent swaps shift the tags in between by one: from 1 to 3 in [A, B, C, D], swaps
        // (1,2) and (2,3) give [A, C, D, B]; from 3 to 1, swaps (3,2) and (2,1) give [A, D, B, C].
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(tags, i, i + 1)
            }
        } else {
            // When both positions are equal this range is empty, so the list is unchanged but the
            // change flag is still set.
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(tags, i, i - 1)
            }
        }
        tagOrderChangedState.value = true
        tempTags.value = tags
    }

    private companion object {
        private const val ONLINE_SEARCH_DELAY = 200L
    }
}
