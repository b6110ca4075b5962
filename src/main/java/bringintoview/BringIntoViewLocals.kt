package bringintoview

/** The manager's composition local under the name that the onboarding wizard's steps provide it by. */
val LocalBringIntoViewManager get() = BringIntoViewManagerLocal

/** The bring-into-view target of [key] (the product preview's fields). */
fun androidx.compose.ui.Modifier.bringIntoViewItem(key: Any) = bringIntoViewTarget(key)

/** A manager remembered for the screen (the product preview's). */
@androidx.compose.runtime.Composable
fun bringIntoViewManager(): BringIntoViewManager = rememberBringIntoViewManager()
