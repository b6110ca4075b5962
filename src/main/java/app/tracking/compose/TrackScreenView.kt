package app.tracking.compose

import androidx.compose.runtime.Composable

/** [ScreenViewingEffect] under the stock search's name. */
@Composable
fun TrackScreenView(screen: String) = ScreenViewingEffect(screen)
