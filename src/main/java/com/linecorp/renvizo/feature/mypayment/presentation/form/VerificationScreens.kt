package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.feature.mypayment.model.form.enumeration.AvailableDocumentExample
import kotlinx.serialization.Serializable

sealed class VerificationScreens(val route: String) {
    companion object {
        val channelIdArgument = listOf(
            navArgument("channelId") {
                type = NavType.StringType
                nullable = false
            }
        )

        val intendedSectionArgument = listOf(
            navArgument("intendedSectionToUpdate") {
                type = NavType.StringType
                // A null default is allowed only because the argument is also nullable. Callers
                // can leave the section out.
                defaultValue = null
                nullable = true
            }
        )

        /**
         * The channel id's argument, and the form's type with its section to update, as the form's routes declare them.
         * The activities open the form's graph by its pattern (the channel and the form's type are the form view
         * model's), so both default to empty: Navigation refuses a start destination whose required arguments are missing.
         */
        val channelArguments = listOf(navArgument("channelId") { type = NavType.StringType; defaultValue = "" })
        val formArguments = listOf(navArgument("formType") { type = NavType.StringType; defaultValue = "" }) + intendedSectionArgument
    }

    @Serializable
    data class ExampleDocument(
        val channelId: ChannelId,
        val example: AvailableDocumentExample
    ) {
        /** The form's editors pass a third, always empty, argument. */
        constructor(channelId: ChannelId, example: AvailableDocumentExample, @Suppress("UNUSED_PARAMETER") none: Nothing?) :
            this(channelId, example)
    }

    @Serializable
    data class PayoutInfoEditor(
        val trackingScreen: String
    )

    @Serializable
    class ShopCategoryPicker(
        val channelId: ChannelId,
        val trackingScreen: String
    )

    @Serializable
    data object FormSubmissionSuccess

    @Serializable
    data class ContentPreview(
        val channelId: ChannelId,
        val fileName: String,
        val url: String
    )

    @Serializable
    data class IndividualGeneralInfoEditor(
        val trackingScreen: String
    )

    @Serializable
    data class IndividualShopAddressEditor(
        val trackingScreen: String
    )

    @Serializable
    data class IndividualOwnerAddressEditor(
        val trackingScreen: String
    )

    @Serializable
    data class JuristicCorporateInfoEditor(
        val trackingScreen: String,
    )

    @Serializable
    data class JuristicContactPersonInfoEditor(
        val trackingScreen: String,
    )

    @Serializable
    data class JuristicCorporateAddressEditor(
        val trackingScreen: String,
    )

    @Serializable
    data class JuristicTaxInvoiceAddressEditor(
        val trackingScreen: String,
    )

    /**
     * This is the only subclass of the sealed class and uses a string route. The channel id is
     * placed into the route by its string form, before "/mypayment/verification/otp/phone-number".
     */
    data class OtpPhoneNumber(private val channelId: ChannelId) :
        VerificationScreens(route = "$channelId/mypayment/verification/otp/phone-number") {
        companion object
    }
}
