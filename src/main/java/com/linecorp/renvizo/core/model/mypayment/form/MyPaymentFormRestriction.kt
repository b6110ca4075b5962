/*
 * Describes which parts of a payment application form are open for input, as immutable presets
 * made of Boolean flags and nested restriction values from sibling types. Two shapes implement the
 * shared interface: IndividualForm for a single person, and CynoRex for a corporate applicant with
 * contact person, corporate documents and personnel. Both expose shop, payout and payout document
 * restrictions through the interface, so callers can read those parts without knowing which shape
 * they hold. Both constructors are private, so outside code starts from the companion presets,
 * each built once by `lazy` on first access and then shared.
 */
package com.linecorp.renvizo.core.model.mypayment.form

/**
 * Common view over both form shapes: any holder can read the shop, payout and payout document
 * restrictions, while the person or corporate sections need the concrete class.
 */
interface MyPaymentFormRestriction {
    val shopInfo: ShopInfoRestriction
    val payoutInfo: PayoutInfoFormRestriction
    val payoutDocuments: DocumentFormRestriction

    /**
     * Restriction set for an individual applicant; in every preset below `useCustomShopAddress` is
     * true exactly when `shopAddress` is `AddressFormRestriction.all`, and false when it is
     * `none`.
     */
    data class IndividualForm private constructor(
        val generalInfo: GeneralInfo,
        val address: AddressFormRestriction,
        val generalInfoDocuments: DocumentFormRestriction,
        override val shopInfo: ShopInfoRestriction,
        val useCustomShopAddress: Boolean,
        val shopAddress: AddressFormRestriction,

        val mccDocuments: AdditionalDocumentsFormRestriction,
        val additionalWebsites: AdditionalWebsitesFormRestriction,

        override val payoutInfo: PayoutInfoFormRestriction,
        override val payoutDocuments: DocumentFormRestriction
    ) : MyPaymentFormRestriction {
        /**
         * Per-field flags for the personal details section; its constructor is public, unlike the
         * enclosing form's, so any mix can be built directly or from a preset with `copy`, as
         * `blankForm` does.
         */
        data class GeneralInfo(
            val title: Boolean,
            val firstName: Boolean,
            val lastName: Boolean,
            val laserCode: Boolean,
            val dateOfBirth: Boolean,
            val email: Boolean,
            val nationalId: Boolean
        ) {
            // True when at least one of the field flags is set.
            val anySelected by lazy {
                // The list order differs from the constructor order, which does not change the
                // result of `any`. As a `lazy` body property it is computed at most once per
                // instance and is not part of `equals`, `hashCode` or `copy`. Example: `none`
                // gives false, while `none.copy(email = true)` gives true.
                listOf(
                    title, firstName, laserCode, lastName, dateOfBirth, email, nationalId
                ).any { it }
            }

            companion object {
                /**
                 * Seven true flags, matching the constructor order title, firstName, lastName,
                 * laserCode, dateOfBirth, email, nationalId.
                 */
                val all by lazy { GeneralInfo(true, true, true, true, true, true, true) }
                /**
                 * Only the seventh positional argument, nationalId, is false; `updateMerchant`
                 * uses this preset.
                 */
                val allExceptNationalId by lazy { GeneralInfo(true, true, true, true, true, true, false) }
                /**
                 * Base for `blankForm` and for every preset that keeps personal details closed;
                 * its `anySelected` is false.
                 */
                val none by lazy { GeneralInfo(false, false, false, false, false, false, false) }
            }
        }

        /**
         * Each preset uses the default synchronized `lazy`, so it is built once even when first
         * read from several threads, and every later read returns that same instance.
         */
        companion object {
            /**
             * Opens every section: all general flags and documents, the custom shop address on,
             * and allowAll for MCC documents and extra websites.
             */
            val defaultForm by lazy {
                IndividualForm(
                    GeneralInfo.all, AddressFormRestriction.all, DocumentFormRestriction.all, ShopInfoRestriction.all,
                    true, AddressFormRestriction.all, AdditionalDocumentsFormRestriction.allowAll, AdditionalWebsitesFormRestriction.allowAll,
                    PayoutInfoFormRestriction.all, DocumentFormRestriction.all
                )
            }

            val blankForm by lazy {
                // Only firstName, lastName and laserCode stay open; every other part is none or
                // denyAll, and the custom shop address is off.
                IndividualForm(
                    GeneralInfo.none.copy(
                        firstName = true, lastName = true, laserCode = true
                    ), AddressFormRestriction.none, DocumentFormRestriction.none, ShopInfoRestriction.none,
                    false, AddressFormRestriction.none, AdditionalDocumentsFormRestriction.denyAll, AdditionalWebsitesFormRestriction.denyAll,
                    PayoutInfoFormRestriction.none, DocumentFormRestriction.none
                )
            }

            val payoutDocuments by lazy {
                // Opens only payout info and payout documents; the personal, shop, MCC and website
                // parts stay closed.
                IndividualForm(
                    GeneralInfo.none, AddressFormRestriction.none, DocumentFormRestriction.none, ShopInfoRestriction.none,
                    false, AddressFormRestriction.none, AdditionalDocumentsFormRestriction.denyAll, AdditionalWebsitesFormRestriction.denyAll,
                    PayoutInfoFormRestriction.all, DocumentFormRestriction.all
                )
            }

            /**
             * Same values as `payoutDocuments`. As data classes the two compare equal with `==`, but
             * each `lazy` builds a separate instance.
             */
            val updatePayout by lazy {
                IndividualForm(
                    GeneralInfo.none, AddressFormRestriction.none, DocumentFormRestriction.none, ShopInfoRestriction.none,
                    false, AddressFormRestriction.none, AdditionalDocumentsFormRestriction.denyAll, AdditionalWebsitesFormRestriction.denyAll,
                    PayoutInfoFormRestriction.all, DocumentFormRestriction.all
                )
            }

            /**
             * Same values as `payoutDocuments` and `updatePayout`, and it is a separate instance of
             * its own.
             */
            val resubmitUpdatePayout by lazy {
                IndividualForm(
                    GeneralInfo.none, AddressFormRestriction.none, DocumentFormRestriction.none, ShopInfoRestriction.none,
                    false, AddressFormRestriction.none, AdditionalDocumentsFormRestriction.denyAll, AdditionalWebsitesFormRestriction.denyAll,
                    PayoutInfoFormRestriction.all, DocumentFormRestriction.all
                )
            }

            val updateMerchant by lazy {
                // Reopens personal details except nationalId, together with the address and
                // general documents, while the shop, MCC, website and payout parts stay closed.
                IndividualForm(
                    GeneralInfo.allExceptNationalId, AddressFormRestriction.all, DocumentFormRestriction.all, ShopInfoRestriction.none,
                    false, AddressFormRestriction.none, AdditionalDocumentsFormRestriction.denyAll, AdditionalWebsitesFormRestriction.denyAll,
                    PayoutInfoFormRestriction.none, DocumentFormRestriction.none
                )
            }

            val resubmitShop by lazy {
                // Opens only the shop side: shop info at its default level, the custom shop
                // address, MCC documents and websites; the personal and payout parts stay closed.
                IndividualForm(
                    GeneralInfo.none, AddressFormRestriction.none, DocumentFormRestriction.none, ShopInfoRestriction.default,
                    true, AddressFormRestriction.all, AdditionalDocumentsFormRestriction.allowAll, AdditionalWebsitesFormRestriction.allowAll,
                    PayoutInfoFormRestriction.none, DocumentFormRestriction.none
                )
            }

            /**
             * Differs from `resubmitShop` only in using
             * `ShopInfoRestriction.allExceptPhone`.
             */
            val updateShop by lazy {
                IndividualForm(
                    GeneralInfo.none, AddressFormRestriction.none, DocumentFormRestriction.none, ShopInfoRestriction.allExceptPhone,
                    true, AddressFormRestriction.all, AdditionalDocumentsFormRestriction.allowAll, AdditionalWebsitesFormRestriction.allowAll,
                    PayoutInfoFormRestriction.none, DocumentFormRestriction.none
                )
            }

            /**
             * Equal by value to `resubmitShop`, though not the same instance.
             */
            val resubmitUpdateShop by lazy {
                IndividualForm(
                    GeneralInfo.none, AddressFormRestriction.none, DocumentFormRestriction.none, ShopInfoRestriction.default,
                    true, AddressFormRestriction.all, AdditionalDocumentsFormRestriction.allowAll, AdditionalWebsitesFormRestriction.allowAll,
                    PayoutInfoFormRestriction.none, DocumentFormRestriction.none
                )
            }

            val shopInfo by lazy {
                // Copies `defaultForm` and replaces only `shopInfo`, so every other section stays
                // fully open; first reading this also builds `defaultForm` if it has not been read
                // yet.
                defaultForm.copy(shopInfo = ShopInfoRestriction.default)
            }
            val payoutInfo by lazy {
                defaultForm.copy(shopInfo = ShopInfoRestriction.default)
            }
        }
    }

    /**
     * Restriction set for a corporate applicant. Its nested classes for contact person, corporate
     * details, documents and personnel each offer only an `all` and a `none` preset.
     */
    data class CynoRex private constructor(
        val contactPersonInfo: ContactPersonInfo,
        val contactPersonDocuments: ContactPersonDocuments,
        val corporateInfo: CorporateInfo,
        val corporateAddress: AddressFormRestriction,
        val corporateDocuments: CorporateDocuments,
        val personnel: Personnel,

        override val shopInfo: ShopInfoRestriction,
        val madeTaxInvoiceAddressSameAsCorporate: Boolean,
        val shopAddress: AddressFormRestriction,

        val mccDocuments: AdditionalDocumentsFormRestriction,
        val additionalWebsites: AdditionalWebsitesFormRestriction,
        val taxInvoiceAddress: AddressFormRestriction,

        override val payoutInfo: PayoutInfoFormRestriction,
        override val payoutDocuments: DocumentFormRestriction
    ) : MyPaymentFormRestriction {
        /**
         * Flags for the contact person fields; the private constructor means that outside code
         * starts from `all` or `none`.
         */
        data class ContactPersonInfo private constructor(
            val ownerType: Boolean,
            val firstName: Boolean,
            val lastName: Boolean,
            val nationalId: Boolean,
            val email: Boolean,
            val birthdate: Boolean
        ) {
            // True when any field other than the owner type is set.
            val anySelected by lazy {
                // For `all` this gives true and for `none` false; an instance with only ownerType
                // set would also give false.
                listOf(firstName, lastName, nationalId, email, birthdate).any { it }
            }

            companion object {
                val all by lazy { ContactPersonInfo(true, true, true, true, true, true) }
                val none by lazy { ContactPersonInfo(false, false, false, false, false, false) }
            }
        }

        /**
         * Three document slots for the contact person; both presets give all three slots the same
         * DocumentFormRestriction value.
         */
        data class ContactPersonDocuments private constructor(
            val nationalIdDocument: DocumentFormRestriction,
            val powerOfAttorneyDocument: DocumentFormRestriction,
            val attorneyIdentityDocument: DocumentFormRestriction
        ) {
            companion object {
                val all by lazy {
                    ContactPersonDocuments(DocumentFormRestriction.all, DocumentFormRestriction.all, DocumentFormRestriction.all)
                }
                val none by lazy {
                    ContactPersonDocuments(DocumentFormRestriction.none, DocumentFormRestriction.none, DocumentFormRestriction.none)
                }
            }
        }

        /**
         * Flags for the corporate details; the `payoutInfo` preset below derives a variant from
         * `all` with taxId cleared.
         */
        data class CorporateInfo private constructor(
            val taxId: Boolean,
            val name: Boolean,
            val type: Boolean,
            val otherTypeName: Boolean
        ) {
            /**
             * Unlike ContactPersonInfo, every field counts here, including type and otherTypeName;
             * it is computed once per instance and left out of equals and hashCode. For the
             * variant used by `payoutInfo`, name, type and otherTypeName are still true, so it
             * gives true.
             */
            val anySelected by lazy {
                listOf(taxId, name, type, otherTypeName).any { it }
            }

            companion object {
                val all by lazy { CorporateInfo(true, true, true, true) }
                val none by lazy { CorporateInfo(false, false, false, false) }
            }
        }

        /**
         * Document slots for corporate proofs; both presets fill all three slots alike.
         */
        data class CorporateDocuments private constructor(
            val juristicCertificateDocument: DocumentFormRestriction,
            val listOfShareholdersDocument: DocumentFormRestriction,
            val vatCertificateDocument: DocumentFormRestriction
        ) {
            companion object {
                val all by lazy {
                    CorporateDocuments(DocumentFormRestriction.all, DocumentFormRestriction.all, DocumentFormRestriction.all)
                }
                val none by lazy {
                    CorporateDocuments(DocumentFormRestriction.none, DocumentFormRestriction.none, DocumentFormRestriction.none)
                }
            }
        }

        /**
         * Two Booleans allow adding and removing people, and two document restrictions cover their
         * national ID and name change proofs; both presets set the two flags and the two documents
         * together.
         */
        data class Personnel private constructor(
            val allowAddition: Boolean,
            val allowDeletion: Boolean,
            val nationalIdDocument: DocumentFormRestriction,
            val nameChangeDocument: DocumentFormRestriction
        ) {
            companion object {
                val all by lazy {
                    Personnel(true, true, DocumentFormRestriction.all, DocumentFormRestriction.all)
                }
                val none by lazy {
                    Personnel(false, false, DocumentFormRestriction.none, DocumentFormRestriction.none)
                }
            }
        }

        /**
         * Presets for the corporate form, also built once by synchronized `lazy` and then shared.
         */
        companion object {
            val shopInfo by lazy {
                // Opens every section; `madeTaxInvoiceAddressSameAsCorporate` is true, and the
                // shop and tax invoice addresses are both all.
                CynoRex(
                    ContactPersonInfo.all,
                    ContactPersonDocuments.all,
                    CorporateInfo.all,
                    AddressFormRestriction.all,
                    CorporateDocuments.all,
                    Personnel.all,
                    ShopInfoRestriction.all,
                    true,
                    AddressFormRestriction.all,
                    AdditionalDocumentsFormRestriction.allowAll,
                    AdditionalWebsitesFormRestriction.allowAll,
                    AddressFormRestriction.all,
                    PayoutInfoFormRestriction.all,
                    DocumentFormRestriction.all
                )
            }

            val none by lazy {
                // Closes every section, with all parts none or denyAll and the tax invoice flag
                // false. The arguments are positional, so their order must match the constructor's
                // fourteen parameters.
                CynoRex(
                    ContactPersonInfo.none,
                    ContactPersonDocuments.none,
                    CorporateInfo.none,
                    AddressFormRestriction.none,
                    CorporateDocuments.none,
                    Personnel.none,
                    ShopInfoRestriction.none,
                    false,
                    AddressFormRestriction.none,
                    AdditionalDocumentsFormRestriction.denyAll,
                    AdditionalWebsitesFormRestriction.denyAll,
                    AddressFormRestriction.none,
                    PayoutInfoFormRestriction.none,
                    DocumentFormRestriction.none
                )
            }

            /**
             * This preset differs from `shopInfo` in two places: `taxId` is cleared and `shopInfo` uses
             * `ShopInfoRestriction.default` instead of `all`.
             */
            val payoutInfo by lazy {
                // Reading this builds `CorporateInfo.all` first if needed, then a new
                // CorporateInfo through `copy`; the shared `all` instance is left unchanged.
                CynoRex(
                    ContactPersonInfo.all,
                    ContactPersonDocuments.all,
                    CorporateInfo.all.copy(taxId = false),
                    AddressFormRestriction.all,
                    CorporateDocuments.all,
                    Personnel.all,
                    ShopInfoRestriction.default,
                    true,
                    AddressFormRestriction.all,
                    AdditionalDocumentsFormRestriction.allowAll,
                    AdditionalWebsitesFormRestriction.allowAll,
                    AddressFormRestriction.all,
                    PayoutInfoFormRestriction.all,
                    DocumentFormRestriction.all
                )
            }

            /**
             * This returns the very object held by `payoutInfo`, so the two are identical
             * under `===`, unlike the separately built `Alt` presets of `IndividualForm`.
             */
            val payoutDocuments by lazy { payoutInfo }
        }
    }
}
