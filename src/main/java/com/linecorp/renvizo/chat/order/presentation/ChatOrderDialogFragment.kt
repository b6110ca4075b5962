/*
 * Full-screen dialog wrapping a ChatOrderFragment; each read of fragment builds a fresh instance
 * rather than reusing one.
 */
package com.linecorp.renvizo.chat.order.presentation

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.linecorp.renvizo.common.base.presentation.WrapperDialogFragment

@Keep
class ChatOrderDialogFragment : WrapperDialogFragment() {
    override val fragment: Fragment
        get() = ChatOrderFragment()

    override val fullScreen: Boolean
        get() = true
}
