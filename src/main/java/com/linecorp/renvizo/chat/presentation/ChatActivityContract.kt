package com.linecorp.renvizo.chat.presentation

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Contract defining the supported types of activity for preparing intent and handling result
 */
class ChatActivityContract : ActivityResultContract<ChatExtra, Unit>() {
    override fun createIntent(context: Context, chatExtra: ChatExtra): Intent {
        // Determine the target activity based on the referrer category
        val targetActivity = if (chatExtra.referrerCategory == ChatEntryPoint.ChatBubble) {
            // Only the ChatBubble entry point opens ChatBubbleActivity. Every other category opens
            // ChatActivity.
            ChatBubbleActivity::class.java
        } else {
            ChatActivity::class.java
        }

        return Intent(context, targetActivity).apply {
            // Pass the necessary data through the intent
            putExtra("channel_id", chatExtra.channelId)
            putExtra("thread_id", chatExtra.threadId)
            // Enums travel by constant name, so renaming a constant breaks intents the receiver
            // parses.
            putExtra("referrer", chatExtra.referrer.name)
            putExtra("referrer_category_key", chatExtra.referrerCategory.name)
            putExtra("should_open_thread_list_after_finished", chatExtra.shouldOpenThreadListAfterFinished)
        }
    }

    // Nothing is read from the returned result.
    /** The chat's intent, as the bubble's open-in-app action builds it. */
    fun buildIntent(context: Context, extra: ChatExtra): Intent = createIntent(context, extra)

    override fun parseResult(resultCode: Int, intent: Intent?) {
    }

    companion object ChatActivityContractCompanion

    /**
     * Per-entry-point flags. Only PushNotification and RenviZoApp cancel notifications on start.
     */
    enum class ChatEntryPoint(
        private val cancelNotificationOnStart: Boolean,
        private val exitCleanly: Boolean,
    ) {
        PushNotification(true, true),
        ChatBubble(false, true),
        DynamicShortcut(false, true),
        RenviZoApp(true, false);

        // Remove push notifications on start if enabled
        val shouldCancelNotificationOnStart: Boolean
            get() = cancelNotificationOnStart
    }
}
