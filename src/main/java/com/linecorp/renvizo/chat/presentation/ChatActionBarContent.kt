/*
 * Supplies the row content of the chat action bar as a composable lambda object. On each
 * composition it reads the input's shared states and passes their current values, with newly built
 * action objects, to ChatActionBar. Its text-field slot is filled by AndroidChatTextField.
 */
package com.linecorp.renvizo.chat.presentation

import actionbar.ChatActionBar
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.clipboard.ImageClipboardData
import com.linecorp.renvizo.chat.compose.ChatMessageEditText
import com.linecorp.renvizo.chat.domain.model.ChatMessageEligibility
import kotlin.jvm.internal.Ref
import app.chat.thread.ThreadSummary

/**
 * Fields are state holders, so reading .value inside invoke recomposes the bar when text, hint,
 * eligibility, images or enablement change.
 */
private class ChatActionBarContent(
    private val text: MutableState<String>,
    private val hint: State<String>,
    private val eligibility: State<ChatMessageEligibility>,
    private val images: State<List<ImageClipboardData>>,
    private val isEnabled: MutableState<Boolean>,
    private val fragment: ChatFragment,
    private val thread: ThreadSummary,
    private val editTextRef: Ref.ObjectRef<ChatMessageEditText?>,
    private val inputCommand: State<ChatInputCommand>,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // Only TooLengthy eligibility flags the input as too long. SendImageAction is built inside
        // the fragment's scope, unlike the other actions.
        ChatActionBar(
            modifier =
                with(rowScope) {
                    // weight needs RowScope, hence with(rowScope); it gives the bar the row width
                    // left after unweighted siblings.
                    Modifier.weight(1f)
                },
            isEnabled = isEnabled.value,
            isInputTooLong = eligibility.value == ChatMessageEligibility.TooLengthy,
            text = text.value,
            hint = hint.value,
            onTextChange = com.linecorp.renvizo.chat.presentation.InputTextChangedAction(),
            onShowKeyboard = com.linecorp.renvizo.chat.presentation.ShowKeyboardAction(),
            images = images.value,
            onItemSelected = com.linecorp.renvizo.chat.presentation.ItemSelectedAction(),
            onImagePicked = com.linecorp.renvizo.chat.presentation.ImagePickedAction(),
            onSendImage = with(fragment) { com.linecorp.renvizo.chat.presentation.SendImageAction() },
            onBindEditText = com.linecorp.renvizo.chat.presentation.BindEditTextAction(editTextRef),
        ) {
            // The slot supplies its own modifier as it; the field receives the enablement and
            // command holders themselves, not their values.
            AndroidChatTextField(modifier = it, isEnabled, fragment, inputCommand)
        }
    }
}
