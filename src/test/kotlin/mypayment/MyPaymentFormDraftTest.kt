/*
 * Checks that a verification form survives being stored as JSON and read back. Each test encodes a
 * form to a string with kotlinx.serialization, then decodes it through the network model's mapping
 * into the domain form. The first test covers the draft format (toFormDraft, then
 * MyPaymentFormDraft.toFormModel) for an individual and a juristic form. The second covers the
 * submitted payload, read back inside a MyPaymentFormResponse envelope.
 */
package mypayment

import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationIndividualForm
import com.linecorp.renvizo.core.model.mypayment.form.shared.Document
import com.linecorp.renvizo.core.network.model.mypayment.form.MyPaymentFormResponse
import com.linecorp.renvizo.core.network.model.mypayment.form.MyPaymentIndividualFormPayload
import com.linecorp.renvizo.core.network.model.mypayment.form.toPayload
import com.linecorp.renvizo.core.network.model.mypayment.form.draft.MyPaymentFormDraft
import com.linecorp.renvizo.core.network.model.mypayment.form.draft.toFormDraft
import form.Address
import form.ShopInfo
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A form kept as a draft (the JSON that the repository stores at the backend) comes back as the same form, for either shop type. */
@RunWith(RobolectricTestRunner::class)
class MyPaymentFormDraftTest {
    @Test
    fun aFormSavedAsDraftComesBackTheSame() {
        // One document fills every document slot of both forms.
        val document = Document("doc-1", "certificate.pdf", "https://files.example/certificate.pdf")
        val shop = ShopInfo.instance.copy(name = "Green Shop", code = "GS1", categoryCode = "5999", customCategoryName = "")
        val address = Address.instance.copy(houseNo = "9", villageNo = "5", village = "Ban Suan", province = "Bangkok")
        // Copying the default form and its nested generalInfo changes only the listed fields, so
        // every other field compares as its default.
        val individual = MyPaymentVerificationIndividualForm.instance.let {
            it.copy(
                shopInfo = shop, phoneNumber = "0812345678", useCustomShopAddress = true, shopAddress = address,
                generalInfo = it.generalInfo.copy(firstName = "Somchai", nationalId = "1101700203451", laserCode = "JT0000000000", nationalIdDocument = document),
            )
        }
        val juristic = MyPaymentVerificationCynoRex.defaultInstance.let {
            // The personnel list holds one entry whose second document is
            // Document.defaultDocument.
            it.copy(
                shopInfo = shop, phoneNumber = "0898765432", useCustomTaxInvoiceAddress = true, taxInvoiceAddress = address,
                corporateInfo = it.corporateInfo.copy(name = "Green Co", type = MyPaymentVerificationCynoRex.RegistrationType.CompanyLimited, juristicCertificateDocument = document),
                personnel = persistentListOf(MyPaymentVerificationCynoRex.Personnel(document, Document.defaultDocument)),
            )
        }
        // toFormDraft takes the custom-address flag as an argument, so each form passes its own
        // flag: the shop address for the individual form, the tax-invoice address for the juristic
        // one. Both flags are true here, with the filled address set.
        for ((form, customAddress) in listOf(individual to individual.useCustomShopAddress, juristic to juristic.isUseCustomTaxInvoiceAddress)) {
            // Going through a JSON string, not only the mapping, makes the serializer part of the
            // round trip.
            val stored = Json.encodeToString(MyPaymentFormDraft.serializer(), form.toFormDraft(useCustomShopAddress = customAddress))
            assertEquals(form, Json.decodeFromString(MyPaymentFormDraft.serializer(), stored).toFormModel())
        }
    }

    /** An individual form as the backend sends it back (its laser code at the form's top level) keeps its laser code. */
    @Test
    fun aSentIndividualFormComesBackWithItsLaserCode() {
        val sent = Json.encodeToString(MyPaymentIndividualFormPayload.serializer(), completeIndividualForm().toPayload())
        // The payload is placed at data.form, the shape that MyPaymentFormResponse decodes. The
        // cast below fails the test if the form comes back as any other type.
        val form = Json.decodeFromString(MyPaymentFormResponse.serializer(), """{"data":{"form":$sent}}""").toDomainModel().form
        assertEquals("JT0000000000", (form as MyPaymentVerificationIndividualForm).generalInfo.laserCode)
    }
}
