/*
 * Gives the fragment's current activity when invoked, throwing IllegalStateException if the
 * fragment has no host.
 */
package com.linecorp.renvizo.chat.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ChatFragmentActivityProvider2(
    private val fragment: Fragment
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
