/*
 * Click action for the auto-tracking learn-more link. It logs a click event under the Edit form
 * action with the target "learn_more_auto_tracking", then opens the help URL taken from string
 * resources.
 */
package app.shippingmethod.form

import analytics.AnalyticsTracker
import android.content.Context
import app.common2.openUrl
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import geolocation.picker.R
import geolocation.picker.clickEvent

/** 「詳細を確認する」クリックアクション（ヘルプページを開く） */
internal class LearnMoreClickAction(
    private val analyticsTracker: AnalyticsTracker?,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // With a null tracker the event is skipped, but the URL still opens.
        analyticsTracker?.track(
            clickEvent(
                formAction = ShippingMethodFormData.FormAction.Edit,
                target = "learn_more_auto_tracking",
            ),
        )
        context.openUrl(context.getString(R.string.auto_tracking_learn_more_url))
    }
}
