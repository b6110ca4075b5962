package dashboard.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Plain title text with no app bar scope, unlike AppBarTitleContent.
 */
internal class TitleTextContent(
    private val title: String,
) {
    @Composable
    operator fun invoke() {
        Text(title)
    }
}
