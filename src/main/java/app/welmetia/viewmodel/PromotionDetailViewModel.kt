/*
 * Backs a detail screen for one promotion, chosen by promotionId. The promotion is loaded through
 * promotionSource, whose loader calls getPromotionUseCase, and is exposed as promotion; refresh
 * asks the source to run again. resume, pause and delete each launch in viewModelScope and report
 * on uiEvents as Loading, then Error or Success, and resume and pause refresh after a success.
 * pendingToggles keeps a set of selected item ids.
 */
package app.welmetia.viewmodel

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.bus.RefreshableStateFlowDataBus
import app.network.GetNetworkStatusUseCase
import app.promotion.DeletePromotionUseCase
import app.promotion.GetPromotionUseCase
import app.promotion.PausePromotionUseCase
import app.promotion.ResumePromotionUseCase
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.asPersistentResultFlowPair
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class PromotionDetailViewModel(
    getNetworkStatusUseCase: GetNetworkStatusUseCase,
    private val getPromotionUseCase: GetPromotionUseCase,
    private val resumePromotionUseCase: ResumePromotionUseCase,
    private val pausePromotionUseCase: PausePromotionUseCase,
    private val deletePromotionUseCase: DeletePromotionUseCase,
    val promotionId: Long
) : ViewModel() {
    init {
        // Negative ids are rejected at construction with IllegalArgumentException, so every use
        // case below gets an id of zero or more.
        require(promotionId >= 0) { "\uD83D\uDCA5 Promotion ID must be provided!" }
    }

    val networkStatus = getNetworkStatusUseCase()

    /**
     * Given viewModelScope and SharingStarted.Eagerly; the lambda calls getPromotionUseCase with
     * this screen's promotionId each time the bus runs it.
     */
    private val promotionSource = RefreshableStateFlowDataBus(viewModelScope, SharingStarted.Eagerly) {
        getPromotionUseCase(promotionId = promotionId)
    }

    val promotion = promotionSource.asPersistentResultFlowPair()

    /**
     * Used as a set of item ids, since the Unit values carry nothing; as a Compose snapshot map,
     * adding or removing a key recomposes readers.
     */
    val pendingToggles = mutableStateMapOf<Long, Unit>()

    /**
     * Built with no replay and no buffer, so emit suspends until each current collector takes the
     * event, and an event emitted while nothing collects is dropped, not kept for later.
     */
    private val _uiEvents = MutableSharedFlow<Result<PromotionAction>>()
    val uiEvents = _uiEvents.asSharedFlow()

    fun refresh() {
        promotionSource.increment()
    }

    fun resume() {
        viewModelScope.launch {
            _uiEvents.emit(Result.Loading)
            // A Loading result from the use case emits nothing more, leaving the earlier Loading
            // as the last event.
            when (val result = resumePromotionUseCase(promotionId = promotionId)) {
                is Result.Error -> _uiEvents.emit(Result.Error(result.error))
                Result.Loading -> Unit
                is Result.Success -> {
                    _uiEvents.emit(Result.Success(PromotionAction.ResumedSuccessfully))
                    // Called only after the Success event has been emitted, so the reload starts
                    // once collectors have received it.
                    refresh()
                }
            }
        }
    }

    fun pause() {
        viewModelScope.launch {
            _uiEvents.emit(Result.Loading)
            when (val result = pausePromotionUseCase(promotionId = promotionId)) {
                is Result.Error -> _uiEvents.emit(Result.Error(result.error))
                Result.Loading -> Unit
                is Result.Success -> {
                    _uiEvents.emit((Result.Success(PromotionAction.PausedSuccessfully)))
                    refresh()
                }
            }
        }
    }

    fun delete() {
        viewModelScope.launch {
            _uiEvents.emit(Result.Loading)
            // Unlike resume and pause, a success here emits the event without refreshing.
            when (val result = deletePromotionUseCase(promotionId = promotionId)) {
                is Result.Error -> _uiEvents.emit(Result.Error(result.error))
                Result.Loading -> Unit
                is Result.Success -> _uiEvents.emit(Result.Success(PromotionAction.DeleteSuccessfully))
            }
        }
    }

    fun toggleSelected(itemId: Long) {
        // Example: toggling id 7 twice adds the key and then removes it, leaving the map as
        // before.
        if (pendingToggles.containsKey(itemId)) {
            pendingToggles.remove(itemId)
        } else {
            pendingToggles[itemId] = Unit
        }
    }

    enum class PromotionAction {
        ResumedSuccessfully, PausedSuccessfully, DeleteSuccessfully
    }
}
