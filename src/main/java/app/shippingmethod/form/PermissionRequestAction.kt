/*
 * Callback that asks LiveGpsLocationState to launch its permission request each time it is
 * invoked.
 */
package app.shippingmethod.form

import shipping.location.compose.LiveGpsLocationState

internal class PermissionRequestAction(private val liveGpsLocationState: LiveGpsLocationState) : () -> Unit {
    override fun invoke() {
        liveGpsLocationState.launchPermissionRequest()
    }
}
