package valdatro

import android.content.Context
import app.flex.action.MessageAction

interface FlexActionHandler {
  /**
   * 调用 [FlexActionHandler.handle] 前必须保证 [canHandle] 方法返回 true
   */
  fun handle(context: Context, action: MessageAction)

  /**
   * Checked before handle: the router asks each handler in list order and stops at the first
   * match.
   */
  fun canHandle(action: MessageAction): Boolean
}
