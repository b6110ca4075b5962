package ui.resources

/** The app's string resolver for composables, under this package's name. */
typealias ResourceResolver = resources.ResourceResolver

@androidx.compose.runtime.Composable
fun resolveString(id: Int): String = resources.ResourceResolver.stringResource(id)
