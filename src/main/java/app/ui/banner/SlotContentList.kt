package app.ui.banner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf

internal class SlotContentList {
    private val contentList = mutableStateListOf<@Composable () -> Unit>()

    /**
     * Read-only view of the state list; reading it in composition recomposes after each
     * addContent.
     */
    val contents: List<@Composable () -> Unit>
        get() = contentList

    fun addContent(content: @Composable () -> Unit) {
        contentList.add(content)
    }
}
