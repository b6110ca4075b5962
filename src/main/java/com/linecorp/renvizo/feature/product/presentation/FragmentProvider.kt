/*
 * Returns one fixed fragment each time it is invoked.
 */
package com.linecorp.renvizo.feature.product.presentation

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
