package icons

import androidx.compose.material.icons.Icons

/** The material icon themes under the names the app bar's decompiled icon slots pick them by. */
object IconSet {
    val defaultStyle: Icons.Filled get() = Icons.Default
    val Filled: Icons.Filled get() = Icons.Filled
}
