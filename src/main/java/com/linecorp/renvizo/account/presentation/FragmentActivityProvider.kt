/*
 * Supplies the fragment's FragmentActivity on each call through requireActivity, which throws when
 * the fragment is detached.
 */
package com.linecorp.renvizo.account.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class FragmentActivityProvider(private val fragment: Fragment) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
