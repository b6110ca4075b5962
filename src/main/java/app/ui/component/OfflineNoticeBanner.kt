package app.ui.component

import androidx.compose.runtime.Composable

/** The banner that tells the device is offline, shown while [showBanner]. */
@Composable
fun NoticeBanner(showBanner: Boolean) = NetworkDisconnectedBanner(visible = showBanner)

/** The same banner shown while [visible], as the promotion detail's and the reports' app bars call it. */
@Composable
fun NoticeBanner(visible: Boolean, modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier) =
    NetworkDisconnectedBanner(visible = visible, modifier = modifier)
