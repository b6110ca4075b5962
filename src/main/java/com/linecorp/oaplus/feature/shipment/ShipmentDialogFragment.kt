package com.linecorp.oaplus.feature.shipment

import androidx.fragment.app.Fragment
import com.linecorp.oaplus.common.base.presentation.WrapperDialogFragment

/**
 * Shows ShipmentFragment as a full-screen dialog through the shared wrapper.
 */
class ShipmentDialogFragment: WrapperDialogFragment()  {

    override fun getFragment(): Fragment = ShipmentFragment()
    override fun getFullScreen(): Boolean = true
}
