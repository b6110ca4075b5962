/*
 * Holds one node of a tree of displayable entries: text, state flags and optional child nodes.
 */
package com.linecorp.renvizo.core.ui.model

import androidx.compose.runtime.Composable

/**
 * Generated equality treats null children and an empty children list as different.
 */
data class NestableItem(
    val id: String,
    val title: String,
    val subtitle: String? = null,
    val nestingDisclaimer: String? = null,
    val item: @Composable (NestableItem, Int) -> Unit,
    val visible: Boolean = true,
    val disabled: Boolean = false,
    val visibleChildren: Boolean = true,
    val loadingChildren: Boolean = false,
    val children: List<NestableItem>? = null
)
