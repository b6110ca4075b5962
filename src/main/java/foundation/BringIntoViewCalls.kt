package foundation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import bringintoview.BringIntoViewManager
import bringintoview.bringIntoViewManager

// The bring-into-view manager (bringintoview's) under the package that the general info editor imports it from.

@Composable
fun rememberBringIntoViewManager(): BringIntoViewManager = bringintoview.rememberBringIntoViewManager()

fun Modifier.bringIntoViewTarget(key: Any, manager: BringIntoViewManager): Modifier = bringIntoViewManager(key, manager)
