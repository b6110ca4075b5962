/*
 * Returns the fragment's host activity; requireActivity throws if the fragment is not attached.
 */
package com.linecorp.renvizo.account.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityProvider(private val fragment: Fragment) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
