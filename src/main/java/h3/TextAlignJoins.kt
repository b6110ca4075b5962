package h3

import androidx.compose.ui.text.style.TextAlign

/** TextAlign under its short names: b holds its companion's alignments. */
object j_2 {
    val b = Alignments

    /** Boxes the alignment (the decompiled code's box-impl). */
    fun h(align: TextAlign): TextAlign = align

    object Alignments {
        fun a(): TextAlign = TextAlign.Center
        fun b(): TextAlign = TextAlign.End
        fun f(): TextAlign = TextAlign.Start
    }
}
