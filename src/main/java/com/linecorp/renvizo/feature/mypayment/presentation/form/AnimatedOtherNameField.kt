/*
 * Renders the text input for the shop's other-name field inside an animated visibility scope. It
 * reads and writes the value directly on the form data held by VerificationFormState2. Editing
 * removes this field's entry from the shared ErrorMap, which also drives the field's error
 * highlight. The supporting error message is resolved under a context whose locale is set to Thai
 * and cached per configuration.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.common2.Language
import app.mypayment.verification2.VerificationFormState2
import ui.form.FormTextField
import app.ui.state.ErrorMap
import app.ui.state.errorStringOf
import bringintoview.bringIntoView
import form.ShopInfoField

@Composable
internal fun AnimatedVisibilityScope.AnimatedOtherNameField(
    state: VerificationFormState2,
    errors: ErrorMap,
) {
    val field = ShopInfoField.MccOtherName
    FormTextField(
        value = state.getFormData().mccOtherName,
        onValueChange = remember(state, errors) { { value: TextFieldValue ->
            if (value.text != state.getFormData().mccOtherName.text) {
                errors.remove(ShopInfoField.MccOtherName)
            }
            state.getFormData().mccOtherName = value
        } },
        modifier = Modifier.padding(top = 12.dp).bringIntoView(field),
        readonly = state.getStatus().getFormStatus().getEditState().isReadonly(),
        placeholder = { Text(text = stringResource(R.string.v2_mypayment_verification_mcc_other_title_placeholder)) },
        isError = errors.containsKey(field),
        supportingText = {
            CompositionLocalProvider(
                LocalContext provides let {
                    // Inside let, these reads still see the outer configuration and context,
                    // because the provider override applies only to the content below.
                    val configuration = LocalConfiguration.current
                    val context = LocalContext.current
                    // Keyed on configuration, so the Thai context is rebuilt only when that
                    // configuration changes, not on every recomposition.
                    remember(configuration) {
                        // The error text is always shown in Thai.
                        val newConfig = Configuration(configuration)
                        newConfig.setLocale(Language.Thai.toLocale())
                        context.createConfigurationContext(newConfig)
                    }
                },
            ) {
                // Only content inside this provider sees the Thai context.
                val error = errors.errorStringOf(ShopInfoField.MccOtherName)
                Text(text = error.value)
            }
        },
    )
}
