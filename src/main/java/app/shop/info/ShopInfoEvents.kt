/*
 * Builds an analytics event for one shop info field by pairing a fixed settings path with that
 * field's tracking value.
 */
package app.shop.info

import app.shopinfo.ShopInfoField
import com.linecorp.oaplus.core.TrackingEvent
import com.linecorp.oaplus.core.AnalyticsEvent

fun createFieldEvent(field: ShopInfoField): TrackingEvent {
    return AnalyticsEvent.create(
        "account_settings/edit_shop_info",
        field.trackingValue,
    )
}
