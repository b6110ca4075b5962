/*
 * Holds two composable lambdas, each rendering a single Text from a string resource, for use
 * wherever a composable label slot is expected.
 */
package app.melvania.thermal

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import app.melvania.R

object PrintPreviewComposables {
    val hideSenderPhoneNumberLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.hideSenderPhoneNumber))
    }

    val hideReceiverPhoneNumberLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.hideReceiverPhoneNumberSubtitle))
    }
}
