package app.network

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.linecorp.renvizo.core.model.NetworkStatus
import kotlinx.coroutines.flow.Flow
import app.ui.component.NetworkDisconnectedBanner

/** The device's network status as composition state, as the shop info editor collects it. */
@Composable
fun Flow<NetworkStatus>.collectNetworkStatusAsState(): State<NetworkStatus> = network.rememberNetworkStatus(this)

/** The app bar's offline notice: shown while the device has no network. */
@Composable
fun NetworkStatusBar(networkStatus: NetworkStatus) = NetworkDisconnectedBanner(visible = networkStatus == NetworkStatus.Disconnected)
