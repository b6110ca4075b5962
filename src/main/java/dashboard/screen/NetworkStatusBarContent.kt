/*
 * Builds the network notice for a column layout. It shows the disconnected banner only while the
 * status is Disconnected; any other status hides it.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.component.ColumnScopeWrapper
import com.linecorp.renvizo.core.model.NetworkStatus

@Composable
private fun NetworkStatusBarContent(networkStatus: State<NetworkStatus>): @Composable ColumnScopeWrapper.() -> Unit =
    {
        NoticeBanner.NetworkDisconnectedBanner(isDisplay = networkStatus.value == NetworkStatus.Disconnected)
    }
