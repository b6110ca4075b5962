/*
 * Shows one contact-person field's error messages inside a composition whose LocalContext is
 * replaced by a context configured with the Thai locale. Only content inside the provider block
 * sees that context.
 */
package app.mypayment.juristic

import android.content.res.Configuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.common.BannerVisibilityScope
import app.common2.Language
import app.mypayment.form.CorporateErrorState
import form.ContactPersonField
import error.errorMessages

/** Shows the field's error messages under a Thai [Configuration]. */
private class ThaiLocaleContactErrorContent(
    private val slot: CorporateErrorState,
    private val field: ContactPersonField,
) {
    @Composable
    operator fun invoke(scope: BannerVisibilityScope) {
        val baseConfig = LocalConfiguration.current
        val baseContext = LocalContext.current
        // Keyed on baseConfig, so a configuration change rebuilds the Thai context. Copying
        // through Configuration(baseConfig) before setLocale leaves the current configuration
        // object unchanged.
        val thaiContext = remember(baseConfig) {
            val config = Configuration(baseConfig)
            config.setLocale(Language.Thai.toLocale())
            baseContext.createConfigurationContext(config)
        }
        // Only the Text inside this block gets thaiContext as LocalContext; composables outside it
        // keep the original context.
        CompositionLocalProvider(LocalContext provides thaiContext) {
            Text(text = slot.contactPersonInfoErrors[field].errorMessages())
        }
    }
}
