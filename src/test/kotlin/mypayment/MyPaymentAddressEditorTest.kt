/*
 * Both tests build the editor through Koin with a shop id, a starting address, no errors, no
 * restriction and a null last argument. They then push Compose snapshot writes with
 * sendApplyNotifications and poll with settle until the backend's address lists arrive.
 */
package mypayment

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.text.input.TextFieldValue
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.mypayment.form.AddressFormRestriction
import com.linecorp.renvizo.feature.mypayment.presentation.form.shared.AddressEditorViewModel
import form.Address
import form.AddressField
import host.settle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import products.ProductSession

/**
 * The verification form's address editor, as the app's Koin makes it: a province lists its districts from the
 * backend's Thai address list, a picked district fills in its first sub-district and that one's postal code, and an
 * address without a house number is refused on that field.
 */
@RunWith(RobolectricTestRunner::class)
class MyPaymentAddressEditorTest {
    @Test
    fun aPickedDistrictFillsItsSubDistrictAndPostalCode() {
        ProductSession.start("1000001")
        val editor = getKoin().get<AddressEditorViewModel> {
            parametersOf(ChannelId("1000001"), Address.EMPTY, emptyMap<AddressField, List<error.Error>>(), AddressFormRestriction.none, null)
        }
        // Keeps a collector on districts on the main dispatcher so its value updates while the
        // test polls it.
        CoroutineScope(Dispatchers.Main).launch { editor.districts.collect {} }

        editor.formState.province = TextFieldValue("กรุงเทพมหานคร")
        // Applies the province write so snapshot observers in the editor see it.
        Snapshot.sendApplyNotifications()
        // Applies again on each poll, since the editor's own follow-up writes also need applying
        // before they show.
        settle { Snapshot.sendApplyNotifications(); (editor.districts.value as? Result.Success)?.data?.isNotEmpty() == true }
        // Districts come in the backend's order, so the first one here is not the picked one.
        assertEquals(listOf("ปทุมวัน", "บางรัก"), (editor.districts.value as Result.Success).data.map { it.districtNameTh })

        editor.formState.district = TextFieldValue("บางรัก")
        Snapshot.sendApplyNotifications()
        // The postal code is the value awaited, and the sub-district is checked alongside it once
        // it is filled.
        settle { Snapshot.sendApplyNotifications(); editor.formState.postalCode.text.isNotEmpty() }
        assertEquals("สีลม", editor.formState.subDistrict.text)
        assertEquals("10500", editor.formState.postalCode.text)

        // Address.EMPTY has no house number, so validation fails even with the location filled.
        assertFalse(editor.validate())
        assertTrue(editor.errors[AddressField.HouseNo].orEmpty().isNotEmpty())
        // The picked district itself raises no error.
        assertTrue(editor.errors[AddressField.District].orEmpty().isEmpty())
    }

    @Test
    fun aSavedSubDistrictStaysWhenItsProvinceLoads() {
        ProductSession.start("1000001")
        // A saved address with a house number and a sub-district that need not be the first in its
        // list.
        val saved = Address("99/1", "", "", "", "", "", "", "", "รองเมือง", "ปทุมวัน", "กรุงเทพมหานคร", "10330")
        val editor = getKoin().get<AddressEditorViewModel> {
            parametersOf(ChannelId("1000001"), saved, emptyMap<AddressField, List<error.Error>>(), AddressFormRestriction.none, null)
        }
        // Waits until the saved district's two sub-districts have loaded.
        settle { Snapshot.sendApplyNotifications(); (editor.subDistricts.value as? Result.Success)?.data?.size == 2 }
        // Loading the list keeps the saved sub-district rather than filling in the first one.
        assertEquals("รองเมือง", editor.formState.subDistrict.text)
    }
}
