/*
 * Renders the address section of the individual verification form inside an animated visibility
 * scope. A column's bottom padding and border width collapse to zero when not visible. The column
 * wraps a navigable section that opens the address editor on click and shows an address summary as
 * its content.
 */
package mypayment.form.individual

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import androidx.navigation.NavController

import app.ui.borderInset
import app.ui.insetBy

import app.mypayment.form.GeneralErrorState
import app.mypayment.verification2.VerificationFormState

import ui.form.NavigableFormSectionContentScope
import ui.form.navigableFormSection
import ui.form.sectionPadding

@Composable
internal fun AnimatedVisibilityScope.AnimatedFormContent(
    visible: Boolean,
    state: VerificationFormState,
    navController: NavController,
    addressType: String,
    errorState: GeneralErrorState,
) {
    // Padding is sectionPadding while visible and 0.dp otherwise, so a hidden section adds no
    // space below it.
    val modifier2 = Modifier.padding(
        bottom = if (visible) sectionPadding else 0.dp
    )
    Column(modifier = modifier2) {
        // The bottom border is only drawn while the section is visible.
        val modifier0 = Modifier
            .insetBy(start = sectionPadding, end = sectionPadding)
            .borderInset(if (visible) 1.dp else 0.dp, sectionPadding, sectionPadding)
        // Whether the address is editable becomes the section's value; subtitle and error message
        // are left null.
        val value = state.updateResult.individual.address.isEditable
        navigableFormSection(
            composable = MainComposables.addressSectionTitle,
            onClick = NavigateToAddressEditorAction(navController, addressType),
            modifier = modifier0,
            value = value,
            subtitle = null,
            errorMessage = null,
            content = {
                AddressSummarySection(state, this@Column, errorState).invoke(NavigableFormSectionContentScope)
            },
        )
    }
}
