package app.ui.component

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

/** The source form's action scope (a banner's button slot) is the decompiled NoticeBannerScope: the row with its buttons. */
typealias NoticeBannerActionScope = NoticeBannerScope

/** The icons of the banner's chevron and dismiss buttons. */
internal object NoticeBannerLambdas {
    val ChevronButtonContent: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null) }
    val DismissButtonContent: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = "Close") }
}
