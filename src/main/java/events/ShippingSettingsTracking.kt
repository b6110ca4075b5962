package events

import analytics.AnalyticsEvent

/** The shipping settings list's events: adding a method (from the bar or the empty list) and opening one. */
object ShippingSettingsTracking {
    private const val SCREEN = "myshop-settings-shipping_settings"

    val addShippingMethod = AnalyticsEvent.create(SCREEN, "add")
    val addFirstShippingMethod = AnalyticsEvent.create(SCREEN, "add_first")
    val editShippingMethod = AnalyticsEvent.create(SCREEN, "edit")
}
