package n2

import androidx.compose.ui.layout.ContentScale

// Compose ui's ContentScale under the decompiled code's short name; a is its companion's scales.
object k_2 {
    val a = Scales

    object Scales {
        fun a(): ContentScale = ContentScale.Crop
        fun d(): ContentScale = ContentScale.FillWidth
        fun e(): ContentScale = ContentScale.Fit
    }
}
