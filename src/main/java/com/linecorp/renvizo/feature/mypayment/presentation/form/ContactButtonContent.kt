/*
 * Renders a labelled icon button in an app-bar row. Clicking it runs a ContactCallAction built
 * from the same tracker, screen name and context, so the analytics event and the contact page open
 * together.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.component.AndroidNavIconButton
import resources.StringIds
import ui.ActionIcon

// Action slot of the MyShopAppBar holding the contact button.
internal class ContactButtonContent(
    private val tracker: AnalyticsTracker?,
    private val screenName: String,
    private val context: Context,
) {
    @Composable
    fun RowScope.renderContactButton() {
        // Each time this body runs, it builds a fresh ContactCallAction and reads the label again
        // from string resources.
        AndroidNavIconButton(
            text = stringResource(StringIds.contactButton),
            onClick = ContactCallAction(tracker, screenName, context),
            icon = ActionIcon.Default,
        )
    }
}
