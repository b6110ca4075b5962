/*
 * Enumerates the context-menu buttons, each pairing a label string resource with an optional
 * action that the dialog runs when the button is tapped.
 */
package chat.contextmenu

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.annotation.StringRes
import app.chat2.ChatMessage
import app.resources2.StyleIds
import com.linecorp.renvizo.chat.presentation.ChatActivity

enum class ContextMenuButton(
    @StringRes
    private val contextButtonTextRes: Int,
    val buttonAction: ContextMenuAction?,
) {
    /**
     * INVALID has no label and no action, so getText yields an empty string and tapping it does
     * nothing.
     */
    INVALID(0, buttonAction = null),
    COPY(
        StyleIds.contextMenuCopy,
        buttonAction = ContextMenuAction.ActionCallback(ClipboardActions::copyMessage)
    );

    private object ClipboardActions {
        fun copyMessage(activity: ChatActivity, chatMessage: ChatMessage) {
            val text = chatMessage.text
            val manager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("", text)
            try {
                manager.setPrimaryClip(clip)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * A resource id of 0 means no label, so an empty string is returned instead of calling
     * getString.
     */
    fun getText(context: Context): String =
        contextButtonTextRes.takeIf { it != 0 }
            ?.let { context.getString(it) }
            ?: ""
}
