package indicator

import androidx.compose.runtime.Composable

/** The kit's loading indicator in the call form that the thread search uses: shown while [isLoading]. */
@Composable
fun LoadingIndicator(isLoading: Boolean) = app.ui.component.LoadingIndicator(visible = isLoading)
