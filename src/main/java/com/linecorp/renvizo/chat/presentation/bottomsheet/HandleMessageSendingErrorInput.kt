/*
 * Parcelable input for the message sending error bottom sheet; previewImageUrl may be null, and
 * each field has a c_2 annotation with its own name.
 */
package com.linecorp.renvizo.chat.presentation.bottomsheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import xg.c_2

@Parcelize
data class HandleMessageSendingErrorInput(
    @c_2("messageId") val messageId: String,
    @c_2("previewImageUrl") val previewImageUrl: String?,
) : Parcelable
