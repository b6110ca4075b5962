package scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import app.scroll.UtilScrollingSideEffect

/** Calls [onScrolled] once [scrollState] has moved from its start (the top-selling products' table hint). */
@Composable
fun ScrollStartEffect(scrollState: ScrollState, onScrolled: () -> Unit) = UtilScrollingSideEffect(scrollState, onScrolled)
