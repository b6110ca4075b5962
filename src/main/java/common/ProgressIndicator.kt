package common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The kit's loading indicator (app.ui.component's), under the package the dashboard's tables import it from. */
@Composable
fun CircularProgressIndicator(modifier: Modifier? = null, useMaxSize: Boolean = false) =
    app.ui.component.CircularProgressIndicator(modifier, useMaxSize)
