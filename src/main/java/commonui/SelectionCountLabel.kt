package commonui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The number of items picked, then [content]. */
@Composable
fun SelectionCountLabel(count: Int, content: @Composable () -> Unit) {
    Text(count.toString())
    content()
}
