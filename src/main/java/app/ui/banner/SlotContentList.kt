/*
 * Collects composable slot lambdas in a snapshot state list, so composables reading contents
 * recompose when addContent appends one. contents exposes the list as read-only.
 */
package app.ui.banner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf

class SlotContentList {
    private val contentList = mutableStateListOf<@Composable () -> Unit>()

    val contents: List<@Composable () -> Unit>
        get() = contentList

    /** contents, as the banner column calls its getter. */
    fun contents(): List<@Composable () -> Unit> = contents

    fun addContent(content: @Composable () -> Unit) {
        contentList.add(content)
    }
}
