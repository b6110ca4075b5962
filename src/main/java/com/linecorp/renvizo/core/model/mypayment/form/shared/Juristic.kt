/*
 * Gives composable, localized labels for the owner and registration types of
 * MyPaymentVerificationCynoRex. Each property picks a string resource with an exhaustive when and
 * resolves it through stringResource, so reading one needs a composition, and adding an enum value
 * requires a matching branch here. Owner types get two labels: one for a section heading in an
 * editor and one for the plain name.
 */
package com.linecorp.renvizo.core.model.mypayment.form.shared

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex
import resources.R

/**
 * Section heading text for the owner type, kept apart from fullName below so a heading and a value
 * can word the same type differently.
 */
val MyPaymentVerificationCynoRex.OwnerType.editorSectionName: String
    @Composable
    get() {
        return stringResource(
            when (this) {
                MyPaymentVerificationCynoRex.OwnerType.Owner -> R.string.juristic_owner_type_owner_section
                MyPaymentVerificationCynoRex.OwnerType.Attorney -> R.string.juristic_owner_type_attorney_section
            }
        )
    }

val MyPaymentVerificationCynoRex.OwnerType.fullName: String
    @Composable
    get() {
        return stringResource(
            when (this) {
                MyPaymentVerificationCynoRex.OwnerType.Owner -> R.string.juristic_owner_type_owner
                MyPaymentVerificationCynoRex.OwnerType.Attorney -> R.string.juristic_owner_type_attorney
            }
        )
    }

val MyPaymentVerificationCynoRex.RegistrationType.fullName: String
    @Composable
    get() {
        return stringResource(
            when (this) {
                MyPaymentVerificationCynoRex.RegistrationType.PartnershipLimited ->
                    R.string.registration_type_partnership_limited
                MyPaymentVerificationCynoRex.RegistrationType.Incorporated ->
                    R.string.registration_type_incorporated
                MyPaymentVerificationCynoRex.RegistrationType.CompanyLimited ->
                    R.string.registration_type_company_limited
                MyPaymentVerificationCynoRex.RegistrationType.PublicCompanyLimited ->
                    R.string.registration_type_public_company_limited
                MyPaymentVerificationCynoRex.RegistrationType.GovernmentAgency ->
                    R.string.registration_type_government_agency
                MyPaymentVerificationCynoRex.RegistrationType.Others ->
                    R.string.registration_type_others
                // Unknown shares the generic unknown label, the same resource the shop type and
                // settlement option labels use.
                MyPaymentVerificationCynoRex.RegistrationType.Unknown ->
                    R.string.unknown
            }
        )
    }
