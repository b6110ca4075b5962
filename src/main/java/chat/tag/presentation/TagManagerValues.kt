package chat.tag.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.component.Placeholder
import ui.ListingScreenState

/** The tag name being typed. */
internal val ListingScreenState.name: String get() = text

/** The tag manager's word that no tag starts with the typed name: the first commit's empty placeholder (TagManagerComposables). */
object NoResultFoundPlaceholder {
    @Composable
    fun render() = Placeholder(Modifier.fillMaxWidth().padding(top = 24.dp), TagManagerComposables.placeholderIcon, title = TagManagerComposables.placeholderTitle)
}
