package networkstatus

typealias GetNetworkStatusUseCase = usecase.GetNetworkStatusUseCase
typealias NetworkStatusViewModel = viewmodel.NetworkStatusViewModel

/** The device's network status as composition state (connected until the flow tells otherwise). */
@androidx.compose.runtime.Composable
fun collectNetworkStatusAsState(networkStatus: kotlinx.coroutines.flow.Flow<com.linecorp.renvizo.core.model.NetworkStatus>) =
    network.rememberNetworkStatus(networkStatus)

/** The same state under the name that the thread search reads it. */
@androidx.compose.runtime.Composable
fun rememberNetworkStatus(networkStatus: kotlinx.coroutines.flow.Flow<com.linecorp.renvizo.core.model.NetworkStatus>) =
    network.rememberNetworkStatus(networkStatus)
