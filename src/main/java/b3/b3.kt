package b3

import androidx.compose.ui.text.font.FontWeight

// Compose ui-text's FontWeight under the decompiled code's short name; b is its companion's weights.
object c0_2 {
    val b = Weights

    object Weights {
        fun a(): FontWeight = FontWeight.Bold
        fun c(): FontWeight = FontWeight.Medium
        fun d(): FontWeight = FontWeight.Normal
        fun e(): FontWeight = FontWeight.SemiBold
    }
}
