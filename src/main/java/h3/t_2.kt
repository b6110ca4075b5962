package h3

import androidx.compose.ui.text.style.TextOverflow

/** TextOverflow under its short names; the decompiled code passes it as its raw Int. */
object t_2 {
    object a {
        fun a(): Int = 1

        fun b(): Int = 2

        fun c(): Int = 3
    }

    fun of(raw: Int): TextOverflow = when (raw) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
}
