/*
 * Shows the current address error as error-styled Material text, padded on top by the section
 * scope's small spacing.
 */
package mypayment.form.individual

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import designsystem.errorMessage

import formerror.collectErrorAsState

import app.mypayment.form.GeneralErrorState

import ui.form.NavigableFormSectionContentScope

class LocalizedStateText(private val errorState: GeneralErrorState, private val scope: NavigableFormSectionContentScope) {
    @Composable
    fun invoke() {
        // collectErrorAsState exposes addressErrors as Compose state, so reading .value here makes
        // this text recompose whenever the address error changes.
        val addressError = collectErrorAsState(errorState.addressErrors).value
        Text(
            text = addressError,
            modifier = Modifier.padding(top = scope.smallSpacing()),
            style = MaterialTheme.typography.errorMessage
        )
    }
}
