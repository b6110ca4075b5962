/*
 * Gives the fragment's current host activity on each call, and requireActivity throws while the
 * fragment has no activity.
 */
package com.linecorp.renvizo.chat.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class FragmentActivityProvider(
    private val fragment: Fragment,
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
