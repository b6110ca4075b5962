/*
 * Fills the app bar's title slot with the string given at construction.
 */
package dashboard.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.component.AppBarScope

internal class AppBarTitleContent(
    private val title: String,
) {
    @Composable
    operator fun invoke(
        title: AppBarScope,
    ) {
        // The explicit this picks the string property, because the parameter named title is the
        // scope.
        Text(this.title)
    }
}
