/*
 * Tap handler for the auto-tracking banner's learn-more link. It logs a click tagged as the add
 * form, then opens the learn-more URL read from string resources through the given context.
 */
package app.shippingmethod.form

import analytics.AnalyticsTracker
import android.content.Context
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import common.openUrl
import geolocation.picker.ShippingFormStrings
import geolocation.picker.ShippingFormUtilKt

internal class LearnMoreAction(
    private val tracker: AnalyticsTracker?,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        tracker?.track(
            ShippingFormUtilKt.clickEvent(ShippingMethodFormData.FormAction.Add, "learn_more_auto_tracking"),
        )
        val context = context
        val string = context.getString(ShippingFormStrings.autoTrackingLearnMoreUrl)
        openUrl(context, string)
    }
}
