/*
 * Backs quick replies. quickReplies loads the list through a refreshable bus, while add and delete
 * each launch their use case in viewModelScope. Each of those calls reports on its own shared
 * flow: first Result.Loading, then the use case's Result.
 */
package chat.quickreply.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.bus.RefreshableFlowDataBus
import com.linecorp.renvizo.chat.quickreply.domain.model.QuickReply
import usecase3.AddQuickReplyUseCase
import usecase3.DeleteQuickReplyUseCase
import usecase3.GetQuickRepliesUseCase
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class QuickReplyViewModel(
    private val addQuickReplyUseCase: AddQuickReplyUseCase,
    private val deleteQuickReplyUseCase: DeleteQuickReplyUseCase,
    private val getQuickRepliesUseCase: GetQuickRepliesUseCase,
) : ViewModel() {

    val quickReplies: RefreshableFlowDataBus<List<QuickReply>> =
        RefreshableFlowDataBus { getQuickRepliesUseCase.getQuickReplies() }

    private val addResultFlow = MutableSharedFlow<Result<QuickReply>>()
    /**
     * Starts collecting eagerly, with no replay. A collector that subscribes after an emission
     * never receives it.
     */
    val addResultState = addResultFlow.shareIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
    )

    private val deleteResultFlow = MutableSharedFlow<Result<Unit>>()
    val deleteResultState = deleteResultFlow.shareIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
    )

    /**
     * Returns the launched Job. Overlapping calls can interleave their Loading and result
     * emissions on the same flow.
     */
    fun addQuickReply(quickReplyMessage: String) = viewModelScope.launch {
        addResultFlow.emit(Result.Loading)
        val result = addQuickReplyUseCase.addQuickReply(quickReplyMessage)
        addResultFlow.emit(result)
    }

    fun deleteQuickReply(id: Int) = viewModelScope.launch {
        deleteResultFlow.emit(Result.Loading)
        val result = deleteQuickReplyUseCase.deleteQuickReply(id)
        deleteResultFlow.emit(result)
    }
}
