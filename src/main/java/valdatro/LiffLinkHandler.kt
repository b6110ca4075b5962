/*
 * Opens every URI action whose host is liffHost. When a product link carries a known utm_medium,
 * it first logs an analytics event.
 */
package valdatro

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.content.Context
import common.openUri
import app.flex.action.MessageAction

class LiffLinkHandler(
    private val liffHost: String,
    private val eventTracker: AnalyticsTracker,
) : FlexActionHandler {

  override fun handle(context: Context, action: MessageAction) {
    if (action !is MessageAction.UriAction) {
      return
    }
    action.uri.apply {
      if (path?.contains("product") == true) {
        // Only single_product_share and multi_product_share are tracked. Any other or missing
        // utm_medium logs nothing, yet the link still opens below.
        when (getQueryParameter("utm_medium")) {
          "single_product_share" ->
            eventTracker.track(
                AnalyticsEvent.create(
                    KEY_CHAT_ROOM,
                    KEY_AEC_SINGLE_PRODUCT_FLEX))

          "multi_product_share" ->
            eventTracker.track(
                AnalyticsEvent.create(
                    KEY_CHAT_ROOM,
                    KEY_AEC_MULTIPLE_PRODUCT_FLEX))
        }
      }
    }
    // Runs for every UriAction that reaches this point, whether or not an event was tracked.
    context.openUri(action.uri)
  }

  /**
   * Accepts any path on liffHost. Where this handler shares a host with FragmentActionHandler in
   * one router's list, whichever comes first takes share links.
   */
  override fun canHandle(action: MessageAction): Boolean =
      when (action) {
        is MessageAction.UriAction ->
            action.uri.host == liffHost

        else ->
            false
      }

  companion object {
    private const val KEY_CHAT_ROOM = "chatroom"
    private const val KEY_AEC_SINGLE_PRODUCT_FLEX = "click-single-product-flex"
    private const val KEY_AEC_MULTIPLE_PRODUCT_FLEX = "click-multiple-product-flex"
  }
}
