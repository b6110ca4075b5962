package viewmodel

import androidx.lifecycle.ViewModel
import usecase.GetNetworkStatusUseCase

class NetworkStatusViewModel(getNetworkStatusUseCase: GetNetworkStatusUseCase) : ViewModel() {
    val networkStatus = getNetworkStatusUseCase()
}
