/*
 * Renders the contact navigation button inside a row using Thai resources. It copies the current
 * configuration, switches the copy's locale to Thai and builds a context from it. That context is
 * provided as LocalContext to the nested content, so the button's content description is resolved
 * from Thai strings. The constructor's context is passed through unchanged and is used when the
 * button opens customer contact.
 */
package com.linecorp.oaplus.feature.mypayment.presentation.form.shared

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import analytics.AnalyticsTracker
import app.common2.Language
import address.tracking.AddressEditorEventMap

internal class ThaiLocaleContent(
    private val tracker: AnalyticsTracker?,
    private val name: String,
    private val addressEditor: AddressEditorEventMap,
    private val context: Context,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val configuration = LocalConfiguration.current
        val localContext = LocalContext.current
        // Context whose configuration uses the Thai locale, rebuilt when the configuration changes
        val thaiContext = remember(configuration) {
            // The Configuration copy constructor is used, so setLocale changes only the copy and
            // leaves the current configuration untouched.
            val thaiConfiguration = Configuration(configuration).apply {
                setLocale(Language.Thai.toLocale())
            }
            // The new context comes from the composition's current context, not from the
            // constructor's context.
            localContext.createConfigurationContext(thaiConfiguration)
        }
        // Only LocalContext is overridden here. Inside this block, LocalConfiguration still
        // reports the original locale.
        CompositionLocalProvider(LocalContext provides thaiContext) {
            // This receives the constructor's context rather than thaiContext, so the contact
            // action opens customer contact with the original one.
            ThaiLocalizedContent(
                tracker = tracker,
                name = name,
                addressEditor = addressEditor,
                context = context
            )()
        }
    }
}
