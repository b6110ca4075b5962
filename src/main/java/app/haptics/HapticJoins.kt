package app.haptics

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/** What gives haptic feedback of the app's own types (ViewHapticPerformer, on a view). */
interface HapticPerformer {
    fun performHaptic(hapticFeedbackType: HapticFeedbackTypes)

    /** performHaptic under the name that the product listing's actions call. */
    fun perform(hapticFeedbackType: HapticFeedbackTypes) = performHaptic(hapticFeedbackType)
}

/** The haptic performer under the name that the product listing's actions give it. */
typealias HapticFeedbackLauncher = HapticPerformer

/** Compose's haptic feedback under its short name, with the call form the decompiled form fields use. */
interface a_2 : HapticFeedback {
    fun a(hapticFeedbackType: b_2) = performHapticFeedback(hapticFeedbackType.type)
}

/** Compose's HapticFeedbackType under its short name: `b_2.Companion.a()` long press, `b()` text-handle move. */
class b_2 private constructor(val type: HapticFeedbackType) {
    companion object {
        /** The companion under its decompiled field name (`b_2.a.a()`). */
        val a: Companion get() = this

        fun a(): b_2 = b_2(HapticFeedbackType.LongPress)

        fun b(): b_2 = b_2(HapticFeedbackType.TextHandleMove)
    }
}
