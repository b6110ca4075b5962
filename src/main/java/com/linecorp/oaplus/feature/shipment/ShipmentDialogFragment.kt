/*
 * Shows ShipmentFragment inside a full-screen WrapperDialogFragment. Each read of fragment builds
 * a new ShipmentFragment.
 */
package com.linecorp.oaplus.feature.shipment

import androidx.fragment.app.Fragment
import com.linecorp.oaplus.common.base.presentation.WrapperDialogFragment
import com.linecorp.renvizo.feature.shipment.ShipmentFragment

class ShipmentDialogFragment: WrapperDialogFragment()  {

    override val fragment: Fragment get() = ShipmentFragment()
    override val fullScreen: Boolean get() = true
}
