/*
 * Supplies the shared label content for the login screen's button, drawn from a string resource.
 */
package auth

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import resources.StringIds
import app.ui.component.ButtonRowScope

internal object LoginComposables {
    // Label content of the login screen's button
    val buttonContent: @Composable ButtonRowScope.() -> Unit = {
        Text(stringResource(StringIds.LOGIN_BUTTON_TEXT))
    }
}
