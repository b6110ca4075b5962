/*
 * Drives ShippingMethodViewModel directly, taken from the fragment the nav host shows once the
 * shipping settings route is opened in the signed-in shell, and checks each job against
 * Backend.store through saved. The methods are called in the order the form uses them: setFormData
 * before create, update or verify, and selectShippingMethod before update and delete, which take
 * no id. createResultFlow serves create, update and delete alike, so the later waits also check
 * the store. A second test checks ThousandsFormatter on its own.
 */
package shipping

import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.compose.ui.text.AnnotatedString
import app.resources2.IdRes
import app.route.AppRoute
import backend.Backend
import backend.StartRoutes
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import format.ThousandsFormatter
import geolocation.picker.ShippingMethodViewModel
import host.settle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import navigation.destinations.navigateToDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import start.StartRun

/**
 * The shipping method form's jobs on the shipping settings' view model (app.di12's, the one the screen holds), opened
 * from the signed-in shell: companies, create (and its refusal), edit, delete, and the cash-on-delivery phone check.
 */
@RunWith(RobolectricTestRunner::class)
class ShippingMethodFormTest {
    /**
     * A missing key or channel, or a value that is not a JSON array, reads as no methods.
     */
    private fun saved() = (Backend.store["shippingMethods"]?.get(StartRoutes.TEST_CHANNEL) as? JsonArray).orEmpty().map { it.jsonObject }

    @Test
    fun aMethodIsCreatedEditedAndDeletedAndItsCodPhoneChecked() {
        val run = StartRun()
        val activity = signedInShell(run)
        assertTrue(activity.findNavController(IdRes.nav_host_fragment).navigateToDestination(activity, AppRoute.SHIPPING_SETTINGS))
        // Waits until the nav host has a child fragment; the last one is the settings screen whose
        // view model is taken.
        settle { (activity as FragmentActivity).supportFragmentManager.findFragmentById(IdRes.nav_host_fragment)!!.childFragmentManager.fragments.isNotEmpty() }
        val fragment = (activity as FragmentActivity).supportFragmentManager.findFragmentById(IdRes.nav_host_fragment)!!
            .childFragmentManager.fragments.last()
        val viewModel = fragment.getViewModel<ShippingMethodViewModel>()

        // The companies the form offers.
        val companies = runBlocking { withTimeout(10_000) { viewModel.shippingCompanies.first { it !is Result.Loading } } }.getOrNull()!!
        assertEquals(listOf("Thailand Post", "Kerry Express", "Seller delivery", "City rider"), companies.map { it.nameEn })

        // A method without a name is refused by the backend; with one it is created.
        val form = ShippingMethodFormData(shippingCompany = companies[1], shippingRateTypeShippingFee = "45.00")
        viewModel.setFormData(form)
        viewModel.createShippingMethod()
        // Any settled result is accepted here, so the assertion below can tell the refusal apart
        // from a success.
        settle { viewModel.createResultFlow.value.let { it != null && it !is Result.Loading } }
        assertTrue(viewModel.createResultFlow.value is Result.Error)
        viewModel.setFormData(form.copy(shippingNameForCustomer = "Kerry next day"))
        viewModel.createShippingMethod()
        settle { viewModel.createResultFlow.value is Result.Success }
        assertEquals(listOf("Kerry next day"), saved().map { it["name"]!!.jsonPrimitive.content })

        // Edit: the method opens in the form, its new name is saved.
        val id = saved().single()["id"]!!.jsonPrimitive.content.toLong()
        // After the create, the form already holds Kerry next day, so it is reset first; the wait
        // below then sees the name loaded for the selected id.
        viewModel.resetFormState()
        viewModel.selectShippingMethod(id)
        settle { viewModel.formData.value.shippingNameForCustomer == "Kerry next day" }
        // setScale(2) turns a fee read back as 45 or 45.0 into 45.00, so any of these forms
        // passes.
        assertEquals("45.00", viewModel.formData.value.shippingRateTypeShippingFee.toBigDecimal().setScale(2).toPlainString())
        viewModel.setFormData(viewModel.formData.value.copy(shippingNameForCustomer = "Kerry same day"))
        viewModel.updateShippingMethod()
        // createResultFlow is still Success from the create, so only the stored name shows that
        // the update has landed.
        settle { viewModel.createResultFlow.value is Result.Success && saved().singleOrNull()?.get("name")?.jsonPrimitive?.content == "Kerry same day" }
        assertEquals(listOf("Kerry same day"), saved().map { it["name"]!!.jsonPrimitive.content })

        // Delete.
        viewModel.deleteShippingMethod()
        // As with the update, it is saved() being empty that waits for the delete.
        settle { saved().isEmpty() && viewModel.createResultFlow.value is Result.Success }
        assertTrue(saved().isEmpty())

        // The cash-on-delivery phone number is checked with Thai Post: a mobile number is verified, another is not.
        viewModel.setFormData(ShippingMethodFormData(codMobileNumber = "0812345678"))
        viewModel.verifyCodPhoneNumber()
        settle { viewModel.verifyCodResultFlow.value is Result.Success }
        assertTrue(viewModel.formData.value.isCodMobileNumberVerified)
        viewModel.setFormData(ShippingMethodFormData(codMobileNumber = "021234567"))
        viewModel.verifyCodPhoneNumber()
        settle { viewModel.verifyCodResultFlow.value is Result.Success }
        // The landline's check also ends in Success, with isVerified false in its data.
        assertEquals(false, viewModel.verifyCodResultFlow.value!!.getOrNull()!!.isVerified)
    }

    @Test
    fun aFeeAboveSixteenMillionShowsTheDigitsTyped() {
        // Nine digits, above sixteen million, come back as typed, grouped by threes.
        assertEquals("123,456,789", ThousandsFormatter.filter(AnnotatedString("123456789")).text.text)
    }
}
