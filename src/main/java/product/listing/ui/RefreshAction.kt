/*
 * Refresh callback that plays the refresh haptic and then runs the supplied completion callback.
 */
package product.listing.ui

import app.haptics.HapticFeedbackLauncher
import app.haptics.HapticFeedbackTypes

class RefreshAction(
    private val launcher: HapticFeedbackLauncher,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        launcher.perform(HapticFeedbackTypes.refreshType())
        onDone()
    }
}
