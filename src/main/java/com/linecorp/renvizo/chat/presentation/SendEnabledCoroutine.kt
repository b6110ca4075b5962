package com.linecorp.renvizo.chat.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.clipboard.ImageClipboardData
import com.linecorp.renvizo.chat.domain.model.ChatMessageEligibility

// Sending needs eligible non-blank text or at least one selected image, and the input must be enabled.
internal fun sendEnabledCoroutine(
    inputText: State<String>,
    eligibility: State<ChatMessageEligibility>,
    selectedImages: State<List<ImageClipboardData>>,
    isEnabled: MutableState<Boolean>,
    sendEnabled: MutableState<Boolean>
) {
    // && binds tighter than ||, so eligibility gates only the text; any selected image suffices,
    // but disabled input always blocks sending.
    sendEnabled.value = (inputText.value.isNotBlank() && eligibility.value == ChatMessageEligibility.Eligible || selectedImages.value.isEmpty().not()) && isEnabled.value
}
