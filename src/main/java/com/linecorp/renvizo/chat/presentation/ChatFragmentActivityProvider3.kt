/*
 * Gives the fragment's host activity when invoked, using requireActivity, which throws if the
 * fragment is detached.
 */
package com.linecorp.renvizo.chat.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ChatFragmentActivityProvider3(private val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
