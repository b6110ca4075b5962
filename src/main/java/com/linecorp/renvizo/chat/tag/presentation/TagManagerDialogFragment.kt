/*
 * Wraps a TagManagerFragment in a dialog that is shown full screen.
 */
package com.linecorp.renvizo.chat.tag.presentation

import androidx.fragment.app.Fragment
import com.linecorp.renvizo.common.base.presentation.WrapperDialogFragment

class TagManagerDialogFragment : WrapperDialogFragment() {

    /**
     * The custom getter builds a new fragment instance on every read.
     */
    override val fragment: Fragment get() = TagManagerFragment()
    override val fullScreen = true
}
