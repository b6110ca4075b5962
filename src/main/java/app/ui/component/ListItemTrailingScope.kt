package app.ui.component

import androidx.compose.foundation.layout.BoxScope

/** The scope of a list item's trailing slot: the box that the trailing content is aligned in. */
class ListItemTrailingScope(boxScope: BoxScope) : BoxScope by boxScope
