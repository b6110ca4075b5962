package theme

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import uiextensions.scrollbar as listScrollbar

/** A list row's padding: the screen's side margins and the given space below. */
fun Modifier.itemPadding(bottom: Dp): Modifier = padding(start = 16.dp, end = 16.dp, bottom = bottom)

/** The list's scrollbar (uiextensions'), under the package that the shipping settings import. */
fun Modifier.scrollbar(state: LazyListState): Modifier = listScrollbar(state)
