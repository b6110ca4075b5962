package app.press

/** The mutable interaction source under the short name that this package's callers use. */
typealias m_2 = androidx.compose.foundation.interaction.MutableInteractionSource

/** MutableInteractionSource() under its short factory name. */
object l_2 {
    fun a(): m_2 = androidx.compose.foundation.interaction.MutableInteractionSource()
}

/** PressInteraction's press and release under their short names. */
object o_2 {
    typealias b_2 = androidx.compose.foundation.interaction.PressInteraction.Press
    typealias c_2 = androidx.compose.foundation.interaction.PressInteraction.Release
}
