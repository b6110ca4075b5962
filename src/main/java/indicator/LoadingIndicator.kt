package indicator

import androidx.compose.runtime.Composable

/** The kit's loading indicator in the call form that the thread search uses: composed (and so animating) only while [isLoading]. */
@Composable
fun LoadingIndicator(isLoading: Boolean) {
    if (isLoading) app.ui.component.LoadingIndicator(visible = true)
}
