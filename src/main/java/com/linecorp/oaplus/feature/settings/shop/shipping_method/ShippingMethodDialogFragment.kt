package com.linecorp.oaplus.feature.settings.shop.shipping_method

import androidx.fragment.app.Fragment
import com.linecorp.oaplus.common.base.presentation.WrapperDialogFragment

/**
 * Shows ShippingMethodFragment as a full-screen dialog through the shared wrapper.
 */
class ShippingMethodDialogFragment: WrapperDialogFragment()  {

    override fun getFragment(): Fragment = ShippingMethodFragment()
    override fun getFullScreen(): Boolean = true
}
