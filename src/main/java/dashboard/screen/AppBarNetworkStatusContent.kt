/*
 * Shows a disconnected banner under the app bar, reading the shared network status state on each
 * recomposition.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.component.ColumnScopeWrapper
import app.ui.component.NetworkDisconnectedBanner
import com.linecorp.renvizo.core.model.NetworkStatus

internal class AppBarNetworkStatusContent(
    private val networkStatus: State<NetworkStatus>,
) {
    @Composable
    operator fun invoke(
        network: ColumnScopeWrapper,
    ) {
        // Only the Disconnected status makes the banner visible; every other status hides it.
        NetworkDisconnectedBanner(
            isVisible = networkStatus.value == NetworkStatus.Disconnected,
        )
    }
}
