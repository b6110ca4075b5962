/*
 * Supplies an app bar action: a contact center button whose label is looked up under a Thai
 * locale. When clicked, it logs the click if a tracker is present and then opens the contact
 * center. The composable builds a context with the Thai locale and provides it as LocalContext
 * only to the button's subtree.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import analytics.AnalyticsTracker
import analytics.trackClick
import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.common2.Language
import common.openContactCenter
import app.ui.component.AndroidNavIconButton
import layout.AppBarActionsScope
import resources.PayoutStrings

/**
 * App bar action content.
 */
internal class AppBarActionContent(
    private val tracker: AnalyticsTracker?,
    private val contactLabel: String,
    private val context: Context,
) : (@Composable AppBarActionsScope.() -> Unit) {
    @Composable
    override fun invoke(scope: AppBarActionsScope) {
        // The button label is resolved with Thai resources.
        val configuration = LocalConfiguration.current
        val currentContext = LocalContext.current
        // Keyed on configuration, so the Thai context is rebuilt after a configuration change but
        // not on every recomposition. Copying the configuration leaves the ambient one unmodified.
        val localContext = remember(configuration) {
            val thaiConfiguration = Configuration(configuration)
            thaiConfiguration.setLocale(Language.Thai.locale)
            currentContext.createConfigurationContext(thaiConfiguration)
        }
        CompositionLocalProvider(LocalContext provides localContext) {
            // stringResource reads the Thai context provided above. The click handler uses the
            // constructor's context, not the overridden one. With a null tracker nothing is
            // logged, but the contact center still opens.
            AndroidNavIconButton(
                stringResource(PayoutStrings.contactCenter),
                onClick = {
                    if (tracker != null) {
                        trackClick(tracker, contactLabel, "contact_cc")
                    }
                    openContactCenter(context)
                },
                icon = AppBarActionDefaults.icon(),
            )
        }
    }

}
