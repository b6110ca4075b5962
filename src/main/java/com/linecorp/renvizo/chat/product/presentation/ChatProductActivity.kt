/*
 * Hosts the chat product screen, supplying only its layout resource to BaseActivity.
 */
package com.linecorp.renvizo.chat.product.presentation

import app.resources2.LayoutRes
import com.linecorp.renvizo.common.base.presentation.BaseActivity

class ChatProductActivity : BaseActivity() {
    override fun getLayoutResId() = LayoutRes.activity_chat_product
}
