package app.ui.component

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable

/** The icons of the app bar's navigation buttons (AppBarNavScope), from material's icon set. */
object ComponentIcon {
    @Composable
    fun MenuButtonArrow() = Icon(Icons.Filled.Menu, contentDescription = "Menu")

    @Composable
    fun BackButton() = Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")

    @Composable
    fun CloseButtonX() = Icon(Icons.Filled.Close, contentDescription = "Close")
}
