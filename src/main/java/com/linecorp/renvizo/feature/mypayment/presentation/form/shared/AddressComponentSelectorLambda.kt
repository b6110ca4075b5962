/*
 * Shows, as plain text, the label that componentLabelOf gives for the one address component fixed
 * when this object is built.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.linecorp.renvizo.core.ui.component.form.AddressComponent
import selector.AppBarScope

internal class AddressComponentSelectorLambda(
    private val component: AddressComponent,
) {

    @Composable
    operator fun invoke(
        singleSelectorScope: AppBarScope,
    ) {
        Text(
            text = componentLabelOf(
                component = component,
            ),
        )
    }
}
