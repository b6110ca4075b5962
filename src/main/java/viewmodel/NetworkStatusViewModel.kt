package viewmodel

import androidx.lifecycle.ViewModel
import usecase.GetNetworkStatusUseCase

class NetworkStatusViewModel(getNetworkStatusUseCase: GetNetworkStatusUseCase) : ViewModel() {
    val networkStatus = getNetworkStatusUseCase()

    /** The same status, as the shipping settings read it. */
    val state get() = networkStatus

    /** The same status, as the tag manager reads it. */
    val currentNetworkStatus get() = networkStatus
}
