/*
 * Wraps the platform's long-press and text-handle-move constants in HapticFeedbackTypes once, so
 * every caller gets equal values to compare.
 */
package app.haptics

import android.view.HapticFeedbackConstants

internal object HapticFeedbackValues {
    /**
     * The value class compares by its wrapped Int, so each returned value equals any other wrapper
     * of the same constant.
     */
    fun getLongPress(): HapticFeedbackTypes = LONG_PRESS_VALUE

    fun getTextHandleMove(): HapticFeedbackTypes = TEXT_HANDLE_MOVE_VALUE

    private val LONG_PRESS_VALUE: HapticFeedbackTypes = HapticFeedbackTypes(HapticFeedbackConstants.LONG_PRESS)
    private val TEXT_HANDLE_MOVE_VALUE: HapticFeedbackTypes = HapticFeedbackTypes(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
}
