package theme

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.ui.isScrollingUp as uiIsScrollingUp

/** Whether the list was last scrolled up (app.ui's), under the name that the notification list imports. */
@Composable
fun LazyListState.isScrollingUp(): Boolean = uiIsScrollingUp()
