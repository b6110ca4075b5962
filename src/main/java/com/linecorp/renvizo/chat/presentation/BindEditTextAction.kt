/*
 * Stores the edit text it is given in a shared reference, so any code holding that reference can
 * reach the view.
 */
package com.linecorp.renvizo.chat.presentation

import com.linecorp.renvizo.chat.compose.ChatMessageEditText
import kotlin.jvm.internal.Ref

internal class BindEditTextAction(private val editTextRef: Ref.ObjectRef<ChatMessageEditText?>) : (ChatMessageEditText) -> Unit {
    override fun invoke(et: ChatMessageEditText): Unit {
        editTextRef.element = et
    }
}
