/*
 * Returns the fragment's host activity when called, and requireActivity throws if the fragment is
 * not attached.
 */
package com.linecorp.renvizo.chat.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class FragmentActivityLookup(
    private val fragment: Fragment,
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
