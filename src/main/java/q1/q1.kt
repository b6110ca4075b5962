package q1

import androidx.compose.ui.Alignment

/** Alignment under its short name; `a` is its companion, whose getters the decompiled code calls a to o. */
object c_2 {
    val a = Alignments

    object Alignments {
        fun a(): Alignment.Vertical = Alignment.Bottom
        fun b(): Alignment = Alignment.BottomCenter
        fun c(): Alignment = Alignment.BottomEnd
        fun d(): Alignment = Alignment.BottomStart
        fun e(): Alignment = Alignment.Center
        fun f(): Alignment = Alignment.CenterEnd
        fun g(): Alignment.Horizontal = Alignment.CenterHorizontally
        fun h(): Alignment = Alignment.CenterStart
        fun i(): Alignment.Vertical = Alignment.CenterVertically
        fun j(): Alignment.Horizontal = Alignment.End
        fun k(): Alignment.Horizontal = Alignment.Start
        fun l(): Alignment.Vertical = Alignment.Top
        fun m(): Alignment = Alignment.TopCenter
        fun n(): Alignment = Alignment.TopEnd
        fun o(): Alignment = Alignment.TopStart
    }
}

/** Alignment under this package's name. */
typealias Alignment = androidx.compose.ui.Alignment
