/*
 * Shows, inside a caller-supplied app-bar column, a summary of the shop address and any
 * shop-address errors, each fading in and out with AnimatedVisibility. It follows the same layout
 * as AddressSectionContent but reads shopAddressErrors. That is the list ActionButtonsRow clears,
 * so pressing either of its buttons hides this error block.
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

internal class AddressSummarySection(
    private val state: VerificationFormState,
    private val appBarScope: ColumnScope,
    private val errors: GeneralErrorState,
) {
    @Composable
    operator fun invoke(scope: NavigableFormSectionContentScope) {
        renderSummarySection(scope)
    }

    @Composable
    fun renderSummarySection(scope: NavigableFormSectionContentScope) {
        with(scope) {
            // Reads guardianSlots (the shop address), not addressSlots. Any slot change rebuilds
            // the summary.
            val summary = state.guardianSlots.getSummary()
            // The summary is hidden when it has no visible characters, so text made only of
            // whitespace counts as empty.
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
                visible = errors.shopAddressErrors.isNotEmpty(),
                content = {
                    LocalizeAsThaiLanguage {
                        // smallSpacing comes from the NavigableFormSectionContentScope opened by
                        // with(scope), which gives the summary and the error text the same top
                        // gap.
                        Text(
                            modifier =
                            Modifier
                                .padding(top = smallSpacing),
                            style = MaterialTheme.typography.errorMessageStyle,
                            text = errors.shopAddressErrors.collectAndGetErrorMessages().value,
                        )
                    }
                },
            )
        }
    }
}
