/*
 * Adapts ChatFragment.sendSticker to a Function1<Sticker, Unit>, so it can be handed to code
 * expecting a sticker callback.
 */
package com.linecorp.renvizo.chat.presentation

import com.linecorp.renvizo.chat.sticker.domain.model.Sticker
import kotlin.jvm.internal.Lambda

/**
 * Sends the given sticker from the chat fragment.
 */
internal class StickerSendHandler(
    @JvmField
    val `this$0`: ChatFragment,
) : Lambda<Unit>(1), Function1<Sticker, Unit> {
    override fun invoke(sticker: Sticker) {
        this@StickerSendHandler.`this$0`.sendSticker(sticker)
    }
}
