/*
 * Handles URI actions aimed at the LIFF share path by showing a toast on the given fragment
 * instead of opening the link.
 */
package valdatro

import android.content.Context
import androidx.fragment.app.Fragment
import app.common2.ToastUtils
import app.flex.action.MessageAction
import app.resources2.StyleIds

class FragmentActionHandler(private val liffHost: String, private val fragment: Fragment) :
    FlexActionHandler {

  override fun handle(context: Context, action: MessageAction) {
    if (action !is MessageAction.UriAction) {
      return
    }
    val text = context.getString(StyleIds.liffShareMessage)
    ToastUtils.showFragmentToast(fragment, text)
  }

  override fun canHandle(action: MessageAction): Boolean =
      if (action is MessageAction.UriAction) {
        // Matches when the host equals liffHost and the path contains "share" anywhere, so
        // /product/share also matches. A null path never matches.
        action.uri.host == liffHost && action.uri.path?.contains("share") == true
      } else {
        false
      }
}
