/*
 * Shows the shop info editor as a full-screen dialog.
 */
package com.linecorp.renvizo.feature.settings.account.shopinfo

import androidx.fragment.app.Fragment
import com.linecorp.renvizo.common.base.presentation.WrapperDialogFragment

class ShopInfoEditorDialogFragment : WrapperDialogFragment() {

    /**
     * A custom getter, so each read of this property creates a new ShopInfoEditorFragment.
     */
    override val fragment: Fragment
        get() = ShopInfoEditorFragment()

    override val fullScreen: Boolean = true
}
