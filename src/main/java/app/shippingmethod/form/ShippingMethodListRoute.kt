/*
 * Destination for creating a shipping method. It reads on_boarding and company_code from the back
 * stack entry. Once the company list loads, it prefills the company from company_code if none is
 * chosen yet. It then shows the create form with the methods from the second result of
 * methodsPair.
 */
package app.shippingmethod.form

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingCompany
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import geolocation.picker.ShippingMethodViewModel
import java.util.Locale

class ShippingMethodListRoute(
    private val methodsPair: Pair<Result<List<ShippingMethod>>, Result<List<ShippingMethod>>>,
    private val navController: NavController,
    private val viewModel: ShippingMethodViewModel,
    private val onBack: () -> Unit,
    private val companyResult: State<Result<List<ShippingCompany>>>,
    private val locale: Locale,
    private val selectedMethod: State<ShippingMethodFormData>,
    private val onSave: () -> Unit
) {
    @Composable
    fun RenderContent(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // A null arguments bundle falls back to false, and Bundle.getBoolean returns false for a
        // missing key.
        val isOnBoarding = backStackEntry.arguments?.getBoolean("on_boarding") ?: false
        val companyCodeObtained =
            backStackEntry.arguments?.getString("company_code")

        // Prefills the form with the shipping company passed through navigation
        LaunchedEffect(companyResult.value) {
            // The effect reruns whenever the company result changes, so a list that loads after
            // first composition still triggers the prefill. Nothing happens while the result is
            // not a Success or when no company_code was passed.
            if (companyResult.value is Result.Success && companyCodeObtained != null) {
                val result = companyResult.value as Result.Success<List<ShippingCompany>>
                val selectedCompany = result.data.firstOrNull { it.code == companyCodeObtained }
                // The form is filled only when no company is set yet, so neither a user's pick nor
                // an earlier prefill is overwritten. Example: with a Thai locale and a matching
                // company that has hasMessenger true, the customer-facing name comes from nameTh
                // and pricing is DistanceRate. Otherwise the name is nameEn and the rate is
                // FixRate.
                if (selectedCompany != null && selectedMethod.value.shippingCompany == null) {
                    viewModel.setFormData(
                        selectedMethod.value.copy(
                            shippingCompany = selectedCompany,
                            shippingNameForCustomer = if (locale.isThai()) selectedCompany.nameTh else selectedCompany.nameEn,
                            shippingRateType = if (selectedCompany.hasMessenger) ShippingMethod.PricingType.DistanceRate
                            else ShippingMethod.PricingType.FixRate
                        )
                    )
                }
            }
        }

        // When getOrNull yields null, the form gets an empty method list. onBack is wrapped in a
        // lambda remembered per onBack instance, so the screen receives a stable callback. onSave
        // forwards the on-boarding flag to onSaveShippingMethod.
        ShippingMethodFormCreateScreen(
            navController = navController,
            viewModel = viewModel,
            isOnBoarding = isOnBoarding,
            shippingMethods = methodsPair.second.getOrNull() ?: emptyList(),
            onBack = remember(onBack) { { onBack() } },
            onSave = { onSaveShippingMethod(navController, onSave, isOnBoarding) }
        )
    }
}
