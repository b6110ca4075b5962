package v0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.ui.graphics.vector.ImageVector

/** material-icons' ArrowBack icon under its short name (the chat's back button). */
object b_2 {
    fun a(set: Icons.Filled): ImageVector = set.ArrowBack
}

/** material-icons' Close icon under its short name. */
object d_2 {
    fun a(set: Icons.Filled): ImageVector = set.Close
}

/** material-icons' Menu icon under its short name (the navigation drawer's button). */
object h_2 {
    fun a(set: Icons.Filled): ImageVector = set.Menu
}

/** Icons.Filled.Refresh (the sticker panel's retry button). */
object j_2 {
    fun a(set: Icons.Filled): ImageVector = set.Refresh
}
