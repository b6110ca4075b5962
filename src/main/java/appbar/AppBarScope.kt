package appbar

/** The receiver of the composable slots that its callers fill (app bar title, sheet and selector content); they read no member of it. */
interface AppBarScope

/** The offline banner (component.NetworkDisconnectedBanner) in the monthly order reports' app bar actions. */
@androidx.compose.runtime.Composable
fun NetworkStatusBadge(isDisconnected: Boolean) = component.NetworkDisconnectedBanner(isDisconnected)

@androidx.compose.runtime.Composable
fun OfflineIndicator(isOffline: Boolean) = component.NetworkDisconnectedBanner(isOffline)

@androidx.compose.runtime.Composable
fun NetworkDisconnectedBanner(visible: Boolean) = component.NetworkDisconnectedBanner(visible)

/** The kit's banner visibility (app.ui.component.BannerVisibility) under the package that the MyPayment form's notice banner imports. */
@androidx.compose.runtime.Composable
fun BannerVisibility(visible: Boolean, content: @androidx.compose.runtime.Composable androidx.compose.animation.AnimatedVisibilityScope.() -> Unit) =
    app.ui.component.BannerVisibility(visible = visible, content = content)
