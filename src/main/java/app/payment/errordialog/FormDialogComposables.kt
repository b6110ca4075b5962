/*
 * Supplies fixed composable content for a payment form dialog: two text labels that follow the
 * current locale and two button contents. Each button content builds a Thai-locale copy of the
 * current configuration and provides a matching context, so its string resolves to Thai resources
 * whatever the device language is.
 */
package app.payment.errordialog

import android.content.res.Configuration
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.common2.Language
import app.mypayment.di.MyPaymentStrings

object FormDialogComposables {

    val labelOne: @Composable () -> Unit = {
        Text(stringResource(MyPaymentStrings.formLabelOne))
    }

    val labelTwo: @Composable () -> Unit = {
        Text(stringResource(MyPaymentStrings.formLabelTwo))
    }

    val buttonContent: @Composable RowScope.() -> Unit = {
        // Renders the label with a context whose configuration uses the Thai locale
        val currentConfiguration = LocalConfiguration.current
        val context = LocalContext.current
        val localizedContext = remember(currentConfiguration) {
            // Copying keeps setLocale from changing the configuration object shared through
            // LocalConfiguration.
            val localConfiguration = Configuration(currentConfiguration)
            localConfiguration.setLocale(Language.Thai.toLocale())
            // Remembered per configuration, so a new localized context is built only when the
            // configuration changes, such as on rotation.
            context.createConfigurationContext(localConfiguration)
        }
        CompositionLocalProvider(LocalContext provides localizedContext) {
            // stringResource resolves through LocalContext, so this reads formButton from the
            // Thai-configured context.
            Text(stringResource(MyPaymentStrings.formButton))
        }
    }

    val outlinedButtonContent: @Composable RowScope.() -> Unit = {
        // Renders the label with a context whose configuration uses the Thai locale
        val currentConfiguration = LocalConfiguration.current
        val context = LocalContext.current
        val localizedContext = remember(currentConfiguration) {
            val localConfiguration = Configuration(currentConfiguration)
            localConfiguration.setLocale(Language.Thai.toLocale())
            context.createConfigurationContext(localConfiguration)
        }
        CompositionLocalProvider(LocalContext provides localizedContext) {
            // Uses the same Thai lookup as buttonContent, for the outlined button's string.
            Text(stringResource(MyPaymentStrings.formOutlinedButton))
        }
    }
}
