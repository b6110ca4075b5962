package menuicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu

/** The menu (drawer) icon of a theme, as the app bar's decompiled slot makes it. */
object MenuIcon {
    fun create(theme: Icons.Filled) = theme.Menu
}
