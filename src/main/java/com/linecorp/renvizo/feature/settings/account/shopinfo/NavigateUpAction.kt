/*
 * Moves the editor fragment's navigation up one level when invoked, and serves as the screen's
 * close callback.
 */
package com.linecorp.renvizo.feature.settings.account.shopinfo

import androidx.navigation.fragment.findNavController

internal class NavigateUpAction(
    private val fragment: ShopInfoEditorFragment
) : () -> Unit {

    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
