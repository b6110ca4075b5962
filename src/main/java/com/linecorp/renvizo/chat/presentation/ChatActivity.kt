/*
 * Chat screen activity that accepts an intent only when it carries all five chat extras, and that
 * passes top-resumed changes to the current fragment when it is a ChatFragment.
 */
package com.linecorp.renvizo.chat.presentation

import android.content.Intent
import com.linecorp.renvizo.common.base.presentation.BaseActivity
import fragment.getCurrentFragment

open class ChatActivity : BaseActivity() {
    override fun getLayoutResId(): Int? =
        R.layout.chat

    override fun shouldHandleIntent(intent: Intent?): Boolean {
        // An extra that is present but holds null counts as missing, because get returns null in
        // both cases.
        return intent != null
                && intent.extras?.get("channel_id") != null
                && intent.extras?.get("thread_id") != null
                && intent.extras?.get("referrer") != null
                && intent.extras?.get("referrer_category_key") != null
                && intent.extras?.get("should_open_thread_list_after_finished") != null
    }

    override fun onTopResumedActivityChanged(isTopResumedActivity: Boolean) {
        super.onTopResumedActivityChanged(isTopResumedActivity)
        val fragment = getCurrentFragment(supportFragmentManager)
        // Fragments other than ChatFragment are not told about the change.
        if (fragment is ChatFragment) {
            fragment.onActivityTopResumedActivityChanged(isTopResumedActivity)
        }
    }

    override fun getThemeResourceId(): Int =
        R.style.chat

    companion object
}
