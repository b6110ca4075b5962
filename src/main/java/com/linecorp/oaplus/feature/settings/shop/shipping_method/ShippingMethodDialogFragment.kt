/*
 * Shows a new ShippingMethodFragment inside a WrapperDialogFragment with fullScreen set to true,
 * built afresh on each read.
 */
package com.linecorp.oaplus.feature.settings.shop.shipping_method

import androidx.fragment.app.Fragment
import com.linecorp.oaplus.common.base.presentation.WrapperDialogFragment

class ShippingMethodDialogFragment: WrapperDialogFragment()  {

    override val fragment: Fragment get() = ShippingMethodFragment()
    override val fullScreen: Boolean = true
}
