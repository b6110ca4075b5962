package app.globalnotification

import androidx.lifecycle.viewModelScope
import app.di8.Result
import com.linecorp.renvizo.common.base.presentation.FormOperation
import com.linecorp.renvizo.common.base.presentation.ScreenMarker
import com.linecorp.renvizo.common.base.presentation.ViewMarker
import com.linecorp.renvizo.globalnotification.domain.model.GetCounterDomainModel
import globalnotification.usecase.GetCounterUseCase
import globalnotification.usecase.MarkCounterReadUseCase
import kotlinx.coroutines.launch

/**
 * Loads and clears the notification counter. State changes go through dispatch and reduce.
 */
class GlobalNotificationCounterViewModel(
    private val getCounterUseCase: GetCounterUseCase,
    private val markCounterReadUseCase: MarkCounterReadUseCase
) : FormOperation<GlobalNotificationCounterViewModel.ViewState, GlobalNotificationCounterViewModel.ViewAction>(
    initialState = GlobalNotificationCounterViewModel.ViewState()
) {

    fun getCounter() {
        dispatch(ViewAction.LoadingAction)
        viewModelScope.launch {
            val result = getCounterUseCase.execute()
            when (result) {
                is Result.Success -> {
                    // The cast throws if the success data is of another type.
                    dispatch(ViewAction.DataLoadedAction(result.data as GetCounterDomainModel))
                }
                is Result.Error -> {
                    dispatch(ViewAction.ErrorAction(result.throwable))
                }
                Result.Loading -> Unit
            }
        }

    }
    fun markCounterRead() {
        // The mark-read request is skipped when there is no counter to clear.
        if (state.counter <= 0) return
        dispatch(ViewAction.LoadingAction)
        viewModelScope.launch {
            when (val result = markCounterReadUseCase.execute()) {
                is Result.Success -> dispatch(ViewAction.MarkReadAction)
                is Result.Error -> dispatch(ViewAction.ErrorAction(result.throwable))
                Result.Loading -> Unit
            }
        }
    }


    /**
     * An error keeps the previous counter. A successful load clears isError but keeps the last
     * error value.
     */
    override fun reduce(viewAction: ViewAction): ViewState {
        return when (viewAction) {
            is ViewAction.DataLoadedAction -> state.copy(
                counter = viewAction.getCounterDomainModel.count,
                isError = false,
                isLoading = false
            )
            ViewAction.LoadingAction -> state.copy(isLoading = true)
            is ViewAction.ErrorAction -> state.copy(
                isLoading = false, isError = true, error = viewAction.error
            )
            // Only counter changes, so isLoading keeps its previous value.
            ViewAction.MarkReadAction -> state.copy(counter = 0)
        }
    }

    /**
     * Clears the counter locally without calling the mark-read use case.
     */
    fun dismissCounter() {
        dispatch(ViewAction.MarkReadAction)
    }

    sealed class ViewAction : ViewMarker {
        object LoadingAction : ViewAction()
        class DataLoadedAction(val getCounterDomainModel: GetCounterDomainModel) : ViewAction()
        object MarkReadAction : ViewAction()
        class ErrorAction(val error: Throwable) : ViewAction()
    }

    /**
     * The screen starts in the loading state.
     */
    data class ViewState(
        val isLoading: Boolean = true,
        val isError: Boolean = false,
        val error: Throwable? = null,
        val counter: Int = 0
    ) : ScreenMarker

}
