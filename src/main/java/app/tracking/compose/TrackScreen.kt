package app.tracking.compose

import androidx.compose.runtime.Composable

/** The screen-view effect under the name that the onboarding wizard's mobile number step calls. */
@Composable
fun TrackScreen(screen: String) = ScreenViewingEffect(screen)
