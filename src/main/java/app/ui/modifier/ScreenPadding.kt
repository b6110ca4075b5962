package app.ui.modifier

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** A full screen's padding: clear of the navigation bar (the screens pad the status bar themselves). */
fun Modifier.screenPadding(): Modifier = navigationBarsPadding()
