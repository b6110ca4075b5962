package app.press

/** The mutable interaction source under the short name that this package's callers use. */
typealias m_2 = androidx.compose.foundation.interaction.MutableInteractionSource
