package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.component.ButtonScope
import app.ui.component.NetworkDisconnectedBanner
import app.ui.component.TextButton

// The kit's app bar button, offline banner and placeholder sizes under the names that the tag manager imports them by.

/** A text button in an app bar's actions. */
@Composable
fun AppBarButton(onClick: () -> Unit, enabled: Boolean = true, content: @Composable ButtonScope.() -> Unit) =
    TextButton(onClick = onClick, enabled = enabled, content = content)

/** The no-network banner, shown while [isOffline]. */
@Composable
fun OfflineBanner(isOffline: Boolean) = NetworkDisconnectedBanner(isNetworkDisconnected = isOffline)

object PlaceholderDefaults {
    /** The size of a placeholder's image. */
    val ImageSize = 96.dp
}
