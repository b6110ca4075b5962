package app.ui.foundation

import foundation.bringIntoViewTarget as registerBringIntoViewTarget
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import app.ui.shimmerPlaceholder as appShimmerPlaceholder

// The kit's foundation pieces (package app.ui) under the package that the chat's list pieces import them from.

/** The kit's shimmering placeholder. */
fun Modifier.shimmerPlaceholder(visible: Boolean): Modifier = appShimmerPlaceholder(visible)

/** The app's font family. */
val appFontFamily: FontFamily get() = app.ui.appFontFamily

/** The bring-into-view manager (bringintoview's), as the contact person editor registers its fields with it. */
@androidx.compose.runtime.Composable
fun rememberBringIntoViewManager(): bringintoview.BringIntoViewManager = foundation.rememberBringIntoViewManager()

fun Modifier.bringIntoViewTarget(key: Any, manager: bringintoview.BringIntoViewManager): Modifier = registerBringIntoViewTarget(key, manager)
