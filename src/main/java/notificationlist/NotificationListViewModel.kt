/*
 * Connects the notification list screen to the notification use cases and exposes their outcomes
 * for observation. Each action launches in viewModelScope, runs one use case and stores the
 * returned Result in its own LiveData. The paged notification flow is built once when the
 * ViewModel is created and is cached in the same scope. The insertNotification and markAllRead
 * aliases just forward to insert and markReadAll.
 */
package notificationlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.common.millisToNanos
import app.repository.ChannelPreferences
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.globalnotification.data.remote.request.MarkReadAllCounterRequest
import globalnotification.usecase.GetNotificationPagingDataUseCase
import globalnotification.usecase.InsertNotificationLocalUseCase
import globalnotification.usecase.MarkReadAllUseCase
import globalnotification.usecase.MarkReadUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import notification.model.Notification

class NotificationListViewModel(
    private val userRepository: ChannelPreferences,
    private val markReadUseCase: MarkReadUseCase,
    private val markReadAllUseCase: MarkReadAllUseCase,
    private val insertNotificationLocalUseCase: InsertNotificationLocalUseCase,
    getNotificationPagingDataUseCase: GetNotificationPagingDataUseCase
) : ViewModel() {

    companion object

    val userId: String get() = userRepository.getRefreshToken() ?: ""
    /**
     * Each public LiveData is a read-only view of a private MutableLiveData below, so only this
     * class can publish results.
     */
    val insertLiveData: LiveData<Result<Unit>>
    get() = insertResult
    val markReadLiveData: LiveData<Result<Unit>>
        get() = markReadResult
    val markReadAllLiveData: LiveData<Result<Unit>>
        get() = markReadAllResult
    private val markReadResult: MutableLiveData<Result<Unit>> = MutableLiveData()
    private val markReadAllResult: MutableLiveData<Result<Unit>> = MutableLiveData()
    private val insertResult: MutableLiveData<Result<Unit>> = MutableLiveData()
    /**
     * Built during construction, so userId is read once here and later preference changes do not
     * rebuild the flow. cachedIn keeps loaded pages in viewModelScope, so a new collector reuses
     * them instead of reloading.
     */
    val notificationPagingData: Flow<PagingData<Notification>> =
        getNotificationPagingDataUseCase.execute(userId, 10).cachedIn(viewModelScope)

    /**
     * Returns the launched Job. viewModelScope runs on the main dispatcher, which permits setting
     * value directly, and each call replaces the previous result.
     */
    fun insert(notification: Notification) = viewModelScope.launch {
        insertResult.value = insertNotificationLocalUseCase.execute(notification)
    }

    /** The tag of this channel's notifications in the status bar (GlobalNotificationDispatcher's channel id). */
    val notificationTagId: String get() = userId

    // The same actions under the names that the notification list screen calls.
    fun insertNotification(notification: Notification) = insert(notification)

    fun markAllRead() = markReadAll()

    /**
     * Repeated calls overwrite markReadResult, so observers see the latest completed call's result
     * rather than one result per id.
     */
    fun markRead(notificationId: String) = viewModelScope.launch {
        markReadResult.value = markReadUseCase.execute(notificationId)
    }

    fun markReadAll() = viewModelScope.launch {
        // The counter is the current wall-clock millisecond time passed through millisToNanos and
        // sent as a decimal string. userId is read at call time.
        val request = MarkReadAllCounterRequest("${System.currentTimeMillis().millisToNanos()}")
        markReadAllResult.value = markReadAllUseCase.execute(userId, request)
    }
}
