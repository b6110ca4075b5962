package view

import android.widget.TextView

/** Applies a text field's hint colours ([apply]) for [field], as the chat's message input sets them up. */
object HintTextObserver {
    @Suppress("UNUSED_PARAMETER")
    fun observe(field: TextView, apply: () -> Unit) = apply()
}
