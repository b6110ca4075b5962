package appbar

import androidx.compose.runtime.Composable

/** The offline banner, as the daily top shipping methods place it among the app bar's actions. */
@Composable
fun NoInternetConnectionBadge(isVisible: Boolean) = component.NetworkDisconnectedBanner(isVisible)
