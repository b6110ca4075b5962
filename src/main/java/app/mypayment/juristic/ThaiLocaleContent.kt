/*
 * Shows a corporate field's error messages in Thai, whatever the device locale is.
 */
package app.mypayment.juristic

import android.content.res.Configuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.common2.Language
import app.mypayment.form.CorporateErrorState
import app.ui.error.errorMessages
import form.CorporateField

@Composable
private fun ThaiLocaleContent(errorState: CorporateErrorState, corporateField: CorporateField) {
    val configuration = LocalConfiguration.current
    val context = LocalContext.current

    // The context is rebuilt only when the configuration changes. Copying the configuration means
    // the shared current configuration is left unchanged.
    val localizedContext = remember(configuration) {
        // Update the configuration with the desired language
        val newConfiguration = Configuration(configuration).apply {
            // Only the locale is replaced, and all other settings come from the current
            // configuration.
            setLocale(Language.Thai.toLocale())
        }

        // Create a new context with the updated configuration
        context.createConfigurationContext(newConfiguration)
    }

    // Provide the localized context to all child Composables
    CompositionLocalProvider(LocalContext provides localizedContext) {
        // The error messages are looked up inside the provider, so any lookup there that reads
        // LocalContext gets the Thai context.
        Text(errorState.corporateInfoErrors[corporateField].errorMessages())
    }
}
