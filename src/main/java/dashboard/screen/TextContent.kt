package dashboard.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Lambda class for rendering text content.
 */
internal class TextContent(
    private val text: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Text is fixed at construction; a new label needs a new instance.
        Text(text = text)
    }
}
