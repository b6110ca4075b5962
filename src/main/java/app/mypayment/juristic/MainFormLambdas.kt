package app.mypayment.juristic

import androidx.compose.material.icons.filled.Call
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.mypayment.di.FormStrings

/** The juristic form's slot contents: its tax invoice address choice's two options' labels, its phone field's label and icon. */
internal object MainFormLambdas {
    val sameAddressOptionLabel: @Composable () -> Unit = { Text(stringResource(FormStrings.firstOptionText)) }
    val separateAddressOptionLabel: @Composable () -> Unit = { Text(stringResource(FormStrings.secondOptionText)) }
    val phoneNumberLabel: @Composable () -> Unit = { Text(stringResource(com.linecorp.renvizo.R.string.otp_phone_number_label)) }
    val phoneNumberTrailing: @Composable () -> Unit = {
        androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Filled.Call, contentDescription = null)
    }
}
