/*
 * Returns the fragment given at construction, unchanged, on every call.
 */
package com.linecorp.renvizo.account.presentation

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
