package navicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close

// The back and close icons of a theme, as the app bar's decompiled slots make them.

object BackArrowIcon {
    @Suppress("DEPRECATION")
    fun create(theme: Icons.Filled) = theme.ArrowBack
}

object CloseIcon {
    fun create(theme: Icons.Filled) = theme.Close
}
