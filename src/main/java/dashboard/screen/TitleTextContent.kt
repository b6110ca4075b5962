package dashboard.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Text content composable for the title.
 *
 * Displays the title with the default text settings.
 *
 * @param title The text content to display
 */
internal class TitleTextContent(
    private val title: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // No style or limits are passed, so the text uses the default settings of Text and the
        // inherited text style.
        Text(
            text = title,
        )
    }
}
