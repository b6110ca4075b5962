/*
 * Shows a list of option groups in which one group is active at a time, and only the active group
 * expands to show its loaded options, picked by checkbox or by radio button depending on the
 * group. Two pieces of Compose state drive it: the active group id, and a map from each group id
 * to its set of chosen option ids. Both are seeded once from the incoming list. Effects report the
 * active group and its mapped selection to the caller whenever either changes. The back gesture
 * and the app-bar back button both go through one confirm check.
 */
package app.selectscreen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.ui.component.CategorizedList
import app.ui.component.Checkbox
import app.ui.component.MyShopAppBar
import app.ui.component.RadioButton
import app.ui.component.SettingListItem
import app.ui.component.SettingListItemScope
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.common.result.isLoading
import com.linecorp.renvizo.core.ui.model.NestableItem
import displayable.DisplayableWithId
import displayable.getFinalInfo
import displayable.getFinalName

/**
 * An extension on SelectionScreenScope, so groups, findGroup and the seeding helpers come from the
 * receiver. State is remembered without keys, so a later, different list does not reseed it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun <T : DisplayableWithId<String>> SelectionScreenScope<T>.SingleGroupCheckboxSelectScreen(
    title: String,
    list: List<String>?,
    onConfirmWhenNoneSelected: () -> Unit,
    onSelectionChange: (List<String>) -> Unit,
    onConfirm: (() -> Unit)? = null,
    onSingleItemChange: ((selected: String) -> Unit)? = null
) {
    // Switching the active group leaves every group's own set in selections untouched.
    var selected by remember { mutableStateOf(mapInitialSelectedGroup(list)) }

    // Only groups present at first composition get a key, and the helpers below skip unknown keys.
    val selections = remember {
        groups.map { it.id to it.mapInitialGroupSelection(list).toSet() }.toMutableStateMap()
    }
    // Sets are replaced rather than mutated, so the state map records a write and recomposes. This
    // does nothing when the key is missing.
    fun addSelectedItem(key: String, g: T) {
        selections[key]?.let { current -> selections[key] = current + g.id }
    }
    fun removeSelectedItem(key: String, g: T) {
        selections[key]?.let { current -> selections[key] = current - g.id }
    }

    // A singleSelect group with an empty set, or an active id that findGroup cannot resolve, goes
    // to onConfirmWhenNoneSelected. When onConfirm is null, the confirm branch does nothing.
    fun checkAndConfirm() {
        if (
            (selections[selected]?.isNotEmpty() == true) || findGroup(selected)?.singleSelect == false
        ) onConfirm?.invoke() else onConfirmWhenNoneSelected()
    }

    // This also runs on first composition, so the caller hears the initial group.
    LaunchedEffect(selected) {
        onSingleItemChange?.invoke(selected)
    }
    // Keyed on every group's set, so any change restarts it, but only the active group's options
    // are passed on. A null from mapOnSelectionChanged skips onSelectionChange.
    LaunchedEffect(selections.values.toList(), selected) {
        selections[selected]?.toList()?.let {
            findGroup(selected)?.mapOnSelectionChanged?.invoke(it)?.let { list ->
                onSelectionChange(list)
            }
        }
    }

    // Back never leaves directly; it applies the same check as the toolbar button.
    BackHandler { checkAndConfirm() }

    Scaffold(
        topBar = {
            MyShopAppBar(
                title = { Text(title) },
                navigationIcon = { BackButton(onClick = ::checkAndConfirm) },
            )
        }
    ) { pv ->
        val nestedItems = groups.mapIndexed { groupIndex, group ->
            val itemIsSelected = selected == group.id
            // Children stay null until options load. An option row shows a divider unless it is
            // the last option of the last group.
            NestableItem(
                id = group.id,
                title = stringResource(group.nameStringRes),
                subtitle = group.descriptionStringRes?.let { stringResource(it) },
                loading = group.options.isLoading,
                errorMessage = group.getChildrenDisclaimer(),
                expanded = itemIsSelected,
                children = group.options.getOrNull()?.let { options ->
                    options.mapIndexed { childIndex, g ->
                        NestableItem(
                            id = "${group.id}: ${g.id}",
                            title = g.getFinalName(),
                            subtitle = g.getFinalInfo(),
                            extensionRow = { _ ->
                                val item = this
                                // Receives whether the option is currently selected
                                val onToggle: (Boolean) -> Unit = { isSelected ->
                                    if (isSelected && !group.useRadioButtons) {
                                        // Only checkbox groups reach removal. Row taps pass the
                                        // option's current state and treat a group missing from
                                        // the map as chosen.
                                        removeSelectedItem(group.id, g)
                                    } else {
                                        // Radio groups always take this branch whatever flag they
                                        // get, so tapping the chosen option keeps it chosen.
                                        // Writing the empty set also creates a missing key, so
                                        // addSelectedItem then succeeds.
                                        if (group.useRadioButtons) {
                                            selections[group.id] = emptySet()
                                        }
                                        addSelectedItem(group.id, g)
                                    }
                                }
                                SettingListItem(
                                    modifier = Modifier.zIndex(1f),
                                    title = {
                                        Text(
                                            item.title,
                                            color = Color(if (item.subtitle != null) 0xFF263147 else 0xFF7D8391),
                                            onTextLayout = { onTitleTextLayout(it.o()) },
                                        )
                                    },
                                    subtitle = {
                                        item.subtitle?.let { subtitle ->
                                            Text(subtitle, onTextLayout = { onSubtitleTextLayout(it.o()) })
                                        }
                                    },
                                    trailing = {
                                        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                                            // Checkbox reports the new checked value, and negating
                                            // it gives the old state that onToggle expects. For
                                            // example, checking sends true, which becomes
                                            // onToggle(false), which adds the option.
                                            if (!group.useRadioButtons) {
                                                Checkbox(
                                                    checked = selections[group.id]?.contains(g.id) ?: false,
                                                    onCheckedChange = { onToggle(!it) },
                                                )
                                            } else {
                                                val checked = selections[group.id]?.contains(g.id) ?: false
                                                // onToggle ignores the flag for radio groups, so any
                                                // click leaves this option as the only one chosen.
                                                RadioButton(checked, { onToggle(!checked) })
                                            }
                                        }
                                    },
                                    onClick = { onToggle(selections[group.id]?.contains(g.id) ?: true) },
                                    showDivider = this@SingleGroupCheckboxSelectScreen.groups.lastIndex != groupIndex ||
                                        options.lastIndex != childIndex,
                                )
                            }
                        )
                    }
                },
                extensionRow = { index ->
                    val item = this
                    val onSelect = { selected = group.id }
                    val subtitleContent: (@Composable SettingListItemScope.() -> Unit)? =
                        item.subtitle?.let { subtitle ->
                            { Text(subtitle, onTextLayout = { onSubtitleTextLayout(it.o()) }) }
                        }
                    SettingListItem(
                        modifier = Modifier.zIndex(2f).semantics {
                            // Group rows are drawn above option rows (zIndex 2 versus 1). They are
                            // exposed as radio buttons with a selected state, so accessibility
                            // services present the groups as a one-of choice.
                            role = Role.RadioButton
                            contentDescription = item.title
                            this.selected = itemIsSelected
                            // Row position is the index passed into extensionRow, spanning one row
                            // in column 0 with a column span of one.
                            collectionItemInfo = CollectionItemInfo(index, 1, 0, 1)
                        },
                        title = {
                            Text(item.title, onTextLayout = { onTitleTextLayout(it.o()) })
                        },
                        subtitle = subtitleContent,
                        trailing = { RadioButton(itemIsSelected, onSelect) },
                        onClick = onSelect,
                        showDivider = itemIsSelected && !group.options.getOrNull().isNullOrEmpty() ||
                            this@SingleGroupCheckboxSelectScreen.groups.lastIndex != groupIndex,
                    )
                },
            )
        }
        // The 8dp top gap is applied outside the Scaffold padding, so content starts 8dp below the
        // app bar inset.
        CategorizedList(Modifier.padding(top = 8.dp).padding(pv), nestedItems)
    }
}
