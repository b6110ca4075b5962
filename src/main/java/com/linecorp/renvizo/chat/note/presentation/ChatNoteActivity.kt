/*
 * Supplies BaseActivity with the chat note layout, the chat note toolbar view id and an enabled up
 * button; everything else comes from BaseActivity.
 */
package com.linecorp.renvizo.chat.note.presentation

import com.linecorp.renvizo.common.base.presentation.BaseActivity
import app.resources2.IdRes
import app.resources2.LayoutRes

class ChatNoteActivity : BaseActivity() {
    override fun getLayoutResId(): Int? {
        return LayoutRes.activityChatNote
    }

    override fun isDisplayHomeAsUp(): Boolean {
        return true
    }

    override fun getToolbarResId(): Int? {
        return IdRes.chatNoteToolbar
    }
}
