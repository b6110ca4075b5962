package com.linecorp.renvizo.chat.presentation

import app.chat2.MessageType
import com.linecorp.renvizo.chat.sticker.domain.model.Sticker
import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.chat.thread.ThreadSummary
import app.chat.usecase.ChatMessageEligibilityChecker
import app.chat.usecase.DeleteLocalMessageUseCase
import app.chat.usecase.GetChatMessagesPagingDataParams
import app.chat.usecase.GetChatMessagesPagingDataUseCase
import app.chat.usecase.PostMessageUseCase
import app.chat.usecase.ReUploadContentUseCase
import app.chat.usecase.UpdateChatThreadAsSpamFlagUseCase
import app.chat.usecase.UpdateLocalChatThreadAsSpamFlagUseCase
import app.chat.usecase.UpdateLocalUserReadAtUseCase
import app.chat.usecase.UpdateMessageLocalUseCase
import com.linecorp.renvizo.chat.domain.model.UpdateMessageDomainModel
import app.chat.usecase.UploadContentUseCase
import app.chat2.ChatMessage
import app.thread.usecase.GetThreadUseCase
import app.thread.usecase.MarkThreadAsReadUseCase
import app.thread.usecase.ObserveThreadUseCase
import com.linecorp.renvizo.chat.data.remote.request.PostMessageRequest
import com.linecorp.renvizo.chat.data.remote.response.Message
import com.linecorp.renvizo.chat.domain.model.ChatMessageEligibility
import com.linecorp.renvizo.chat.quickreply.domain.model.QuickReply
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The conversation's state: the thread opened by the intent's "channel_id" and "thread_id", its
 * messages, the text being written, images picked to send, quick replies and the options sheets' picks.
 */
class ChatViewModel internal constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    observeThreadUseCase: ObserveThreadUseCase,
    private val getThreadUseCase: GetThreadUseCase,
    private val updateMessageLocalUseCase: UpdateMessageLocalUseCase,
    private val updateLocalUserReadAtUseCase: UpdateLocalUserReadAtUseCase,
    private val deleteLocalMessageUseCase: DeleteLocalMessageUseCase,
    private val postMessageUseCase: PostMessageUseCase,
    private val updateChatThreadAsSpamFlagUseCase: UpdateChatThreadAsSpamFlagUseCase,
    private val updateLocalChatThreadAsSpamFlagUseCase: UpdateLocalChatThreadAsSpamFlagUseCase,
    private val uploadContentUseCase: UploadContentUseCase,
    private val reUploadContentUseCase: ReUploadContentUseCase,
    private val markThreadAsReadUseCase: MarkThreadAsReadUseCase,
    private val chatMessageEligibilityChecker: ChatMessageEligibilityChecker,
    private val getChatMessagesPagingDataUseCase: GetChatMessagesPagingDataUseCase,
) : AndroidViewModel(application) {
    val channelId: String = savedStateHandle["channel_id"] ?: ""
    val threadId: String = savedStateHandle["thread_id"] ?: ""

    val threadState: StateFlow<Result<ThreadSummary?>> =
        observeThreadUseCase.observeThread(channelId, threadId).stateIn(viewModelScope, SharingStarted.Eagerly, Result.Loading)

    val inputText = MutableStateFlow("")
    val eligibility = MutableStateFlow<ChatMessageEligibility>(ChatMessageEligibility.Empty)
    val optionLiveData = MutableLiveData<ChatInputCommand>()
    /** The same command as the input's collectors post it (a quick reply asks for the keyboard). */
    val inputCommand: MutableLiveData<ChatInputCommand> get() = optionLiveData
    val selectedImages = MutableStateFlow<List<Uri>>(emptyList())
    val selectedQuickReply = MutableSharedFlow<QuickReply>(extraBufferCapacity = 1)
    val sendError = MutableSharedFlow<Exception?>(extraBufferCapacity = 1)
    val spamUpdateState = MutableStateFlow<Result<Unit>?>(null)
    val uploadQueue = MutableSharedFlow<Result<upload.UploadItem>>(extraBufferCapacity = 8)
    val shopOption = MutableSharedFlow<ChatManagementEvent>(extraBufferCapacity = 1)

    /** Texts this screen posted, by their local message id, for a resend after a failure. */
    private val postedTexts = mutableMapOf<String, String>()

    init {
        markThreadAsRead()
    }

    /** Marks the thread read on the server and here: on opening, and each time the chat is back on top. */
    fun markThreadAsRead() {
        viewModelScope.launch {
            if (markThreadAsReadUseCase.execute(channelId, threadId) is Result.Success) {
                updateLocalUserReadAtUseCase.execute(threadId, System.currentTimeMillis())
            }
        }
    }

    fun messages(): Flow<Result<PagingData<ChatMessage>>> {
        val readAt = (threadState.value as? Result.Success)?.data?.userReadAt ?: 0L
        return getChatMessagesPagingDataUseCase(GetChatMessagesPagingDataParams(channelId, threadId, readAt, PAGE_SIZE))
    }

    fun updateInputText(text: String) {
        inputText.value = text
        eligibility.value = chatMessageEligibilityChecker.check(text)
    }

    /** Posts the text being written to the thread's customer; an empty text or a failure comes back on [sendError]. */
    fun sendTextMessage() {
        val text = inputText.value
        when (chatMessageEligibilityChecker.check(text)) {
            ChatMessageEligibility.Empty -> if (selectedImages.value.isEmpty()) sendError.tryEmit(IllegalStateException("empty message"))
            ChatMessageEligibility.TooLengthy -> Unit
            else -> {
                inputText.value = ""
                viewModelScope.launch { postText(text) }
            }
        }
    }

    /** The sticker panel's pick: sent to the thread's customer as a sticker message. */
    fun sendSticker(sticker: Sticker) {
        viewModelScope.launch { post(Message(type = MessageType.Sticker.type, packageId = sticker.packageId, stickerId = sticker.stickerId)) }
    }

    private suspend fun postText(text: String) = post(Message(type = "text", text = text))?.let { postedTexts[it] = text }

    /** Posts [message] to the thread's customer: the new message's id, or null (the error goes to [sendError]). */
    private suspend fun post(message: Message): String? {
        val thread = getThreadUseCase.execute(channelId, threadId)
        if (thread is Result.Error) {
            sendError.emit(thread.throwable as? Exception ?: Exception(thread.throwable))
            return null
        }
        val to = (thread as Result.Success).data.userId
        when (val sent = postMessageUseCase.execute(channelId, threadId, PostMessageRequest(to, listOf(message)))) {
            is Result.Success -> return sent.data
            is Result.Error -> sendError.emit(sent.throwable as? Exception ?: Exception(sent.throwable))
            else -> Unit
        }
        return null
    }

    /** A message of this thread as the server now has it (reported live): kept locally as sent. */
    fun updateMessageLocal(message: UpdateMessageDomainModel) {
        viewModelScope.launch { updateMessageLocalUseCase.execute(message) }
    }

    fun setQuickReplyMessage(quickReply: QuickReply) {
        selectedQuickReply.tryEmit(quickReply)
    }

    fun addImageToClipboard(uri: Uri) {
        selectedImages.value = selectedImages.value + uri
    }

    fun removeSelectedImage(index: Int) {
        selectedImages.value = selectedImages.value.filterIndexed { i, _ -> i != index }
    }

    fun uploadImagesFromClipboard() {
        val images = selectedImages.value
        selectedImages.value = emptyList()
        images.forEach { uploadContent(channelId, threadId, it) }
    }

    fun uploadContent(channelId: String, chatId: String, uri: Uri) {
        viewModelScope.launch { uploadContentUseCase.upload(channelId, chatId, uri).collect { uploadQueue.emit(it) } }
    }

    /** The sending-error sheet's pick: send a failed text again, or upload a failed image again. */
    fun selectOption(action: MessageRetryAction) {
        viewModelScope.launch {
            when (action) {
                is MessageRetryAction.RetryUriMessage ->
                    reUploadContentUseCase(channelId, threadId, action.messageId, action.uri).collect { uploadQueue.emit(it) }
                is MessageRetryAction.RetryTextMessage -> postedTexts.remove(action.messageId)?.let { text ->
                    deleteLocalMessageUseCase.execute(action.messageId)
                    postText(text)
                }
            }
        }
    }

    fun selectShopOption(event: ChatManagementEvent) {
        shopOption.tryEmit(event)
    }

    /** Marks the thread as spam or not on the server, then here; the outcome lands in [spamUpdateState]. */
    fun updateMarkAsSpam(state: Boolean) {
        viewModelScope.launch {
            val result = updateChatThreadAsSpamFlagUseCase(ChannelId(channelId), threadId, state)
            spamUpdateState.value =
                if (result is Result.Success) updateLocalChatThreadAsSpamFlagUseCase(ChannelId(channelId), threadId, state) else result
        }
    }

    companion object {
        const val PAGE_SIZE = 30
    }
}

/** Posts [value] to the live data (from any thread), as the chat's input collectors call it. */
internal fun <T> MutableLiveData<T>.post(value: T) = postValue(value)
