/*
 * Chat message input that takes pasted or keyboard-inserted PNG and JPEG images as content URIs
 * and hands each one to a callback, while other content goes through normal text insertion. The
 * init block also sets up hint colors, and setIndentedText replaces the text with one
 * leading-margin span.
 */
package com.linecorp.renvizo.chat.compose

import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import app.chat.compose.ChatColors
import resources.Attrs
import view.HintTextObserver

@Keep
class ChatMessageEditText(
    context: Context,
    attrs: AttributeSet?
) : AppCompatEditText(context, attrs, Attrs.CustomEditTextStyle) {

    var onImagePasteListener: ((Uri) -> Unit)? = null
    var onSoftInputImagePasteListener: ((Uri) -> Unit)? = null

    init {
        ViewCompat.setOnReceiveContentListener(
            this, ACCEPTABLE_MIME_TYPE
        ) { _, payload ->
            val split = payload.partition { item -> item.uri != null }
            val uriContent = split.first
            val remaining = split.second

            uriContent?.let { content ->
                onImagePasteListener?.let {
                    val clipData = content.clip
                    for (index in 0 until clipData.itemCount) {
                        clipData.getItemAt(index).uri.also { uri ->
                            if (payload.source == ContentInfoCompat.SOURCE_INPUT_METHOD) {
                                onSoftInputImagePasteListener?.invoke(uri)
                            } else {
                                onImagePasteListener?.invoke(uri)
                            }
                        }
                    }
                }
            }
            // Returning the non-URI remainder lets the default handler insert it; URI items are
            // never returned, so they are consumed even with no listener.
            remaining
        }

        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        )

        // Paired by index with states: enabled hints use errorText, disabled ones noticeText.
        val colors = intArrayOf(
            ChatColors.errorText.toArgb(),
            ChatColors.noticeText.toArgb()
        )

        ColorStateList(states, colors).apply {
            HintTextObserver.observe(this@ChatMessageEditText) {
                setHintTextColor(this)
            }
        }
    }

    fun setIndentedText(text: String, indentationSpan: LeadingMarginSpan.Standard) {
        val spannableString = SpannableString(text)
        // The span covers the whole string; setTextKeepState keeps the cursor position where
        // possible.
        spannableString.setSpan(indentationSpan, 0, text.length, 0)
        setTextKeepState(spannableString)
    }

    companion object {
        private val ACCEPTABLE_MIME_TYPE = arrayOf("image/png", "image/jpeg", "image/jpg")
    }
}
