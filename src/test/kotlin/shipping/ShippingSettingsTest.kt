package shipping

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigator
import app.di8.goOnline
import app.resources2.IdRes
import app.route.AppRoute
import auth.AuthViewModel
import auth.LineLoginContract
import auth.usecase.SDKLoginUseCase
import backend.Backend
import backend.ShippingRoutes
import backend.StartRoutes
import com.linecorp.linesdk.auth.LineLoginApi
import com.linecorp.oaplus.feature.settings.shop.shipping_method.ShippingMethodFragment
import com.linecorp.renvizo.auth.data.remote.request.SDKLoginRequest
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import geolocation.picker.ShippingMethodViewModel
import host.settle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import navigation.destinations.navigateToDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartRun

/** Shipping settings, opened from the signed-in shell as the home page's bridge opens them (settings and getting started). */
@RunWith(RobolectricTestRunner::class)
class ShippingSettingsTest {
    @Test
    fun theHomesShippingSettingsRouteShowsTheShopsShippingMethods() {
        goOnline()
        val run = StartRun()
        val activity = run.launch(null)
        Backend.store.getOrPut("shippingMethods") { mutableMapOf() }[StartRoutes.TEST_CHANNEL] = JsonArray(listOf(buildJsonObject {
            put("id", 7); put("name", "Kerry next day"); put("description", "1-2 days"); put("can_customer_select", true)
            put("condition_type", "FIX_RATE"); put("is_cod", false); put("price", "45.00"); put("type", "STANDARD")
            put("shipment_company_id", 2); put("shipment_company", ShippingRoutes.companies[1])
        }))
        // Signed in as the sign-in stand-in's test user through the app's sign-in use case, and the test shop
        // picked as the account list picks it (the shell's home, MyShopFragment, is still pending).
        runBlocking {
            val line = LineLoginContract().parseResult(Activity.RESULT_OK, Intent(LineLoginApi.ACTION_LOGIN))!!
            SDKLoginUseCase(GlobalContext.get().get()).execute(SDKLoginRequest(line.lineCredential!!.accessToken.tokenString))
        }
        (activity as ComponentActivity).getViewModel<AuthViewModel>().selectChannel(StartRoutes.TEST_CHANNEL)
        shadowOf(Looper.getMainLooper()).idle()

        val navController = activity.findNavController(IdRes.nav_host_fragment)
        assertTrue(navController.navigateToDestination(activity, AppRoute.SHIPPING_SETTINGS))
        // The host draws no frames: settle lays the windows out as a frame would, and the listing's rows show.
        settle { run.visibleTexts(activity.window.decorView).contains("Kerry next day") }
        val shown = (navController.currentDestination as? FragmentNavigator.Destination)?.className
        assertEquals(ShippingMethodFragment::class.java.name, shown)
        val texts = run.visibleTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Shipping settings", "Kerry next day", "Kerry Express", "45.00 THB")))
        // The screen's view model, as the screen holds it (the fragment's, from the app's Koin), lists the shop's
        // methods from the backend stand-in.
        val fragment = (activity as FragmentActivity).supportFragmentManager.findFragmentById(IdRes.nav_host_fragment)!!
            .childFragmentManager.fragments.last()
        val methods = runBlocking {
            withTimeout(10_000) { fragment.getViewModel<ShippingMethodViewModel>().shippingMethods.first { it !is Result.Loading } }
        }
        assertEquals(listOf("Kerry next day" to "Kerry Express"), methods.getOrNull()?.map { it.name to it.shippingCompany.nameEn })

        // The getting-started page's route opens the same settings, as the shop's onboarding step.
        assertTrue(navController.navigateToDestination(activity, AppRoute.SHIPPING_GETTING_STARTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shown, (navController.currentDestination as? FragmentNavigator.Destination)?.className)
    }
}
