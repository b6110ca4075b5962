/*
 * Activity whose only customization is returning the chat_order layout resource.
 */
package com.linecorp.renvizo.chat.order.presentation

import com.linecorp.renvizo.common.base.presentation.BaseActivity

class ChatOrderActivity : BaseActivity() {
    override fun getLayoutResId(): Int? =
        R.layout.chat_order
}
