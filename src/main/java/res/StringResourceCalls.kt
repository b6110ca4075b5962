package res

import androidx.compose.runtime.Composable

/** Compose's stringResource, under the package the dashboard's summary types import it from. */
@Composable
fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)
