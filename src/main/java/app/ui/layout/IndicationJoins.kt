package app.ui.layout

/** Compose foundation's Indication under the short name that its callers use. */
typealias d0_2 = androidx.compose.foundation.Indication
