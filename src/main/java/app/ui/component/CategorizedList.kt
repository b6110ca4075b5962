/*
 * Renders a scrolling, full-width list of the visible entries. Each entry is followed by an
 * optional expandable block for its children, and a divider comes after the last visible entry.
 * The children block animates in and out with visibleChildren. Inside that block, the content
 * switches with an animation between a loading spinner and the disclaimer plus children, depending
 * on loadingChildren.
 */
package app.ui.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.theme.appTypography
import com.linecorp.renvizo.core.ui.model.NestableItem

@Composable
fun renderList(
    modifier: Modifier = Modifier,
    items: List<NestableItem>,
) {
    LazyColumn(modifier = modifier.fillMaxWidth()) {
        // Hidden entries are dropped before indexing, so index counts visible entries only; for
        // visible A, hidden B and visible C, C gets index 1.
        items.filter { it.visible }.forEachIndexed { index, item ->
            item {
                item.item(item, index)
            }
            // The children slot exists whenever children are present or loading, even while
            // collapsed, so AnimatedVisibility already has content in place when visibleChildren
            // turns true.
            if (item.children != null || item.loadingChildren) {
                // Keys in a LazyColumn must be unique, so the visible index is part of the key for
                // items that share a title.
                item(key = "${item.title}_${index}_children") {
                    AnimatedVisibility(
                        visible = item.visibleChildren,
                        enter = MenuTransitions.enterTransition,
                        exit = MenuTransitions.exitTransition
                    ) {
                        AnimatedContent(targetState = item.loadingChildren) { loadingChildren ->
                            if (loadingChildren) {
                                loadingSpinner(item.loadingChildren) { }
                            } else {

                                Column(
                                    modifier = Modifier.semantics {
                                        selectableGroup()
                                        // Accessibility services see the group as a collection
                                        // with one row per child and zero columns; a null children
                                        // list reports zero rows.
                                        collectionInfo = CollectionInfo(item.children?.size ?: 0, 0)
                                    }
                                ) {
                                    item.nestingDisclaimer?.let { nestingDisclaimer ->
                                        Text(
                                            text = nestingDisclaimer,
                                            modifier = Modifier.padding(16.dp).fillMaxWidth(),
                                            style = appTypography().disclaimer,
                                        )
                                    }
                                    // Children are indexed within their own list and are drawn
                                    // without checking their visible flag.
                                    item.children?.forEachIndexed { i, child -> child.item(child, i) }
                                }
                            }
                        }
                    }
                }
            }
            // Trailing content after the last visible item
            if (items.filter { it.visible }.lastIndex == index) {
                // With no visible entries the loop never runs, so no divider is shown.
                item { divider(y = 50.dp) }
            }
        }
    }
}
