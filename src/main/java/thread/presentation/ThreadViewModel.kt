package thread.presentation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.repository.ChannelPreferences
import app.thread.repository.ThreadRepository
import app.thread.usecase.GetTotalUnreadChatMessageCountUseCase
import app.thread.usecase.ObserveThreadsByCategoryUseCase
import app.thread.usecase.UpdateLocalReadStatusUseCase
import app.thread.usecase.UpdateLocalTagsUseCase
import app.thread.usecase.UpdateLocalUserReadAtUseCase
import app.thread.usecase.UpdateLocalUserStatusUseCase
import app.thread.usecase.UpsertLocalThreadUseCase
import app.user.usecase.GetActiveChannelIdUseCase
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.thread.domain.model.UpdateLocalUserStatusResultDomainModel
import com.linecorp.renvizo.thread.domain.model.UpsertLocalThreadDomainModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import spam.detection.SpamMode

class ThreadViewModel internal constructor(
    private val threadRepo: ThreadRepository,
    private val upsertLocalThreadUseCase: UpsertLocalThreadUseCase,
    private val updateLocalReadStatusUseCase: UpdateLocalReadStatusUseCase,
    private val updateLocalUserStatusUseCase: UpdateLocalUserStatusUseCase,
    private val updateLocalTagsUseCase: UpdateLocalTagsUseCase,
    private val updateLocalUserReadAtUseCase: UpdateLocalUserReadAtUseCase,
    private val getTotalUnreadChatMessageCountUseCase: GetTotalUnreadChatMessageCountUseCase,
    userRepository: ChannelPreferences,
    getThreadPagingDataUseCase: ObserveThreadsByCategoryUseCase,
    private val getActiveChannelIdUseCase: GetActiveChannelIdUseCase,
) : ViewModel() {
    /**
     * Collected eagerly from construction, so the count stays current without subscribers; it
     * reads 0 until the first value arrives. A missing refresh token becomes an empty string.
     */
    val unreadCount: StateFlow<Int> =
        getTotalUnreadChatMessageCountUseCase
            .observeUnreadCount(userRepository.getRefreshToken() ?: "")
            .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    private val upsertLocalThreadResult = MutableLiveData<Result<Unit>>()
    val upsertLocalThreadResultFlow: LiveData<Result<Unit>> = upsertLocalThreadResult

    private val updateLocalReadStatusResult = MutableLiveData<Result<Unit>>()
    val updateLocalReadStatusResultFlow: LiveData<Result<Unit>> = updateLocalReadStatusResult

    private val addTagResult = MutableLiveData<Result<Unit>>()
    val addTagResultFlow: LiveData<Result<Unit>> = addTagResult

    private val updateLocalUserStatusResult: MutableLiveData<Result<UpdateLocalUserStatusResultDomainModel>> =
        MutableLiveData()
    val updateLocalUserStatusResultFlow: LiveData<Result<UpdateLocalUserStatusResultDomainModel>> =
        updateLocalUserStatusResult

    private val updateLocalUserReadAtResult = MutableLiveData<Result<Unit>>()
    val updateLocalUserReadAtResultFlow: LiveData<Result<Unit>> = updateLocalUserReadAtResult

    private val removeTagResult = MutableLiveData<Result<Unit>>()
    val removeTagResultFlow: LiveData<Result<Unit>> = removeTagResult

    /**
     * Emits exactly once; an error result or an absent id yields an empty string, never null.
     */
    val channelId: LiveData<String> =
        liveData {
            emit(
                getActiveChannelIdUseCase.getActiveChannelId().getOrNull()?.value.orEmpty(),
            )
        }

    /**
     * Held in Compose state so composables reading it recompose when it is replaced; starts with
     * the value taken at construction.
     */
    var currentTime: LocalDateTime by mutableStateOf(LocalDateTime.now())

    /**
     * The refresh token is read once here, so a later change is not picked up. cachedIn keeps
     * loaded pages in viewModelScope, so collecting again after a configuration change does not
     * reload them.
     */
    val defaultThreadPagingData =
        getThreadPagingDataUseCase.observeThreads(
            channelId = userRepository.getRefreshToken() ?: "",
            filter = SpamMode.Default,
            threadLimitPerPage = DEFAULT_PAGE_SIZE,
        ).cachedIn(viewModelScope)

    /**
     * Separate cached stream for the spam list, built the same way as the default one.
     */
    val spamThreadPagingData =
        getThreadPagingDataUseCase.observeThreads(
            channelId = userRepository.getRefreshToken() ?: "",
            filter = SpamMode.Spam,
            threadLimitPerPage = DEFAULT_PAGE_SIZE,
        ).cachedIn(viewModelScope)

    fun upsertLocalThread(req: UpsertLocalThreadDomainModel): Job {
        // viewModelScope runs on the main dispatcher, so the result can be assigned through value
        // rather than postValue. The returned Job lets callers await or cancel the write.
        return viewModelScope.launch {
            upsertLocalThreadResult.value = upsertLocalThreadUseCase.execute(req)
        }
    }

    fun addTagLocal(
        threadId: String,
        tags: List<String>,
    ): Job {
        return viewModelScope.launch {
            addTagResult.value =
                updateLocalTagsUseCase.execute(
                    threadId,
                    tags,
                )
        }
    }

    fun removeTagLocal(
        threadId: String,
        tags: List<String>,
    ): Job {
        return viewModelScope.launch {
            threadRepo.removeTags(
                threadId,
                tags,
            )
        }
    }

    fun updateLocalReadStatus(threadId: String): Job {
        return viewModelScope.launch {
            updateLocalReadStatusResult.value = updateLocalReadStatusUseCase.execute(threadId)
        }
    }

    fun updateLocalUserReadAt(
        threadId: String,
        userReadAt: String,
    ): Job {
        return viewModelScope.launch {
            updateLocalUserReadAtResult.value =
                updateLocalUserReadAtUseCase.execute(
                    threadId,
                    userReadAt,
                )
        }
    }

    fun updateLocalUserStatus(
        threadId: String,
        userStatus: String,
    ): Job {
        return viewModelScope.launch {
            updateLocalUserStatusResult.value =
                updateLocalUserStatusUseCase.execute(
                    threadId,
                    userStatus,
                )
        }
    }

    // True once more than five seconds have passed since currentTime.
    fun isRefreshNeeded(): Boolean {
        return (Duration.between(currentTime, LocalDateTime.now()).toMillis() > 5000)
    }

    // The thread list screen reads the listings, the unread count and the refresh time under these names;
    // its title is the active channel.
    val chatThreads get() = defaultThreadPagingData
    val spamChatThreads get() = spamThreadPagingData
    val totalUnreadCount get() = unreadCount
    val searchText get() = channelId

    fun updateLastRefreshedAt(time: LocalDateTime) {
        currentTime = time
    }

    fun shouldRefresh() = isRefreshNeeded()

    companion object {
        /**
         * Threads requested per page for both the default and spam listings.
         */
        private const val DEFAULT_PAGE_SIZE = 20
    }
}
