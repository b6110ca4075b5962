package t0

import androidx.compose.material.icons.Icons

/** material-icons' Icons under its short name: `a` is the Icons object, its `a()` the default (filled) set. */
object b_2 {
    object a {
        fun a(): Icons.Filled = Icons.Filled
    }

    /** The rounded set. */
    object b_3 {
        val a: Icons.Rounded = Icons.Rounded
    }
}
