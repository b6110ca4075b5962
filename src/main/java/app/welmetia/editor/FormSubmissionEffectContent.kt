/*
 * Holds a single composable lambda, created once with the object, that callers can pass to any
 * no-argument composable slot.
 */
package app.welmetia.editor

import androidx.compose.runtime.Composable
import app.ui.component.CircularProgressIndicator

/**
 * Content that shows the progress indicator.
 */
internal object FormSubmissionEffectContent {
    val content: @Composable () -> Unit = {
        CircularProgressIndicator(
            enableRenviZoStar = true,
        )
    }
}
