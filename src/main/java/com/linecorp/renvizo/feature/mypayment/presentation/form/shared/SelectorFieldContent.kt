/*
 * Composes the banner text. It copies the current configuration with the Thai locale, creates a
 * context from it and provides that context as LocalContext. The BankId error string is then read
 * inside that provider.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import android.content.res.Configuration
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import animation.BannerVisibilityScope
import app.common2.Language
import fields.PayoutInfoField
import app.ui.state.ErrorMap
import validation.errorStringOf

/**
 * Selector field content showing the bank id error text with Thai resources.
 */
internal class SelectorFieldContent(
    private val errors: ErrorMap,
) : @Composable (BannerVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: BannerVisibilityScope) {
        val configuration = LocalConfiguration.current
        val context = LocalContext.current
        // Remembered per configuration, so recompositions reuse the derived context until the
        // configuration itself changes.
        val customContext = remember(configuration) {
            val thaiConfiguration = Configuration(configuration)
            thaiConfiguration.setLocale(Language.Thai.locale)
            context.createConfigurationContext(thaiConfiguration)
        }
        CompositionLocalProvider(LocalContext provides customContext) {
            // Read inside the provider, so any lookup made here sees the Thai context as
            // LocalContext.
            val errorMsg by errors.errorStringOf(PayoutInfoField.BankId)
            Text(errorMsg)
        }
    }
}
