/*
 * Shows ChatProductFragment inside a full-screen wrapper dialog; each read of the fragment
 * property builds a new instance.
 */
package com.linecorp.renvizo.chat.product.presentation

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.linecorp.renvizo.common.base.presentation.WrapperDialogFragment

@Keep
class ChatProductDialogFragment : WrapperDialogFragment() {

    override val fullScreen = true

    override val fragment: Fragment get() = ChatProductFragment()

}
