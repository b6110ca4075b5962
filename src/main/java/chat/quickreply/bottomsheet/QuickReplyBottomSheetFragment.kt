/*
 * Shows the user's quick replies in a bottom sheet, where they can pick one for the chat screen,
 * create a new one, or delete one after confirming. Content builds a NavHost with a "list" start
 * route, an "edit" route and a "delete/{id}" dialog, and back presses walk up that stack. The list
 * and edit routes switch dragging and cancelability as they enter composition. Add and delete
 * results arrive as flows from QuickReplyViewModel, and effects keyed on them record analytics,
 * show error toasts or navigate.
 */
package chat.quickreply.bottomsheet

import analytics.AnalyticsEvent
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.sessionexpired.ComposeBottomSheetDialogFragment
import com.linecorp.renvizo.chat.presentation.ChatViewModel
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectResultAsStateWithLifecycle
import com.linecorp.renvizo.core.common.result.getOrNull
import chat.quickreply.component.QuickReplyEditor
import chat.quickreply.component.QuickReplyList
import designsystem.ApplineButtonDefaults
import designsystem.ApplinePrimaryButton
import designsystem.ApplineSecondaryButton
import designsystem.ApplineShapes
import app.ui.component.CallToActionDialogContent
import errors.errorMessage
import org.koin.androidx.compose.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import resources.R
import toast.showMessage
import toast.showToast
import tracking.trackerLocal
import chat.quickreply.viewmodel.QuickReplyViewModel

/**
 * The constructor is private, so instances come only from createFragment in the companion.
 */
class QuickReplyBottomSheetFragment private constructor() : ComposeBottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so a reply picked here reaches the ChatViewModel that the chat
     * screen in the same activity uses.
     */
    private val chatViewModel by activityViewModel<ChatViewModel>()

    companion object {
        private val TAG = QuickReplyBottomSheetFragment::class.java.simpleName
        val Tag get() = TAG

        fun createFragment() = QuickReplyBottomSheetFragment()
    }

    /**
     * Backs shouldBeCancelable and is written only through setDialogCancelable. It starts true,
     * and the list route sets it to true again each time it is shown.
     */
    private var expanded = true

    private var expandable = true

    override fun shouldBeCancelable(): Boolean = expanded

    override fun setDialogCancelable(value: Boolean) {
        expanded = value
    }

    init {
        // The list draws its own drag indicator.
        setShowDragHandle(false)
        // setContent receives a lambda, so Content and its default arguments are evaluated when
        // that lambda runs, not during construction.
        setContent {
            Content()
        }
    }

    @Composable
    private fun Content(
        chatViewModel: ChatViewModel = this.chatViewModel,
        quickReplyViewModel: QuickReplyViewModel = get()
    ) {
        // A Result wrapper rather than a plain list, so the create handler below can refuse to act
        // until a list has actually loaded.
        val listResult by quickReplyViewModel.quickReplies.collectResultAsStateWithLifecycle()
        // Starts at null, so the delete effect's else branch does nothing on first composition.
        // This state is collected above the NavHost, so it stays live after the delete dialog
        // closes.
        val deleteResult by quickReplyViewModel.deleteResultState.collectAsState(null)
        val navController = rememberNavController()
        val tracker = trackerLocal.current
        // Go back inside the sheet first; close the sheet once there is nothing left to go back to
        BackHandler {
            // navigateUp returns false at the "list" start destination, which is the only case
            // that dismisses the sheet.
            if (!navController.navigateUp()) {
                dismiss()
            }
        }
        // Keyed on the result value, so the effect runs once per distinct emission; Loading and
        // null fall through to the else branch.
        LaunchedEffect(deleteResult) {
            when (val result = deleteResult) {
                is Result.Success -> {
                    tracker?.track(
                        event = AnalyticsEvent(
                            screen = "chat.createquickreply",
                            trackingCode = "click-delete-quickreply-icon"
                        )
                    )
                }
                is Result.Error -> {
                    // requireContext throws if the fragment is no longer attached when the error
                    // arrives.
                    val context = requireContext()
                    val errorMessage = context.errorMessage(result.throwable)
                    showToast(errorMessage)
                }
                else -> Unit
            }
        }
        // animateContentSize smooths the height change when the sheet swaps between the list and
        // the shorter editor.
        NavHost(
            modifier = Modifier
                .animateContentSize()
                .clip(ApplineShapes.bottomSheet),
            navController = navController,
            startDestination = "list"
        ) {
            composable("list") {
                // Runs each time the list destination enters composition, including on return from
                // "edit". This restores the dragging that the edit route turned off.
                LaunchedEffect(Unit) {
                    setDraggable(true)
                    setDialogCancelable(true)
                }
                QuickReplyList(
                    modifier = Modifier.fillMaxWidth(),
                    items = listResult,
                    onCreateClick = {
                        val list = listResult.getOrNull() ?: return@QuickReplyList
                        val maxCount = requireContext().resources.getInteger(R.integer.quick_reply_max_count)
                        // No new quick reply once the list is full
                        if (list.size == maxCount) {
                            // For example, if the resource is 20 and the list holds 20 items, the
                            // user sees this message and the sheet stays on the list.
                            showMessage(requireContext().getString(R.string.quick_reply_max_count_reached))
                            // Returning here skips both the analytics event and the navigation to
                            // "edit".
                            return@QuickReplyList
                        }
                        tracker?.track(
                            event = AnalyticsEvent(
                                screen = "chat.quickreplylist",
                                trackingCode = "click-createnew-quickreply-button"
                            )
                        )
                        navController.navigate("edit")
                    },
                    onRefreshList = {
                        quickReplyViewModel.quickReplies.retry()
                    },
                    onItemClick = { qr ->
                        tracker?.track(
                            event = AnalyticsEvent(
                                screen = "chat.quickreplylist",
                                trackingCode = "click-quickreply-message"
                            )
                        )
                        chatViewModel.setQuickReplyMessage(qr)
                        dismiss()
                    },
                    onDeleteClick = { id ->
                        navController.navigate("delete/$id")
                    }
                )
            }
            composable("edit") {
                // Remembered so that the error branch below refocuses the same requester that was
                // handed to the editor.
                val focusRequester = remember { FocusRequester() }
                // Collected only while the edit destination is composed, starting from null, so no
                // stale result acts before a submit.
                val addResult by quickReplyViewModel.addResultState.collectAsState(null)
                LaunchedEffect(addResult) {
                    when (val result = addResult) {
                        is Result.Success -> {
                            tracker?.track(
                                event = AnalyticsEvent(
                                    screen = "chat.createquickreply",
                                    trackingCode = "click-create-quickreply-button"
                                )
                            )
                            // On success the sheet pops back to the list, whose entry effect turns
                            // dragging and cancelling back on.
                            navController.navigateUp()
                        }
                        is Result.Error -> {
                            val context = requireContext()
                            val errorMessage = context.errorMessage(result.throwable)
                            showToast(errorMessage)
                            // Focus is requested again after a failure so the user can correct the
                            // text; the keyboard was hidden while the save was loading.
                            focusRequester.requestFocus()
                        }
                        else -> Unit
                    }
                }
                val keyboardController = LocalSoftwareKeyboardController.current
                // Loading is compared by equality against Result.Loading, so only that exact state
                // dims and disables the editor.
                val isLoading = addResult == Result.Loading
                // Keyed on isLoading, so the keyboard is hidden once at each switch into loading,
                // not on every recomposition.
                LaunchedEffect(isLoading) {
                    if (isLoading) {
                        keyboardController?.hide()
                    }
                }
                LaunchedEffect(Unit) {
                    // Dragging is turned off so swipes inside the editor do not drag the sheet;
                    // cancelability is left as the list set it.
                    setDraggable(false)
                }
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // The fade-in waits 1000 ms, so a save that finishes in, say, 400 ms shows
                    // only the dimmed editor and no progress bar.
                    AnimatedVisibility(
                        visible = isLoading,
                        modifier = Modifier.fillMaxWidth(),
                        enter = fadeIn(animationSpec = tween(delayMillis = 1000)),
                        exit = fadeOut()
                    ) {
                        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                    }
                    // The editor fades to 0.5 alpha while loading and animates back to 1 when the
                    // result arrives.
                    val alpha by animateFloatAsState(
                        targetValue = if (isLoading) 0.5f else 1f,
                        label = "Alpha"
                    )
                    // Arguments are positional: the requester, two flags that are both false while
                    // loading, null, a submit callback that adds the text, an empty callback, and
                    // a cancel callback.
                    QuickReplyEditor(
                        Modifier
                            .alpha(alpha)
                            .disabledWhen(isLoading),
                        focusRequester,
                        !isLoading,
                        !isLoading,
                        null,
                        { newText ->
                            quickReplyViewModel.addQuickReply(newText)
                        },
                        {},
                        {
                            tracker?.track(
                                event = AnalyticsEvent(
                                    screen = "chat.createquickreply",
                                    trackingCode = "click-cancel-createquickreply-button"
                                )
                            )
                            // Cancel pops back to the list without calling the view model.
                            navController.navigateUp()
                        }
                    )
                }
            }
            // A dialog destination draws over the list instead of replacing it, and its "id"
            // segment is parsed as an Int.
            dialog(
                route = "delete/{id}",
                arguments = listOf(
                    navArgument("id") {
                        type = NavType.IntType
                    }
                )
            ) {
                // The route requires the id segment, and it is read with getInt because of the
                // IntType declared above.
                val id: Int = it.arguments?.getInt("id")!!
                CallToActionDialogContent(
                    title = {
                        Text(text = stringResource(R.string.quick_reply_delete_title))
                    },
                    message = {
                        Text(text = stringResource(R.string.quick_reply_delete_message))
                    }
                ) {
                    // The dialog closes right after the delete request and does not wait for the
                    // result. The deleteResult effect in Content reports success or failure
                    // afterwards.
                    ApplinePrimaryButton(
                        onClick = {
                            quickReplyViewModel.deleteQuickReply(id)
                            navController.navigateUp()
                        },
                        modifier = Modifier.fillMaxWidth(),
                        colors = ApplineButtonDefaults.dangerColors()
                    ) {
                        Text(text = stringResource(R.string.quick_reply_delete))
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // Cancelling only closes the dialog and leaves the list unchanged.
                    ApplineSecondaryButton(
                        onClick = {
                            navController.navigateUp()
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(text = stringResource(R.string.quick_reply_cancel))
                    }
                }
            }
        }
    }
}
