/*
 * Shows a bottom sheet that lets the user retry a failed message, either as a link message or as a
 * text message. The failed message's details travel as a parcelable in the fragment arguments:
 * newInstance stores them, onAttach reads them back into input, and both click handlers later read
 * input. Each choice is passed to the activity-scoped ChatViewModel as a MessageRetryAction.
 */
package app.chat.errorsheet

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.linecorp.renvizo.chat.presentation.ChatViewModel
import com.linecorp.renvizo.chat.presentation.MessageRetryAction
import com.linecorp.renvizo.chat.presentation.bottomsheet.HandleMessageSendingErrorInput
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.resources2.IdRes
import app.resources2.LayoutRes

class HandleMessageSendingErrorBottomSheet : BottomSheetDialogFragment() {
    /**
     * Assigned only in onAttach from the arguments written by newInstance, so the sheet has to be
     * created through newInstance before either option is clicked.
     */
    private lateinit var input: HandleMessageSendingErrorInput

    /**
     * Scoped to the host activity, so the selection reaches the same instance that other parts of
     * that activity obtain.
     */
    private val chatViewModel: ChatViewModel by activityViewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        arguments?.let { bundle ->
            bundle.getParcelable<HandleMessageSendingErrorInput?>("handleMessageSendingError")?.let {
                input = it
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(LayoutRes.handleMessageSendingErrorSheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ConstraintLayout>(IdRes.retryLinkOption).setOnClickListener(::onLinkClick)
        view.findViewById<ConstraintLayout>(IdRes.resendOption).setOnClickListener(::onResendClick)
    }

    private fun onLinkClick(view: View) {
        // Nothing to retry when the input carries no URL
        chatViewModel.selectOption(
            MessageRetryAction.RetryUriMessage(
                input.messageId,
                Uri.parse(input.previewImageUrl ?: return)
            )
        )
    }

    /**
     * Needs only the message id, so this option still sends an action when previewImageUrl is
     * null.
     */
    private fun onResendClick(view: View) {
        chatViewModel.selectOption(MessageRetryAction.RetryTextMessage(input.messageId))
    }

    companion object {
        /**
         * The key used here must match the one read in onAttach.
         */
        fun newInstance(input: HandleMessageSendingErrorInput): HandleMessageSendingErrorBottomSheet {
            return HandleMessageSendingErrorBottomSheet().apply {
                this.arguments = Bundle().apply {
                    putParcelable("handleMessageSendingError", input)
                }
            }
        }
    }
}
