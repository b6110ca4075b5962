/*
 * Shows one context-menu dialog at a time for a chat message and keeps the message highlighted
 * while that dialog is open. show applies the selection color, builds a ContextMenuDialog and
 * stores it as current, dismissing any earlier dialog first. The highlight is cleared when the
 * dialog reports its dismissal, or at once when the dialog declines to show.
 */
package chat.contextmenu

import android.content.DialogInterface
import android.view.View
import app.chat2.ChatMessage
import com.linecorp.renvizo.chat.presentation.ChatActivity
import java.lang.ref.WeakReference

class ContextMenuController {

    /**
     * Current dialog, held weakly by its holder; null when none is open, and reset to null by the
     * dismiss listener.
     */
    private var dialog: DialogHolder<*>? = null

    private fun dismissCurrent() {
        val dialog = this.dialog ?: return
        dialog.dismiss()
        this.dialog = null
    }

    private fun setCurrentDialog(dialog: DialogHolder<*>) {
        dismissCurrent()
        this.dialog = dialog
    }

    fun show(
        activity: ChatActivity,
        contextMenuDialogContainerView: View,
        messageView: View,
        chatMessage: ChatMessage,
        messageSelectionColorApplier: SelectionColorApplier,
    ) {
        messageSelectionColorApplier.apply()
        val contextMenuDialog = ContextMenuDialog(
            activity,
            contextMenuDialogContainerView,
            messageView,
            chatMessage,
            DialogInterface.OnDismissListener {
                onDialogDismissed(messageSelectionColorApplier, it)
            }
        )

        // show returns false when no button applies to the message, so the highlight is removed
        // right away; the dialog is still stored as current afterwards.
        if (!contextMenuDialog.show()) {
            messageSelectionColorApplier.clear()
        }
        setCurrentDialog(DialogHolder(contextMenuDialog, ::onDialogAction))
    }

    private fun onDialogDismissed(messageSelectionColorApplier: SelectionColorApplier, it: android.content.DialogInterface?) {
        dialog = null
        messageSelectionColorApplier.clear()
    }

    private fun onDialogAction(contextMenuDialog: ContextMenuDialog) {
        dismissCurrent()
    }

    private class DialogHolder<T : android.content.DialogInterface>(
        dialog: T,
        private val onBackPressedCallback: (T) -> Unit,
    ) {

        private val dialogRef = WeakReference(dialog)

        fun dismiss() {
            val dialog = dialogRef.get() ?: return
            dialog.dismiss()
            dialogRef.clear()
        }
    }
}
