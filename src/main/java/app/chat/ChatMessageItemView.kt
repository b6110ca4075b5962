/*
 * Binds one chat message into a recycled row. The base class builds the message's own view by
 * type, and this class adds that view to the row's frame. It then sets the margins, padding,
 * avatar, sender name, time and day label from the two flags. The top margin read at construction
 * is the only layout state kept, so a row bound without an avatar, with a margin of 0, can get its
 * margin back when it is later rebound with one.
 */
package app.chat

import android.view.View
import android.view.ViewGroup

import app.binding.ImageViewerBinding
import app.chat.thread.ThreadSummary
import app.chat2.ChatMessage
import app.chat2.MessageType
import app.common.fromEpochSecond
import app.flex2.FlexActionListener
import app.resources2.AccountStrings
import app.ui.dp
import app.ui.setOnDebouncedClickListener

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class ChatMessageItemView(
  view: ImageViewerBinding,
  private val timezone: ZoneId,
  private val flexViewActionListener: FlexActionListener,
) : ChatMessageViewHolder2(view.root, timezone) {

  private val binding = view

  /**
   * Read once from the inflated layout, before any bind changes it. bind sets this margin to 0 for
   * rows without an avatar, so this value is what restores it.
   */
  private val defaultTopMargin =
    (view.frameLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin

  /**
   * Each bind sets this, and reading it before the first bind throws because it is lateinit.
   */
  lateinit var message: ChatMessage

  fun bind(
    thread: ThreadSummary,
    message: ChatMessage,
    showSenderName: Boolean,
    showAvatar: Boolean,
    messageClickListener: (ChatMessage) -> Unit,
    profileImageClickListener: () -> Unit,
    onMessageLongClicked: (View, ChatMessage) -> Unit,
  ): Unit = binding.run {
    this@ChatMessageItemView.message = message

    // isAdmin is always false here, so text bubbles get the user background and the user padding.
    val messageView = createMessageView(message, false, flexViewActionListener)
      .also {
        frameLayout.addView(
          it,
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        )
      }

    val layoutParams = frameLayout.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.setMargins(
      layoutParams.leftMargin,
      if (showAvatar) defaultTopMargin else 0,
      layoutParams.rightMargin,
      layoutParams.bottomMargin
    )
    // INVISIBLE rather than GONE keeps the avatar's space in the layout when it is hidden.
    chatItemImageviewUserProfile.visibility = if (showAvatar) {
      View.VISIBLE
    } else {
      View.INVISIBLE
    }

    val contentLayoutParams =
      contentLayout.layoutParams as ViewGroup.MarginLayoutParams

    // For example, a row with an avatar gets 12dp on top, an image without one gets 8dp on top and
    // bottom, and a text without one gets 4dp on both.
    val paddingTop = if (showAvatar) 12.dp
    else if (message.type == MessageType.Image) 8.dp else 4.dp

    val paddingBottom = if (message.type == MessageType.Image) 8.dp else 4.dp

    root.setPadding(
      root.paddingLeft,
      paddingTop,
      root.paddingRight,
      paddingBottom,
    )

    if (showAvatar) {
      // The image is loaded only when the avatar is shown, cropped to a circle and requested at
      // 120 by 120 px.
      Glide.with(root)
        .load(thread.pictureUrl)
        .placeholder(AccountStrings.profilePlaceholder)
        .centerCrop()
        .apply(RequestOptions.circleCropTransform())
        .override(120, 120)
        .into(chatItemImageviewUserProfile)
    }

    secondText.visibility = if (showAvatar) View.VISIBLE else View.GONE
    if (showAvatar) {
      secondText.text = thread.displayName
    }

    // The epoch-second timestamp is placed in the holder's zone, so both the HH:mm time and the
    // day label follow that zone.
    val timestamp: ZonedDateTime =
      fromEpochSecond(message.timestamp).atZone(timezone)

    firstText.text = timestamp.format(DateTimeFormatter.ofPattern("HH:mm"))

    if (showSenderName) {
      titleSection.run {
        timestampText.text = formatTimestamp(timestamp)
        root.visibility = View.VISIBLE
      }
    } else {
      titleSection.root.visibility = View.GONE
    }

    // These listeners are set again on each bind so they use this bind's message and callbacks.
    // The long-click handler returns true, which marks the long press as handled.
    chatItemImageviewUserProfile.setOnDebouncedClickListener { profileImageClickListener() }

    messageView.setOnClickListener { messageClickListener(message) }
    messageView.setOnLongClickListener {
      onMessageLongClicked(messageView, message)
      true
    }
  }
}
