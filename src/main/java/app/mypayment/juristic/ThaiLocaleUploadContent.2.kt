/*
 * Content for an animated visibility block that always shows one corporate field's error messages
 * in Thai. It copies the current configuration with the Thai locale, builds a Context from that
 * copy, and provides it as LocalContext. Resource lookups made while formatting the messages
 * therefore resolve Thai strings.
 */
package app.mypayment.juristic

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.common2.Language
import app.mypayment.form.CorporateErrorState
import error.errorMessages
import form.CorporateField

internal class ThaiLocaleUploadContent(private val corporateErrorState: CorporateErrorState, private val field: CorporateField) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override operator fun invoke(scope: AnimatedVisibilityScope) {
        val configuration = LocalConfiguration.current
        val context = LocalContext.current

        // Keyed on configuration, so the Thai Context is rebuilt only when the ambient
        // configuration changes and not on every recomposition.
        val thaiConfiguration = remember(configuration) {
            val thaiLocale = Language.Thai.toLocale()
            val mutatedConfig = Configuration(configuration).apply {
                setLocale(thaiLocale)
            }
            context.createConfigurationContext(mutatedConfig)
        }

        CompositionLocalProvider(LocalContext provides thaiConfiguration) {
            Text(text = corporateErrorState.corporateInfoErrors[field].errorMessages())
        }
    }
}
