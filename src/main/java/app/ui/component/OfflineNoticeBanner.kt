package app.ui.component

import androidx.compose.runtime.Composable

/** The banner that tells the device is offline, shown while [showBanner]. */
@Composable
fun NoticeBanner(showBanner: Boolean) = NetworkDisconnectedBanner(visible = showBanner)
