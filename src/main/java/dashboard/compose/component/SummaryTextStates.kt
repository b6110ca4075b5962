package dashboard.compose.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A summary figure's loading state: the kit's progress indicator. */
@Composable
fun CircularProgressIndicator() = app.ui.component.CircularProgressIndicator()

/** A summary figure that failed to load: a dash in its place. */
@Composable
fun ErrorContent() = Text("-")
