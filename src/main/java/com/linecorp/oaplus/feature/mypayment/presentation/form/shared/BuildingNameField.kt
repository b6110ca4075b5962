/*
 * Shows the building-name error message from the shared error map. The text is wrapped in a
 * Thai-language localization block and a fresh text element is built on each composition.
 */
package com.linecorp.oaplus.feature.mypayment.presentation.form.shared

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.linecorp.oaplus.core.ui.LocalizeAsThaiLanguage
import app.ui.state.ErrorMap

internal class BuildingNameField(
    private val errors: ErrorMap,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        LocalizeAsThaiLanguage {
            // The error map is passed through, so the shown text follows whatever is stored for
            // BuildingName.
            BuildingNameText(errors)()
        }
    }
}
