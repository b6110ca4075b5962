/*
 * Composable wrapper that draws VillageNoLabelContent under a Context whose configuration is
 * switched to the Thai locale, so anything below it that reads LocalContext resolves Thai
 * resources while the surrounding screen keeps its own language.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.common2.Language
import ui.BannerVisibilityScope
import app.ui.state.ErrorMap

/**
 * Shows the VillageNo label under a context whose locale is Thai.
 */
internal class ThaiLocaleVillageNoField (
    private val errors: ErrorMap,
) {
    @Composable
    operator fun invoke(
        scope: BannerVisibilityScope,
    ) {
        val configuration = LocalConfiguration.current
        val context = LocalContext.current
        // Built again only when the ambient configuration changes; other recompositions reuse the
        // same Context.
        val localeContext = remember(configuration) {
            // A copy is made first so that setLocale leaves the Configuration used by the rest of
            // the UI untouched.
            val configuration2 = Configuration(configuration)
            val locale = Language.Thai.toLocale()
            configuration2.setLocale(locale)
            context.createConfigurationContext(configuration2)
        }
        CompositionLocalProvider(
            LocalContext provides localeContext,
        ) {
            VillageNoLabelContent(errors)()
        }
    }
}
