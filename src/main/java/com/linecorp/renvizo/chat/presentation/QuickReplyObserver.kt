package com.linecorp.renvizo.chat.presentation

import com.linecorp.renvizo.chat.compose.ChatMessageEditText
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the quick replies selected in the chat view model and hands each one to [QuickReplyCollector].
 */
internal class QuickReplyObserver(
    @JvmField
    val `this$0`: ChatFragment,
    @JvmField
    val `$editText`: Ref.ObjectRef<ChatMessageEditText?>,
) {
    /**
     * With collectLatest, a newly selected quick reply cancels handling of the previous one if it
     * has not finished.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        this@QuickReplyObserver.`this$0`.chatViewModel.selectedQuickReply
            .collectLatest(QuickReplyCollector(this@QuickReplyObserver.`$editText`, this@QuickReplyObserver.`this$0`)::emit)
    }
}
