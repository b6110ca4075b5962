package consent.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di8.Result
import consent.usecase.AcceptConsentUseCase
import consent.usecase.CheckAcceptConsentUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import result.UiResult

/** The consent prompt: sends the seller's acceptance and shows how it went. */
class AcceptConsentViewModel(
    private val checkAcceptConsentUseCase: CheckAcceptConsentUseCase,
    private val acceptConsentUseCase: AcceptConsentUseCase,
) : ViewModel() {
    private val _acceptState = MutableStateFlow<UiResult<Boolean>?>(null)
    val acceptState: StateFlow<UiResult<Boolean>?> = _acceptState

    fun accept() {
        _acceptState.value = UiResult.Loading
        viewModelScope.launch {
            _acceptState.value = when (val result = acceptConsentUseCase.acceptConsent()) {
                is Result.Success -> UiResult.Success(result.data)
                is Result.Error -> UiResult.Error(result.throwable)
                Result.Loading -> UiResult.Loading
            }
        }
    }

    /** The prompt is gone: a later one starts with no answer shown. */
    fun onDismissed() {
        _acceptState.value = null
    }
}
