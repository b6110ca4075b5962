/*
 * Click action behind the Thai Post COD info icon. It logs a click event under the Edit form
 * action with the target "th_post_cod_info", then navigates to the CodByThaiPost route.
 */
package app.shippingmethod.form

import analytics.AnalyticsTracker
import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import geolocation.picker.ShippingRoute
import geolocation.picker.clickEvent

/** Thailand Post COD情報アイコンクリックアクション */
internal class PostCodInfoClickAction(
    private val analyticsTracker: AnalyticsTracker?,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // Tracking is optional: a null tracker skips the log, but navigation still happens.
        analyticsTracker?.track(
            clickEvent(
                formAction = ShippingMethodFormData.FormAction.Edit,
                target = "th_post_cod_info",
            ),
        )
        navController.navigate(ShippingRoute.CodByThaiPost.route)
    }
}
