/*
 * Holds a single shared composable lambda that renders the localized chat label as plain Text.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.R
import androidx.compose.material3.Text

internal object ChatOrStorefrontConversionRateSingletons {
    val chatScreenContent: (@Composable () -> Unit) = {
        Text(stringResource(R.string.commerce_platform_chat))
    }
}
