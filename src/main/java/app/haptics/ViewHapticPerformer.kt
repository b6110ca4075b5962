/*
 * Turns a HapticFeedbackTypes into haptic feedback on one View by comparing it with the two known
 * values and passing the matching platform constant on.
 */
package app.haptics

import android.view.HapticFeedbackConstants
import android.view.View

internal class ViewHapticPerformer(
    private val view: View,
) : HapticPerformer {
    /**
     * The checks compare the wrapped Int values, and with no else branch any other value gives no
     * feedback.
     */
    override fun performHaptic(hapticFeedbackType: HapticFeedbackTypes) {
        if (hapticFeedbackType == HapticFeedbackTypes.getLongPress()) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        } else if (hapticFeedbackType == HapticFeedbackTypes.getTextHandleMove()) {
            view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
        }
    }
}
