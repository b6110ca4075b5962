package app.mypayment.juristic

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.mypayment.di.FormStrings

/** The juristic form's slot contents that its tax invoice address choice takes: the two options' labels. */
internal object MainFormLambdas {
    val sameAddressOptionLabel: @Composable () -> Unit = { Text(stringResource(FormStrings.firstOptionText)) }
    val separateAddressOptionLabel: @Composable () -> Unit = { Text(stringResource(FormStrings.secondOptionText)) }
}
