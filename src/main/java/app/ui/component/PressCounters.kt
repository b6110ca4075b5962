package app.ui.component

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/**
 * Both counts are snapshot state, so composables reading them recompose when they change.
 */
class PressCounters {
    var tapCount by mutableIntStateOf(0)

    var holdCount by mutableIntStateOf(0)

    // A setting row's title and subtitle report their line counts here (SettingListItemScope);
    // the row reads them to align its trailing content.
    val maxLines: Int get() = tapCount
    val minLines: Int get() = holdCount

    fun updateTitleLineCount(count: Int) { tapCount = count }

    fun updateSubtitleLineCount(count: Int) { holdCount = count }

    fun onTitleTextLayout(count: Int) = updateTitleLineCount(count)

    fun onSubtitleTextLayout(count: Int) = updateSubtitleLineCount(count)
}
