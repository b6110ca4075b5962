package app.ui.modifier

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

/** A full screen's padding: clear of the navigation bar (the screens pad the status bar themselves). */
fun Modifier.screenPadding(): Modifier = navigationBarsPadding()

/** A sheet layout drawn edge to edge (the coupon screens): below the status bar. */
fun Modifier.sheetLayoutPadding(): Modifier = statusBarsPadding()

/** Its nav host's screens: clear of the navigation bar and of the keyboard. */
fun Modifier.navHostPadding(): Modifier = navigationBarsPadding().imePadding()

/** The same for the dashboard's nav host, under the name it calls. */
fun Modifier.screenContainer(): Modifier = navHostPadding()
