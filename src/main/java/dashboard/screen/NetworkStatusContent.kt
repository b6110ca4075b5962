/*
 * Shows the network disconnected banner and gives it a flag taken from the observed network
 * status.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.component.ColumnScopeWrapper
import app.ui.component.NetworkDisconnectedBanner
import com.linecorp.renvizo.core.model.NetworkStatus

/**
 * Lambda class for rendering network status banner.
 */
internal class NetworkStatusContent(
    private val networkStatus: State<NetworkStatus>,
) : @Composable (ColumnScopeWrapper) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScopeWrapper) {
        // Only the Disconnected value sets the flag; every other status passes false.
        NetworkDisconnectedBanner(
            isNetworkDisconnected = networkStatus.value == NetworkStatus.Disconnected,
        )
    }
}
