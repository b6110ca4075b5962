package app.network

import com.linecorp.renvizo.core.model.NetworkStatus
import com.linecorp.renvizo.core.model.isAvailable
import network.collectAsNetworkStatus as collectNetworkStatusState

typealias GetNetworkStatusUseCase = usecase.GetNetworkStatusUseCase
typealias NetworkStatusViewModel = viewmodel.NetworkStatusViewModel

/** Whether the device is online, as the coupon detail's banner reads it. */
val NetworkStatus.isConnected: Boolean get() = isAvailable

/** The device's network status as composition state (network's), as the real-time views by product collect it. */
@androidx.compose.runtime.Composable
fun collectNetworkStatus(networkStatus: kotlinx.coroutines.flow.Flow<NetworkStatus>) = network.collectNetworkStatus(networkStatus)

/** The same, as the real-time visitors collect it (network's). */
@androidx.compose.runtime.Composable
fun kotlinx.coroutines.flow.Flow<NetworkStatus>.collectAsNetworkStatus() = collectNetworkStatusState()
