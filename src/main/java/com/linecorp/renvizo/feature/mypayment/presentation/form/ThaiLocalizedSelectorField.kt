/*
 * Shows the MCC code error from the shared ErrorMap, resolved under a Thai-locale context that is
 * built from the current configuration and remembered per configuration. Unlike TextFieldContent,
 * it is an extension composable called directly rather than returned as a lambda.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.common2.Language
import app.ui.state.ErrorMap
import app.ui.state.errorStringOf
import form.ShopInfoField

@Composable
internal fun AnimatedVisibilityScope.ThaiLocalizedSelectorField(
    errors: ErrorMap,
) {
    CompositionLocalProvider(
        LocalContext provides let {
            // Both are read before the override, so the copy is based on the outer configuration
            // and context.
            val configuration = LocalConfiguration.current
            val context = LocalContext.current
            remember(configuration) {
                // The MCC error text is always shown in Thai.
                val newConfig = Configuration(configuration)
                newConfig.setLocale(Language.Thai.toLocale())
                context.createConfigurationContext(newConfig)
            }
        },
    ) {
        // Only this content sees the Thai context.
        val error = errors.errorStringOf(ShopInfoField.MccCode)
        Text(text = error.value)
    }
}
