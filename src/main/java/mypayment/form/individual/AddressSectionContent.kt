/*
 * Draws, into an app-bar column supplied by the caller, a summary of the form's address slots and
 * any general address errors, each in its own AnimatedVisibility. The invoke operator only
 * forwards the section scope to renderAddressSection, which takes smallSpacing from that scope for
 * the top padding. Both blocks read shared state, so they animate in and out as the slots fill or
 * the error list empties.
 */
package mypayment.form.individual

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.mypayment.form.GeneralErrorState
import app.mypayment.verification2.VerificationFormState
import app.ui.errorMessageStyle
import app.ui.state.collectAndGetErrorMessages
import com.linecorp.oaplus.core.ui.LocalizeAsThaiLanguage
import com.linecorp.renvizo.feature.mypayment.model.getSummary
import ui.form.NavigableFormSectionContentScope

internal class AddressSectionContent(
    private val state: VerificationFormState,
    private val appBarScope: ColumnScope,
    private val generalErrors: GeneralErrorState,
) {
    @Composable
    operator fun invoke(scope: NavigableFormSectionContentScope) {
        renderAddressSection(scope)
    }

    @Composable
    fun renderAddressSection(scope: NavigableFormSectionContentScope) {
        with(scope) {
            // This is recomputed on each recomposition, and a blank summary, for example when no
            // slot holds text, hides the first block.
            val summary = state.addressSlots.getSummary()
            appBarScope.AnimatedVisibility(
                visible = !summary.text.isBlank(),
                content = {
                    Text(
                        modifier =
                        Modifier
                            .padding(top = smallSpacing),
                        text = summary,
                    )
                },
            )

            appBarScope.AnimatedVisibility(
                visible = generalErrors.addressErrors.isNotEmpty(),
                content = {
                    LocalizeAsThaiLanguage {
                        // Only addressErrors are shown here, while shop-address errors are shown
                        // by AddressSummarySection.
                        Text(
                            modifier =
                            Modifier
                                .padding(top = smallSpacing),
                            style = MaterialTheme.typography.errorMessageStyle,
                            text = generalErrors.addressErrors.collectAndGetErrorMessages().value,
                        )
                    }
                },
            )
        }
    }
}
