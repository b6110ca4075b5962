/*
 * Applies the current chat input command to the soft keyboard. First the selected sticker is
 * cleared unless the command closes the sticker or menu panel. Then the message field either gets
 * focus and the keyboard is shown, or the keyboard is hidden using that field's window token. The
 * edit text comes through a mutable reference, so a null element skips the keyboard step.
 */
package com.linecorp.renvizo.chat.presentation

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.State
import com.linecorp.renvizo.chat.compose.ChatMessageEditText
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class KeyboardFocusCollector(
    private val state: State<ChatInputCommand>,
    private val fragment: ChatFragment,
    private val context: Context,
    private val editText: Ref.ObjectRef<ChatMessageEditText?>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (!state.value.isStickerOrMenuClose()) {
            fragment.stickerViewModel.setSelectedSticker(null)
        }
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (state.value.isKeyboardOrMenuToggle()) {
            editText.element?.let { editText ->
                editText.requestFocus()
                inputMethodManager.showSoftInput(editText, 1)
            }
        } else {
            editText.element?.let { editText ->
                inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
            }
        }
    }
}
