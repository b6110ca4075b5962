/*
 * Holds the state of a screen that edits one thread's tags: the tag being typed, the thread's
 * tags, the matching unused tags, and the channel's tag count. The channel and thread ids are read
 * once from saved state, and every use-case flow is built from them. The typed tag lives in one
 * state flow, and both the suggestion list and the live check derive from it. Confirming checks
 * the typed tag again in the stricter mode before adding it. Add errors and confirm outcomes go
 * out as one-shot events.
 */
package chat.tag.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ui.ListingScreenState

import com.linecorp.renvizo.chat.tag.data.exception.ExceedingTagLimitException
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import com.linecorp.renvizo.chat.tag.domain.model.TagEligibility
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getDataOrNull
import com.linecorp.renvizo.core.common.result.mapData

import app.chat.thread.ThreadSummary
import app.thread.usecase.ObserveThreadUseCase
import thread.quickfilter.presentation.filterNotSpecial

import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

import pl.AddTagUseCase
import pl.DeleteTagUseCase
import pl.GetChannelTagsUseCase
import pl.GetThreadTagsUseCase
import pl.GetUnusedTagsOfThreadUseCase
import pl.VerifyNewTagUseCase

class TagManagerViewModel(
    savedStateHandle: SavedStateHandle,
    private val addTagUseCase: AddTagUseCase,
    private val deleteTagUseCase: DeleteTagUseCase,
    private val verifyNewTagUseCase: VerifyNewTagUseCase,
    getTagsInChannelUseCase: GetChannelTagsUseCase,
    getUnusedTagsOfThreadUseCase: GetUnusedTagsOfThreadUseCase,
    getTagsOfThreadUseCase: GetThreadTagsUseCase,
    getThreadFlowUseCase: ObserveThreadUseCase,
) : ViewModel() {

    /**
     * Read once at construction, and a missing key gives an empty id instead of failing.
     */
    val channelId: String = savedStateHandle["channel_id"] ?: ""
    val threadId: String = savedStateHandle["thread_id"] ?: ""

    val threadFlow: Flow<Result<ThreadSummary?>> =
        getThreadFlowUseCase.observeThread(channelId, threadId)
    val threadTags: Flow<Result<List<TagDomainModel>>> =
        getTagsOfThreadUseCase.getThreadTags(threadId)

    private val _selectedTagFlow = MutableStateFlow(ListingScreenState())
    val selectedTagFlow = _selectedTagFlow.asStateFlow()

    // Unused tags of the thread, narrowed to those starting with the typed name
    val unselectedTags = combine(
        selectedTagFlow,
        getUnusedTagsOfThreadUseCase.getUnusedTagsOfThread(threadId)
    ) { selectedTagState, unselectedTagsResult ->
        if (selectedTagState.name.isNotEmpty()) {
            // Matching is a case-insensitive prefix test, so typing "wo" keeps "Work" and "WORD"
            // but drops "Network".
            unselectedTagsResult.mapData { tags ->
                tags.filter { tag ->
                    tag.name.startsWith(selectedTagState.name, ignoreCase = true)
                }
            }
        } else {
            unselectedTagsResult
        }
    }

    /**
     * Counts the channel's tags after filterNotSpecial removes the special ones, and is null
     * whenever the result holds no data.
     */
    val tagCount: Flow<Int?> = getTagsInChannelUseCase.getChannelTags(channelId).map {
        it.getDataOrNull()?.filterNotSpecial()?.size
    }

    /**
     * With no replay, only collectors that are subscribed at emission time see an event. The
     * buffer of one lets tryEmit hold a single event for a slow collector, and a second event
     * before that one is taken is dropped.
     */
    private val _eligibilityFlow = MutableSharedFlow<TagEligibility>(
        extraBufferCapacity = 1
    )
    val eligibilityFlow = _eligibilityFlow.asSharedFlow()

    // Checked again on every change of the typed tag
    val newTagEligibility = _selectedTagFlow.mapLatest { selectedTagState ->
        verifyNewTagUseCase.verifyNewTag(
            channelId = channelId,
            tagString = selectedTagState.name,
            realTimeInspection = true,
        )
    }

    /**
     * A successful add emits nothing; only failures reach eligibilityFlow.
     */
    fun addTag(tagName: String) {
        viewModelScope.launch {
            val result = addTagUseCase.addTag(threadId, tagName)

            if (result is Result.Error) {
                // A tag-limit failure becomes TooManyTags, and any other throwable is wrapped in
                // Error.
                val error = if (result.throwable is ExceedingTagLimitException) {
                    TagEligibility.TooManyTags
                } else {
                    TagEligibility.Error(result.throwable)
                }
                _eligibilityFlow.tryEmit(error)
            }
        }
    }

    fun confirmNewTag() {
        viewModelScope.launch {
            val selectedTagState = _selectedTagFlow.value
            // Runs with realTimeInspection off, unlike the live check in newTagEligibility, so a
            // name that passed while typing can still be rejected here.
            val eligibility = verifyNewTagUseCase.verifyNewTag(
                channelId = channelId,
                tagString = selectedTagState.name,
                realTimeInspection = false
            )
            if (eligibility == TagEligibility.Eligible) {
                // addTag starts its own coroutine, so the input is cleared and Eligible is emitted
                // without waiting for the add. An add failure then follows as a second event.
                addTag(selectedTagState.name)
                setSelectedTag(ListingScreenState(""))
            }

            // Every outcome is emitted, including Eligible.
            _eligibilityFlow.tryEmit(eligibility)
        }
    }

    fun removeTag(tagName: String) {
        viewModelScope.launch {
            // The result of the delete is not examined, so nothing is emitted on eligibilityFlow.
            deleteTagUseCase.deleteTag(threadId, tagName)
        }
    }

    fun setSelectedTag(newTag: ListingScreenState) {
        // A value equal to the current one is not re-emitted by the StateFlow, so the suggestions
        // and the live check do not run again.
        _selectedTagFlow.value = newTag
    }

    // The same under the names that the tag manager's fragment reads: the typed tag, the thread's tags, the channel's
    // other tags that start with it, the thread; a tap on a thread's tag takes it off, OK adds the typed one.
    val tagInput get() = selectedTagFlow
    val tags get() = threadTags
    val searchedTags get() = unselectedTags
    val tagSummary get() = threadFlow
    fun updateTagInput(value: ListingScreenState) = setSelectedTag(value)
    /**
     * The tap leads straight to deletion, with no check.
     */
    fun selectTag(tagName: String) = removeTag(tagName)
    fun saveTags() = confirmNewTag()
}
