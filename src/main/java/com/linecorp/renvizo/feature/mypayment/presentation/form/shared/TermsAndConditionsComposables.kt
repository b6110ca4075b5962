/*
 * Supplies composable content lambdas for a terms-and-conditions form, each showing a label from
 * Strings resources. The button lambda swaps LocalContext for a Thai-locale copy so stringResource
 * resolves Thai text, and the checkbox lambda writes layout results back into the holder it
 * receives.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import android.content.res.Configuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.ColumnScope
import app.ui.component.ButtonRowScope
import app.ui.component.IntStateHolder
import app.common2.Language
import resources.Strings

object TermsAndConditionsComposables {

    val textContent: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(Strings.contentText)
        )
    }

    val buttonContent: @Composable ButtonRowScope.() -> Unit = {
        // Renders the label with a context whose locale is forced to Thai.
        val baseConfiguration = LocalConfiguration.current
        val baseContext = LocalContext.current
        val thaiContext =
            remember(baseConfiguration) {
                // Copying the current configuration keeps every other setting and changes only the
                // locale; keyed on baseConfiguration, the context is rebuilt when the
                // configuration changes.
                val config = Configuration(baseConfiguration)
                config.setLocale(Language.Thai.toLocale())
                baseContext.createConfigurationContext(config)
            }
        CompositionLocalProvider(LocalContext provides thaiContext) {
            Text(text = stringResource(Strings.buttonLabel))
        }
    }

    val checkboxContent: @Composable IntStateHolder.() -> Unit = {
        Text(
            text = stringResource(Strings.checkboxLabel),
            onTextLayout = { result -> count = result.o() }
        )
    }
}
