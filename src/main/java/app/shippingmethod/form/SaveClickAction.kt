/*
 * Save action. It logs a form event built from the current form data, then a click event with the
 * target "save", both under the Edit form action. It then asks the view model to update the
 * shipping method.
 */
package app.shippingmethod.form

import analytics.AnalyticsTracker
import androidx.compose.runtime.State
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import geolocation.picker.ShippingMethodViewModel
import geolocation.picker.clickEvent
import geolocation.picker.formEvent

/** 保存ボタンアクション（イベント送信 → 更新実行） */
internal class SaveClickAction(
    private val analyticsTracker: AnalyticsTracker?,
    private val viewModel: ShippingMethodViewModel,
    private val formState: State<ShippingMethodFormData>,
) : () -> Unit {
    override fun invoke() {
        // formState.value is read at click time, so the event carries the form as it is when Save
        // is tapped.
        analyticsTracker?.track(
            formEvent(
                formData = formState.value,
                formType = ShippingMethodFormData.FormAction.Edit,

            ),
        )
        analyticsTracker?.track(
            clickEvent(
                formAction = ShippingMethodFormData.FormAction.Edit,
                target = "save",
            ),
        )
        // This runs after both events are sent, and no form data is passed to it.
        viewModel.updateShippingMethod()
    }
}
