/*
 * Renders two full-width buttons, stacked 8 dp apart, that set the shared
 * VerificationFormState.isSaving flag and clear the shop-address errors in GeneralErrorState. The
 * flag both enables the buttons and is set by them, so exactly one is enabled at a time: "Recheck
 * payment" while isSaving is false, and "Continue" while it is true.
 */
package mypayment.form.individual

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mypayment.form.GeneralErrorState
import app.mypayment.verification2.VerificationFormState
import app.ui.component.actionButton

internal class ActionButtonsRow(
    private val state: VerificationFormState,
    private val errors: GeneralErrorState,
) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // This is read once per composition and passed to both buttons, so the interface lock
            // applies to them equally.
            val disabled = state.updateResult.data.shouldDisableInterface
            actionButton(
                content = { Text(text = "Recheck payment") },
                enabled = !state.isSaving,
                onClick =
                {
                    state.isSaving = false
                    errors.shopAddressErrors.clear()
                },
                modifier = Modifier.fillMaxWidth(),
                disabled = disabled,
            )

            actionButton(
                content = { Text(text = "Continue") },
                enabled = state.isSaving,
                onClick =
                {
                    state.isSaving = true
                    errors.shopAddressErrors.clear()
                },
                modifier = Modifier.fillMaxWidth(),
                disabled = disabled,
            )
        }
    }
}
