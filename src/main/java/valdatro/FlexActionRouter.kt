/*
 * Dispatches each flex message action to the first handler, in list order, whose canHandle accepts
 * it. Later handlers are not consulted, and an action that no handler accepts is dropped.
 */
package valdatro

import android.content.Context
import app.flex2.FlexActionListener
import app.flex.action.MessageAction

class FlexActionRouter(
    private val context: Context,
    private val flexActionHandlers: List<FlexActionHandler>,
) : FlexActionListener {

  override fun onAction(action: MessageAction, carouselSlotId: Int?) {
    for (handler in flexActionHandlers) {
      if (handler.canHandle(action)) {
        handler.handle(context, action)
        break
      }
    }
  }
}
