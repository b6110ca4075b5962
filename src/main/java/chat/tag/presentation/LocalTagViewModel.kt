/*
 * Forwards tag additions and removals for a thread to ThreadTagRepository, each in its own
 * coroutine on the ViewModel's scope.
 */
package chat.tag.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import chat.thread.tags.ThreadTagRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LocalTagViewModel(
    private val tagRepository: ThreadTagRepository,
) : ViewModel() {
    /**
     * Returns the launched Job so the caller can join it or cancel it; viewModelScope also cancels
     * it when the ViewModel is cleared.
     */
    fun addTagsLocally(threadId: String, tagsToAdd: List<String>): Job {
        return viewModelScope.launch {
            tagRepository.addTags(threadId, tagsToAdd)
        }
    }

    /**
     * The list is passed to removeTags despite its parameter name.
     */
    fun removeTagsLocally(threadId: String, tagsToAdd: List<String>): Job {
        return viewModelScope.launch {
            tagRepository.removeTags(threadId, tagsToAdd)
        }
    }
}
