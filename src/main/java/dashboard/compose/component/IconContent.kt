/*
 * Singleton composable callback that, when invoked, shows the text of the StringResIds.message
 * string resource.
 */
package dashboard.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.set2.StringResIds
import androidx.compose.material3.Text

object IconContent : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Text(stringResource(StringResIds.message))
    }
}
