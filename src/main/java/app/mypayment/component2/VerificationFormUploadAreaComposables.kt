package app.mypayment.component2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.component.ButtonRowScope
import app.mypayment.di.Strings

/**
 * Object containing reusable composable components for the verification form upload area.
 *
 * The two button labels are rendered with a context localized to Thai.
 * All strings use resource IDs defined in [Strings].
 */
internal object VerificationFormUploadAreaComposables {
    /**
     * Text for the upload area.
     * Displays the text resource (uploadAreaLabel).
     */
    val composableLambda1: @Composable (() -> Unit) = {
        Text(stringResource(id = Strings.uploadAreaLabel))
    }

    /**
     * Text for the upload area.
     * Displays the text resource (uploadAreaCaption).
     */
    val composableLambda2: @Composable (() -> Unit) = {
        Text(stringResource(id = Strings.uploadAreaCaption))
    }

    /**
     * Button label in Thai.
     * Displays the text resource (buttonLabel) with a Thai-localized context.
     */
    val composableLambda3: @Composable (ButtonRowScope.() -> Unit) = {
        val configuration = androidx.compose.ui.platform.LocalConfiguration.current
        val context = androidx.compose.ui.platform.LocalContext.current
        val thaiContext =
            androidx.compose.runtime.remember(configuration) {
                // Copying the current configuration leaves the ambient one unchanged; remember
                // keyed on it rebuilds the Thai context only when the device configuration
                // changes, not on every recomposition.
                val thaiConfig =
                    android.content.res
                        .Configuration(configuration)
                // Only the locale is overridden, so density, night mode and other settings still
                // match the device.
                thaiConfig.setLocale(app.common2.Language.Thai.toLocale())
                // Resources from this context resolve strings in Thai whatever language the device
                // uses.
                context.createConfigurationContext(thaiConfig)
            }
        androidx.compose.runtime.CompositionLocalProvider(
            androidx.compose.ui.platform.LocalContext provides thaiContext,
        ) {
            // Only content inside this provider sees the Thai context; labels outside it keep the
            // device locale.
            Text(stringResource(id = Strings.buttonLabel))
        }
    }

    /**
     * Outlined button label in Thai.
     * Displays the text resource (outlinedButtonLabel) with a Thai-localized context.
     */
    val composableLambda4: @Composable (ButtonRowScope.() -> Unit) = {
        val configuration = androidx.compose.ui.platform.LocalConfiguration.current
        val context = androidx.compose.ui.platform.LocalContext.current
        val thaiContext =
            androidx.compose.runtime.remember(configuration) {
                // Same setup as the button label: a copied configuration, rebuilt only when the
                // device configuration changes.
                val thaiConfig =
                    android.content.res
                        .Configuration(configuration)
                thaiConfig.setLocale(app.common2.Language.Thai.toLocale())
                context.createConfigurationContext(thaiConfig)
            }
        androidx.compose.runtime.CompositionLocalProvider(
            androidx.compose.ui.platform.LocalContext provides thaiContext,
        ) {
            Text(stringResource(id = Strings.outlinedButtonLabel))
        }
    }
}
