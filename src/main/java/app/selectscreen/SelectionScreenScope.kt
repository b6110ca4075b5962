package app.selectscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import displayable.DisplayableWithId

/**
 * One group of a single-group picker: its name and description, its options (none, as a
 * Success(null), for a group that stands for "all"), and how the ids picked in it map to the
 * screen's result and back. A group with options wants one of them picked before the screen closes.
 */
class SelectionGroup<out T : DisplayableWithId<String>>(
    val id: String,
    val nameStringRes: Int,
    val descriptionStringRes: Int? = null,
    val options: Result<List<T>?>,
    val mapOnSelectionChanged: ((List<String>) -> List<String>?)? = null,
    val mapInitialGroupSelection: (List<String>?) -> List<String>,
    val notSelectedMessageRes: Int? = null,
    val singleSelect: Boolean = options.getOrNull() != null,
    val useRadioButtons: Boolean = false,
) {
    /** The line shown above the group's options. */
    @Composable
    fun getChildrenDisclaimer(): String? = notSelectedMessageRes?.let { stringResource(it) }
}

/** The groups of a single-group picker, and which of them a given selection stands for. */
class SelectionScreenScope<T : DisplayableWithId<String>>(
    val groups: List<SelectionGroup<T>>,
    val mapInitialSelectedGroup: (List<String>?) -> String,
) {
    fun findGroup(id: String): SelectionGroup<T>? = groups.find { it.id == id }
}

typealias SelectionGroups<T> = SelectionScreenScope<T>

/** The text's line count, under its decompiled name. */
internal fun TextLayoutResult.o(): Int = lineCount
