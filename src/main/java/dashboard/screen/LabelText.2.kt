/*
 * Wraps a string in a composable lambda that renders it as Text.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.material.Text

private fun labelText(text: String): @Composable () -> Unit =
    {
        Text(
            text = text,
        )
    }
