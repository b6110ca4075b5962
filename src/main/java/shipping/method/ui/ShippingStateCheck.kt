package shipping.method.ui

import n5.j_2
import n5.z_2

class ShippingStateCheck(
    private val stateSource: j_2
) : () -> Boolean {
    override fun invoke(): Boolean {
        return stateSource.d() is z_2.b_2
    }
}
