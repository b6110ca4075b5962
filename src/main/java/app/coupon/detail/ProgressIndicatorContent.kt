/*
 * Shows a network-disconnected banner in a column scope whenever the observed network status is
 * not connected; reading the State value makes it recompose when the status changes.
 */
package app.coupon.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.network.isConnected
import app.ui.component.ColumnScopeWrapper
import app.ui.component.NetworkDisconnectedBanner
import com.linecorp.renvizo.core.model.NetworkStatus

internal class ProgressIndicatorContent(
    private val networkStatus: State<NetworkStatus>,
) {
    @Composable
    fun ColumnScopeWrapper.renderProgressIndicator() {
        NetworkDisconnectedBanner(
            isVisible = !networkStatus.value.isConnected,
        )
    }
}
