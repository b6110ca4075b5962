package com.linecorp.renvizo.chat.presentation

import android.text.SpannableStringBuilder
import com.linecorp.renvizo.chat.compose.ChatMessageEditText
import com.linecorp.renvizo.chat.quickreply.domain.model.QuickReply
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import textinput.requestInputFocus

/**
 * Puts the text of a selected quick reply into the message input and asks for the soft keyboard.
 */
internal class QuickReplyCollector(
    @JvmField
    val `$editText`: Ref.ObjectRef<ChatMessageEditText?>,
    @JvmField
    val `this$0`: ChatFragment,
) : FlowCollector<QuickReply> {
    /**
     * The shared reference is read on each emission, so a later assignment of the input view is
     * seen here.
     */
    override suspend fun emit(quickReply: QuickReply) {
        this@QuickReplyCollector.`$editText`.element?.setText(SpannableStringBuilder(quickReply.text))
        // The keyboard command is posted even when no input view is set, while the text and focus
        // steps are then skipped.
        this@QuickReplyCollector.`this$0`.chatViewModel.inputCommand.post(ChatInputCommand.DISPLAY_SOFT_KEYBOARD)
        this@QuickReplyCollector.`$editText`.element?.requestInputFocus()
    }
}
