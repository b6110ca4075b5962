/*
 * Displays the given label as plain text, with no styling of its own.
 */
package dashboard.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private class LoadingLabel(private val label: String) {
    @Composable
    operator fun invoke() {
        Text(text = label)
    }
}
