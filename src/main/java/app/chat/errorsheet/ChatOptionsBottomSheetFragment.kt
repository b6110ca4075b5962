/*
 * Shows a Compose bottom sheet of chat options that reads and updates the ChatViewModel shared
 * with the host activity. Each menu tap first sends a tracking event under the menu's screen name.
 * It then either forwards a ChatManagementEvent to the view model or changes the spam marking. The
 * spam item takes its label, tracking id and action from the current thread category. Marking goes
 * through a confirmation dialog whose visibility lives in saveable state, while unmarking applies
 * at once.
 */
package app.chat.errorsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import app.chat.compose.ConfirmMarkingAsSpamDialogContent
import app.resources2.Strings
import app.tracking.AnalyticsEvent
import app.tracking.compose.LocalTracker
import app.tracking.compose.screenViewingEffect
import app.ui.AppColors
import app.ui.component.BottomSheetMenuContent
import app.ui.component.BottomSheetMenuItem
import app.ui.setThemedContent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.linecorp.renvizo.chat.presentation.ChatManagementEvent
import com.linecorp.renvizo.chat.presentation.ChatViewModel
import com.linecorp.renvizo.core.common.result.collectAsState
import com.linecorp.renvizo.core.common.result.getOrNull
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import spam.detection.SpamMode

class ChatOptionsBottomSheetFragment : BottomSheetDialogFragment() {
    
    /**
     * Scoped to the host activity, so the thread state read here and the option selections sent
     * from here are shared with the screen that opened the sheet.
     */
    private val chatViewModel by activityViewModel<ChatViewModel>()
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The whole sheet is Compose content inside one ComposeView, so dialog visibility and spam
        // status are recomposed from state rather than set on views.
        return ComposeView(inflater.context).apply {
            setThemedContent {
                val tracker = LocalTracker.current
                
                // Kept with rememberSaveable so an open confirmation dialog comes back after a
                // configuration change such as rotation.
                var showConfirmDialog by rememberSaveable { mutableStateOf(false) }
        
                val threadsState by chatViewModel.threadState.collectAsState()
                // False when getOrNull yields null, as before the thread state holds a value, or
                // for any category other than Spam, so the sheet then offers marking rather than
                // unmarking.
                val isSpam = threadsState.getOrNull()?.category == SpamMode.Spam
                if (showConfirmDialog) {
                    val screenName = "chatroom/mark_spam_confirmation"
                    // The dismiss request does nothing, so a back press or outside tap leaves the
                    // dialog up; only confirm or cancel clears showConfirmDialog.
                    Dialog(onDismissRequest = {}) {
                        // Called inside the dialog, so the confirmation screen view is recorded
                        // only while the dialog is composed.
                        screenViewingEffect(screenName)
                
                        // Confirm tracks mark_spam, hides the dialog, sets spam to true and closes
                        // the whole sheet; cancel only tracks and hides the dialog, leaving the
                        // menu open for another choice.
                        ConfirmMarkingAsSpamDialogContent(
                            onConfirm = {
                                tracker?.track(
                                    AnalyticsEvent.of(
                                        screenName,
                                        trackingId = "mark_spam"
                                    )
                                )
                                showConfirmDialog = false
                                chatViewModel.updateMarkAsSpam(state = true)
                                dismiss()
                            },
                            onCancel = {
                                tracker?.track(
                                    AnalyticsEvent.of(
                                        screenName,
                                        trackingId = "cancel"
                                    )
                                )
                                showConfirmDialog = false
                            }
                        )
                    }
                }
                
                // The same screen name is reused as the screen of every menu item's tracking event
                // below.
                screenViewingEffect("chatroom/more_menu_bottom_sheet")
                BottomSheetMenuContent {
                    // None of the three shop options call dismiss() here; they only track and pass
                    // the chosen event to selectShopOption.
                    item {
                        BottomSheetMenuItem(
                            title = { Text("Add Notes") },
                            description = { Text("Add an orderless note about the customer") },
                            onClick = {
                                tracker?.track(
                                    AnalyticsEvent.of(
                                        "chatroom/more_menu_bottom_sheet",
                                        trackingId = "add_notes"
                                    )
                                )
                                chatViewModel.selectShopOption(ChatManagementEvent.ProfileAndNotes)
                            }
                        )
                    }
                    
                    item {
                        BottomSheetMenuItem(
                            title = { Text("Manage Orders") },
                            description = { Text("View some details of your customer and their orders") },
                            onClick = {
                                tracker?.track(
                                    AnalyticsEvent.of(
                                        "chatroom/more_menu_bottom_sheet",
                                        trackingId = "manage_orders"
                                    )
                                )
                                chatViewModel.selectShopOption(ChatManagementEvent.ManageOrders)
                            }
                        )
                    }
                    
                    // The divider on this item separates the shop options above from the spam item
                    // below.
                    item {
                        BottomSheetMenuItem(
                            title = { Text("Manage Chat Tags") },
                            description = { },
                            showDivider = true,
                            onClick = {
                                tracker?.track(
                                    AnalyticsEvent.of(
                                        "chatroom/more_menu_bottom_sheet",
                                        trackingId = "manage_chat_tags"
                                    )
                                )
                                chatViewModel.selectShopOption(ChatManagementEvent.ManageChatTags)
                            }
                        )
                    }
                    
                    item {
                        // Both label and icon tint of the spam item use the red content color,
                        // whichever way it toggles.
                        val color = AppColors.red
                        // With isSpam true the title reads unmarkSpam and the event is
                        // unmark_spam; with it false they are markSpam and mark_spam.
                        BottomSheetMenuItem(
                            contentColor = color,
                            title = {
                                Text(stringResource(if (isSpam) Strings.unmarkSpam else Strings.markSpam))
                            },
                            description = { },
                            showDivider = false,
                            onClick = {
                                tracker?.track(
                                    AnalyticsEvent.of(
                                        "chatroom/more_menu_bottom_sheet",
                                        trackingId = if (isSpam) "unmark_spam" else "mark_spam"
                                    )
                                )
                                // Unmarking applies at once; marking asks for confirmation first
                                if(isSpam) {
                                    // Clearing the mark needs no confirmation, so the view model
                                    // is updated and the sheet closed in the same tap.
                                    chatViewModel.updateMarkAsSpam(state = false)
                                    dismiss()
                                } else {
                                    // Only raises the flag; the next recomposition shows the
                                    // dialog above, and the view model is not touched until the
                                    // user confirms.
                                    showConfirmDialog = true
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    companion object
}
