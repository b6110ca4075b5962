/*
 * Models the verification form for an individual merchant. It holds owner details, home and shop
 * addresses, and shop, payout and phone data, plus MCC documents, additional documents and
 * additional websites, whose lists default to empty. GeneralInfo.validate checks the owner fields
 * through FormValidators and reports errors per field. The companion builds one blank form lazily
 * and hands out that same object under three names.
 */
package com.linecorp.renvizo.core.model.mypayment.form

import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.core.model.mypayment.form.shared.Document
import com.linecorp.renvizo.core.model.mypayment.form.shared.PayoutInfo
import form.Address
import form.GeneralInfoField
import form.MccDocument
import form.ShopInfo
import form.Website
import form.isComplete
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.mypayment.FormValidators
import org.threeten.bp.LocalDate

data class MyPaymentVerificationIndividualForm(
    val generalInfo: GeneralInfo,
    val address: Address,
    override val shopInfo: ShopInfo,
    val useCustomShopAddress: Boolean,
    val shopAddress: Address,
    override val payoutInfo: PayoutInfo,
    override val phoneNumber: String,
    override val mccDocuments: ImmutableList<MccDocument> = persistentListOf(),
    override val additionalDocuments: ImmutableList<Document> = persistentListOf(),
    override val additionalWebsites: ImmutableList<Website> = persistentListOf(),
) : FormHaveForexAndMcc {
    /**
     * Each constant is serialized under the snake_case name given by SerialName, so renaming a
     * constant leaves its serialized value unchanged.
     */
    @Serializable
    enum class UpdateMode {
        @SerialName("merchant")
        Merchant,

        @SerialName("payout")
        Payout,

        @SerialName("shop")
        Shop,

        @SerialName("shop_and_document")
        ShopAndDocument,
    }

    data class GeneralInfo(
        val firstName: String,
        val lastName: String,
        val nationalId: String,
        val laserCode: String?,
        val birthdate: LocalDate?,
        val email: String,
        val nationalIdDocument: Document,
    ) {
        /**
         * Returns a map with one entry per checked field, and each entry lists that field's error
         * codes. The national ID document is checked only when skipDocumentCheck is false, so with
         * the default argument the map has no NationalIdDocument key.
         */
        fun validate(skipDocumentCheck: Boolean = true): Map<GeneralInfoField, List<ErrorCode>> =
            buildMap {
                this[GeneralInfoField.FirstName] = FormValidators.validateThaiName(firstName)
                this[GeneralInfoField.LastName] = FormValidators.validateThaiName(lastName)
                this[GeneralInfoField.NationalId] = FormValidators.validateThaiNationalId(nationalId)
                this[GeneralInfoField.LaserCode] = FormValidators.validateThaiLaserCode(laserCode)
                this[GeneralInfoField.Birthdate] = FormValidators.validateOwnerBirthDate(birthdate)
                this[GeneralInfoField.Email] = FormValidators.validateEmail(email)
                if (!skipDocumentCheck) {
                    // Maps to a list holding ErrorCode.Required only when the document is
                    // incomplete; a complete document gets an empty list rather than a missing
                    // key.
                    this[GeneralInfoField.NationalIdDocument] =
                        buildList {
                            if (!nationalIdDocument.isComplete()) {
                                add(ErrorCode.Required)
                            }
                        }
                }
            }
    }

    companion object {
        /**
         * Created on first access and then reused, so every read of instance, default and
         * defaultForm returns the same object; because its properties are vals, a changed form is
         * a copy.
         */
        private val DEFAULT =
            lazy {
                MyPaymentVerificationIndividualForm(
                    generalInfo = GeneralInfo("", "", "", null, null, "", Document.default()),
                    address = Address.instance,
                    shopInfo = ShopInfo.default(),
                    useCustomShopAddress = false,
                    shopAddress = Address.instance,
                    payoutInfo = PayoutInfo.default(),
                    phoneNumber = "",
                )
            }

        val instance: MyPaymentVerificationIndividualForm
            get() = DEFAULT.value

        /** The blank form, under the names that the form's states and view model read it by. */
        val default get() = instance
        val defaultForm get() = instance
    }
}
