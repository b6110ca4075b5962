package com.linecorp.renvizo.core.ui.model

import androidx.compose.runtime.Composable

/**
 * A [NestableItem] as the group pickers build it: whether its children are loading, the line above
 * them, whether they show, and its row drawn with the item as receiver.
 */
fun NestableItem(
    id: String,
    title: String,
    subtitle: String? = null,
    loading: Boolean = false,
    errorMessage: String? = null,
    expanded: Boolean = true,
    children: List<NestableItem>? = null,
    extensionRow: @Composable NestableItem.(Int) -> Unit,
) = NestableItem(
    id = id,
    title = title,
    subtitle = subtitle,
    nestingDisclaimer = errorMessage,
    item = extensionRow,
    visibleChildren = expanded,
    loadingChildren = loading,
    children = children,
)
