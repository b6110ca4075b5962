/*
 * Returns a composable lambda, run in an AnimatedVisibilityScope, that shows the MCC code error
 * from the ErrorMap. The message is resolved under a context whose locale is set to Thai. That
 * context is derived from the current configuration and remembered, so it is recreated only when
 * the configuration changes.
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
internal fun TextFieldContent(errors: ErrorMap): @Composable AnimatedVisibilityScope.() -> Unit =
    {
        CompositionLocalProvider(
            LocalContext provides let {
                // Read before the provider applies, so these are the outer values the Thai context
                // is built from.
                val configuration = LocalConfiguration.current
                val context = LocalContext.current
                remember(configuration) {
                    // To ensure the MCC error text are always in Thai version.
                    val newConfig = Configuration(configuration)
                    newConfig.setLocale(Language.Thai.toLocale())
                    context.createConfigurationContext(newConfig)
                }
            },
        ) {
            val error = errors.errorStringOf(ShopInfoField.MccCode)
            Text(text = error.value)
        }
    }
