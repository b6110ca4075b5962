/*
 * Click handler for the learn-more link on the disabled banner: it tracks the click when a tracker
 * is present, then resolves the learnMoreUrl string resource through the context and opens it with
 * openUrl.
 */
package app.shippingmethod.form

import analytics.AnalyticsTracker
import android.content.Context
import app.common2.openUrl
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import geolocation.picker.ShippingFormStrings
import geolocation.picker.clickEvent
import kotlin.jvm.functions.Function0

class OnLearnMoreClick(
    private val tracker: AnalyticsTracker?,
    private val context: Context,
) : Function0<Unit> {
    override fun invoke() {
        tracker?.track(clickEvent(ShippingMethodFormData.FormAction.Edit, "disabled_th_post_learn_more"))
        val stringResId = context.getString(ShippingFormStrings.learnMoreUrl)
        openUrl(context, stringResId)
    }
}
