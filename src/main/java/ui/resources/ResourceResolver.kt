package ui.resources

import androidx.compose.runtime.Composable

/** String resources for composables. */
object ResourceResolver {
    @Composable
    fun getString(id: Int): String = androidx.compose.ui.res.stringResource(id)
}
