package w1

/** Compose ui-geometry's Offset under its short name. */
typealias g_2 = androidx.compose.ui.geometry.Offset
