/*
 * Click action that opens the custom weight range screen, building its route with the Edit form
 * action.
 */
package app.shippingmethod.form

import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import geolocation.picker.ShippingRoute

/** 重量レンジ編集画面へ遷移するアクション */
internal class EditNavigationAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(ShippingRoute.CustomWeightRange.buildRoute(ShippingMethodFormData.FormAction.Edit))
    }
}
