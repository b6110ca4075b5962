/*
 * Handles a click on one update type. It logs an update_type event with the type's tracking key
 * and the product id text, then stores that type in the shared updateType state.
 */
package inventory.editor

import analytics.AnalyticsTracker
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.inventory.tracking.trackingKeyValue
import app.inventory2.InventoryItem
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.inventory.InventoryUpdateType
import kotlin.jvm.internal.Lambda

internal class UpdateTypeClickAction(
  private val analytics: AnalyticsTracker,
  private val type: InventoryUpdateType,
  private val productResult: State<Result<InventoryItem>>,
  private val updateType: MutableState<InventoryUpdateType>,
) : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
    // Logs on every invocation, before the state change, with no check against the current type.
    logProductEvent(analytics = analytics, eventName = "update_type", value = type.trackingKeyValue, "productId" to productResult.getLoadedResult().productIdText)
    updateType.setUpdateType(type)
  }
}
