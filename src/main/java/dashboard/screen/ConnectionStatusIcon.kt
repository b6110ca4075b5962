/*
 * Shows the network-disconnected banner flag as true only when the observed status equals
 * Disconnected; a null or any other status passes false.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.component.ColumnScopeWrapper
import app.ui.component.NetworkDisconnectedBanner
import com.linecorp.renvizo.core.model.NetworkStatus

@Composable
private fun ColumnScopeWrapper.ConnectionStatusIcon(networkStatus: State<NetworkStatus?>) {
    NetworkDisconnectedBanner(isNetworkDisconnected = networkStatus.getNetworkStatus() == NetworkStatus.Disconnected)
}
