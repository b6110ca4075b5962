/*
 * Draws a navigation icon button labelled with the contact string resource. Clicking it runs a
 * ContactCopyAction built from the held tracker, name, editor map and context, which logs the
 * event and then opens customer contact.
 */
package com.linecorp.oaplus.feature.mypayment.presentation.form.shared

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import analytics.AnalyticsTracker
import app.ui.component.AndroidNavIconButton
import resources.StringResources
import address.tracking.AddressEditorEventMap

class ThaiLocalizedContent(
    private val tracker: AnalyticsTracker?,
    private val name: String,
    private val addressEditor: AddressEditorEventMap,
    private val context: Context,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A new ContactCopyAction is created on every composition because it is not remembered.
        // The trailing lambda passed to the button is empty.
        AndroidNavIconButton(
            contentDescription = stringResource(StringResources.contactLabel),
            onClick = ContactCopyAction(
                tracker = tracker,
                name = name,
                addressEditor = addressEditor,
                context = context
            )
        ) {}
    }
}
