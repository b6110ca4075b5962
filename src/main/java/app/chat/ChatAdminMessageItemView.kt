package app.chat

import android.view.View
import android.view.ViewGroup

import app.binding.PageLayoutBinding
import app.chat2.ChatMessage
import app.common.fromEpochSecond
import app.flex2.FlexActionListener

import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * Binds the seller's own row (PageLayoutBinding, chat_message_row_admin): the message in the admin bubble at the row's
 * end, its time beside it (its read mark, firstText, stays empty: nothing in the first commit names its text), the date
 * over a day's first message. A tap and a long press go as on a customer's row ([ChatMessageItemView]).
 */
class ChatAdminMessageItemView(
  private val binding: PageLayoutBinding,
  private val timezone: ZoneId,
  private val flexViewActionListener: FlexActionListener,
) : ChatMessageViewHolder2(binding.root, timezone) {

  fun bind(
    message: ChatMessage,
    showDate: Boolean,
    messageClickListener: (ChatMessage) -> Unit,
    onMessageLongClicked: (View, ChatMessage) -> Unit,
  ): Unit = binding.run {
    val messageView = createMessageView(message, true, flexViewActionListener)
    frameLayout.addView(messageView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    val timestamp = fromEpochSecond(message.timestamp).atZone(timezone)
    secondText.text = timestamp.format(DateTimeFormatter.ofPattern("HH:mm"))
    titleSection.root.visibility = if (showDate) View.VISIBLE else View.GONE
    if (showDate) titleSection.timestampText.text = formatTimestamp(timestamp)
    messageView.setOnClickListener { messageClickListener(message) }
    messageView.setOnLongClickListener {
      onMessageLongClicked(messageView, message)
      true
    }
  }
}
