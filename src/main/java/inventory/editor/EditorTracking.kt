package inventory.editor

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.inventory2.InventoryItem
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull

// The editor sheet's analytics: every event is filed under the stock editor's screen.
private const val EDITOR_SCREEN = "myshop-stock_manager-product"

internal fun AnalyticsTracker.logProductEvent(action: String, vararg params: Pair<String, String>) =
    track(AnalyticsEvent(EDITOR_SCREEN, action, params.toMap()))

internal fun logProductEvent(
    analytics: AnalyticsTracker,
    eventName: String,
    value: Pair<String, String>,
    vararg params: Pair<String, String>,
) = analytics.logProductEvent(eventName, value, *params)

/** The loaded item's product id for tracking; empty while no item is loaded. */
internal val Result<InventoryItem>.productIdText: String get() = dataOrNull()?.productId?.toString() ?: ""

@JvmName("productIdTextOf")
internal fun Result<InventoryItem>.getProductIdText(): String = productIdText

/** An editor event by its screen ([name]) and what was done there ([type]), as the timeout dialog's actions create it. */
internal fun AnalyticsEvent.Companion.create(name: String, type: String) = AnalyticsEvent(name, type)
