/*
 * Offers two radio options backed by the single isSeparateAddress flag on verificationState, so
 * exactly one is selected at a time. Each click sets the flag and clears errorState. Both options
 * are enabled only while cynoRex.isSubmittable() is true.
 */
package app.mypayment.juristic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mypayment.form.CorporateErrorState
import app.mypayment.verification2.JuristicVerificationState
import app.ui.component.RadioButton
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentFormRestriction

@Composable
internal fun JuristicButtonRow(
    cynoRex: MyPaymentFormRestriction.CynoRex,
    verificationState: JuristicVerificationState,
    errorState: CorporateErrorState
) {
    // The options are stacked with 8 dp between them, and each fills the width.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        RadioButton(
            label = MainFormLambdas.sameAddressOptionLabel,
            selected = !verificationState.isSeparateAddress(),
            onClick = {
                verificationState.setSeparateAddress(false)
                errorState.clear()
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = cynoRex.isSubmittable(),
        )
        // errorState is cleared on every click, even when this option was already selected, so
        // picking either option always drops the current errors.
        RadioButton(
            label = MainFormLambdas.separateAddressOptionLabel,
            selected = verificationState.isSeparateAddress(),
            onClick = {
                verificationState.setSeparateAddress(true)
                errorState.clear()
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = cynoRex.isSubmittable(),
        )
    }
}
