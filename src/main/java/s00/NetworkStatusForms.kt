package s00

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.linecorp.renvizo.core.model.NetworkStatus
import kotlinx.coroutines.flow.Flow

// The network status as composition state (package network) and whether it is connected, under this package's name, which the
// promotion detail imports them by.

@Composable
fun rememberNetworkStatus(networkStatus: Flow<NetworkStatus>): State<NetworkStatus> = network.rememberNetworkStatus(networkStatus)

fun isConnected(networkStatus: NetworkStatus): Boolean = networkStatus == NetworkStatus.Connected
