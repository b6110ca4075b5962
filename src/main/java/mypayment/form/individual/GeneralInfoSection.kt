/*
 * Renders the general-information part of the verification form into the app bar column. A summary
 * is built from the current name, birth date, address, phone, country and ID number, and the
 * national ID document error is shown beneath it. Each of the two appears through
 * AnimatedVisibility, so it slides in or out when the summary becomes non-blank or the error
 * appears. The error block is composed inside LocalizeAsThaiLanguage and keeps its last message
 * while it hides.
 */
package mypayment.form.individual

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.linecorp.oaplus.core.ui.LocalizeAsThaiLanguage
import com.linecorp.oaplus.feature.mypayment.model.generateIndividualGeneralInfoSummary

import designsystem.errorMessage

import formerror.collectFieldErrorAsState

import form.GeneralInfoField

import app.mypayment.verification2.VerificationFormState

import app.mypayment.form.GeneralErrorState

import ui.form.NavigableFormSectionContentScope

class GeneralInfoSection(
    private val state: VerificationFormState,
    private val appBarScope: ColumnScope,
    private val errorState: GeneralErrorState
) {
    @Composable
    fun NavigableFormSectionContentScope.renderSection() {
        val generalInfo = state.currentGeneralInfo
        val text = generateIndividualGeneralInfoSummary(
            generalInfo.name.value,
            generalInfo.birthDate.value,
            generalInfo.address.value,
            generalInfo.phone.value,
            generalInfo.country,
            generalInfo.idNumber.value
        )
        // A blank summary, for example when every field is empty, hides the title.
        // AnimatedTitleText then trims the text and strips its styling.
        appBarScope.AnimatedVisibility(visible = text.text.isNotBlank()) {
            AnimatedTitleText(text, this@renderSection).invoke(this)
        }
        LocalizeAsThaiLanguage {
            // The error for this one field is collected as state, so the visibility below
            // recomposes whenever that error changes.
            val nationalIdError = errorState.errorManager.collectFieldErrorAsState(GeneralInfoField.NationalIdDocument)
            // A null error hides the block, and so does a blank one such as "   ".
            appBarScope.AnimatedVisibility(visible = !nationalIdError.value.isNullOrBlank()) {
                // The last message stays shown while hiding; a new one replaces it
                var message by remember(this) { mutableStateOf("") }
                nationalIdError.value?.takeIf { it.isNotBlank() }?.let { message = it }
                Text(
                    text = message,
                    modifier = Modifier.padding(top = smallSpacing()),
                    style = MaterialTheme.typography.errorMessage
                )
            }
        }
    }
}
