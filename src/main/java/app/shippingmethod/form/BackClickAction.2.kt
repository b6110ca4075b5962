package app.shippingmethod.form

import analytics.AnalyticsTracker
import analytics.buildEvent
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.hasChanges
import geolocation.picker.ShippingRoute

/** 「戻る」ボタンアクション（変更がある場合は確認画面へ遷移、ない場合は前の画面へ戻る） */
internal class BackClickAction(
    private val analyticsTracker: AnalyticsTracker?,
    private val navController: NavController,
    private val formState: State<ShippingMethodFormData>,
    private val formSnapshotState: State<ShippingMethodFormData>,
) : () -> Unit {
    override fun invoke() {
        // The back event is sent before navigating, always tagged as an edit form, whether or not
        // anything changed.
        analyticsTracker?.track(
            buildEvent(
                "myshop-settings-shipping_settings_form",
                "back",
                "formType" to "edit",
            ),
        )
        // Edits that differ from the snapshot open the leave-without-save confirmation instead of
        // popping this screen.
        if (formState.value.hasChanges(formSnapshotState.value)) {
            navController.navigate(ShippingRoute.LeaveWithoutSave.route)
        } else {
            navController.popBackStack()
        }
    }
}
