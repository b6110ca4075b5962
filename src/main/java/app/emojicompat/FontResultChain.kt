package app.emojicompat

import android.graphics.Typeface
import androidx.compose.runtime.State

internal class FontResultChain(
    resolveResult: State<Any?>,
    next: FontResultChain?,
) {
    private val result: State<Any?> = resolveResult
    private val next: FontResultChain? = next
    /**
     * Captured once at construction; isStale compares against it by reference.
     */
    private val typefaceValue: Any? = result.value

    /**
     * Throws ClassCastException if the captured value was not a Typeface, including null.
     */
    fun getTypeface(): Typeface = typefaceValue as Typeface

    // True when this result or any following one has changed since it was captured.
    fun isStale(): Boolean =
        result.value !== typefaceValue ||
            next?.isStale() == true
}
