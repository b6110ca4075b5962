/*
 * Renders the Province label inside a Thai-locale copy of the current context, so resources
 * resolved from LocalContext within it follow Thai rather than the device language.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.common2.Language
import scope.BannerVisibilityScope
import app.ui.state.ErrorMap

@Composable
internal fun BannerVisibilityScope.ProvinceSelectorFieldContent(errors: ErrorMap) {
    // Show the label through a context whose locale is forced to Thai
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    // Keyed only on the configuration, so a new Thai context is built when the configuration
    // changes and reused otherwise; the original configuration object is copied, not modified.
    val thaiContext = remember(configuration) {
        val thaiConfiguration = Configuration(configuration)
        thaiConfiguration.setLocale(Language.Thai.locale)
        context.createConfigurationContext(thaiConfiguration)
    }
    // The Thai context applies only to the label composed here; outside it LocalContext keeps the
    // caller's value.
    CompositionLocalProvider(LocalContext provides thaiContext) { ProvinceLabelText(errors = errors) }
}
