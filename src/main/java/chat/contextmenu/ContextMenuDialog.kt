/*
 * Presents a popup of context-menu buttons anchored to a message view, built from the rules that
 * match the message. The popup exists only when at least one button applies and a container view
 * is given. While it exists, the dialog observes the activity lifecycle to cancel on pause and
 * watches the container for size changes to dismiss itself. When the popup closes, its callback
 * notifies the dismiss listener and removes both observers again.
 */
package chat.contextmenu

import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.announcement.ui.AnnouncementButtonsRenderer
import app.announcement.ui.AppPopupMenu
import app.chat2.ChatMessage
import app.resources2.DimenIds
import com.linecorp.renvizo.chat.presentation.ChatActivity

class ContextMenuDialog(
    private val activity: ChatActivity,
    private val containerView: View?,
    private val messageView: View,
    private val chatMessage: ChatMessage,
    onDismissListener: DialogInterface.OnDismissListener,
) : android.content.DialogInterface, LifecycleObserver {
    companion object {
        private val defaultRules = listOf(
            ContextMenuRule.CopyableTextRule
        )

        private fun buildDialogButtons(chatMessage: ChatMessage): List<ContextMenuButton> =
            defaultRules.mapNotNull { it.findButton(chatMessage) }
    }

    private val buttons: List<ContextMenuButton>

    private val padding: Int = activity.resources.getDimensionPixelSize(DimenIds.contextMenuPadding)
    private val layoutListener = LayoutChangeListener(::dismiss)
    private val popupMenu: AppPopupMenu?
    private val menuAdapter: AnnouncementButtonsRenderer

    init {
        buttons = buildDialogButtons(chatMessage)
        // Without buttons or a container no popup is created, so cancel and dismiss then do
        // nothing.
        popupMenu = if (buttons.isEmpty() || containerView == null) {
            null
        } else {
            AppPopupMenu(containerView, padding, padding) {
                onDismissListener.onDismiss(this)
                this.containerView.removeOnLayoutChangeListener(layoutListener)
                activity.lifecycle.removeObserver(this)
            }
        }
        menuAdapter  = AnnouncementButtonsRenderer(activity)
        with(activity) {
            if (popupMenu != null) lifecycle.addObserver(this@ContextMenuDialog)
        }
        // Both observers are registered only when a popup exists, matching the removals in the
        // popup's close callback.
        if (popupMenu != null) containerView?.addOnLayoutChangeListener(layoutListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun cancel() {
        popupMenu?.cancel()
    }

    override fun dismiss() {
        popupMenu?.dismiss()
    }

    fun show(): Boolean {
        if (buttons.isEmpty()) {
            return false
        }
        // Tapping a button runs its action first and then dismisses the popup.
        val content = menuAdapter.createButtonsView(
            getPopupWidth(),
            buttons,
            rowCount = getRowCount(),
        ) {
            invokeAction(it)
            dismiss()
        }

        popupMenu?.show(messageView, content)
        return true
    }

    private fun getRowCount(): Int {
        return 4
    }

    /**
     * Popup width is the container width minus padding on both sides, e.g. 1080 px with 24 px
     * padding gives 1032; it is 0 without a container.
     */
    private fun getPopupWidth(): Int =
        containerView?.let { it.width - padding * 2 } ?: 0

    private fun invokeAction(button: ContextMenuButton) {
        when (val action = button.buttonAction) {
            is ContextMenuAction.ActionCallback -> {
                action.action.invoke(activity, chatMessage)
            }
            null -> {
                // do nothing
            }
        }
    }


    private class LayoutChangeListener(
        private val onChangeAction: () -> Unit
    ) :
        android.view.View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: android.view.View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Only a change in width or height triggers dismissal; a shift that keeps the size,
            // such as left 0 to 10 with right 100 to 110, does not.
            if (right - left != oldRight - oldLeft
                || bottom - top != oldBottom - oldTop
            ) {
                onChangeAction()
            }
        }
    }
}
