/*
 * Shows a list of items that the user reorders by dragging, starting from a Result that may still
 * be loading, and hands the final order to onConfirm. The loaded items are copied into a
 * snapshot-state list, and each drag move rewrites that list. The close button and system back
 * both go through handleCancel. It compares that list with the initial one and then either leaves
 * through onCancel or opens a leave-without-saving dialog. A delayed loading dialog covers the
 * Loading state, and the close, confirm and dialog buttons send analytics events under the
 * screen's tracking name.
 */
package app.welmetia.discount

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.form.EditableItem
import app.tracking.analyticsEvent
import app.tracking.compose.ScreenViewingEffect
import app.tracking.compose.trackerLocal
import app.ui.bottomBorder
import app.ui.component.Button
import app.ui.component.DraggableListItem
import app.ui.component.LeaveWithoutSaveDialogContent
import app.ui.component.MyShopAppBar
import app.ui.rememberDelayedLoadingVisibilityState
import app.welmetia.R
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.valueOrNull
import product.listing.ui.ProductListAsyncImage
import ui.reorder.ItemPosition
import ui.reorder.ReorderableItem
import ui.reorder.detectReorder
import ui.reorder.detectReorderAfterLongPress
import ui.reorder.reorderable
import ui.reorder.rememberReorderableLazyListState

@Composable
fun ManualReorderingScreen(
    initialOrdering: Result<List<EditableItem>>,
    onConfirm: (List<EditableItem>) -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val tracker = trackerLocal.current
    ScreenViewingEffect("myshop-wow_items_promotion-editor-discountstep-manual_sort")

    // Remembered across recompositions and empty at first, so the LazyColumn shows no rows until
    // the Result holds a value.
    val orderedItems = remember { mutableStateListOf<EditableItem>() }

    // Keyed on the loaded value, so the list is refilled only when a new value arrives, which
    // discards any order the user made; a Result without a value gives null and leaves the current
    // order alone.
    LaunchedEffect(initialOrdering.valueOrNull()) {
        initialOrdering.valueOrNull()?.let {
            orderedItems.clear()
            orderedItems.addAll(it)
        }
    }

    // Remembered without keys, so one lambda lives for the whole screen; it only touches
    // orderedItems, which is remembered as well, so the captured reference stays current.
    val onMove: (ItemPosition, ItemPosition) -> Unit = remember {
        { from, to ->
            val list = orderedItems.toMutableList()
            // Worked example: with [A,B,C,D], moving from 0 to 2 removes A to give [B,C,D], then
            // inserts it at index 2 to give [B,C,A,D].
            list.add(to.index, list.removeAt(from.index))
            // The reordered copy is written back into the same state list instance that
            // itemsIndexed reads, so the rows recompose in the new order.
            orderedItems.clear()
            orderedItems.addAll(list)
        }
    }
    val listState = rememberReorderableLazyListState(onMove = onMove)

    var showLeaveWithoutSaveDialog by remember { mutableStateOf(false) }

    // Asks for confirmation only when the order differs from the initial one
    fun handleCancel() {
        // Without a loaded initial list the return skips both branches, so close and back do
        // nothing while loading or after a failure.
        val initialItems = initialOrdering.valueOrNull() ?: return
        // contentEquals compares position by position with equals, so [A,B] against [B,A] opens
        // the dialog, while the same items in the same order leave at once.
        if (!initialItems.toTypedArray().contentEquals(orderedItems.toTypedArray())) {
            showLeaveWithoutSaveDialog = true
        } else {
            onCancel()
        }
    }
    // Turned off while the dialog is showing, so a back press then reaches the dialog and its
    // dismiss request hides it instead of calling handleCancel again.
    BackHandler(!showLeaveWithoutSaveDialog) { handleCancel() }

    if (showLeaveWithoutSaveDialog) {
        // Dismissing this way only hides the dialog and sends no analytics event, unlike the two
        // buttons inside it.
        Dialog(onDismissRequest = remember { { showLeaveWithoutSaveDialog = false } }) {
            LeaveWithoutSaveDialogContent(
                onConfirmLeave = {
                    tracker?.send(
                        analyticsEvent("myshop-wow_items_promotion-editor-discountstep-manual_sort", "confirm_exit"),
                    )
                    showLeaveWithoutSaveDialog = false
                    onCancel()
                },
                onCancel = {
                    tracker?.send(
                        analyticsEvent("myshop-wow_items_promotion-editor-discountstep-manual_sort", "cancel_exit"),
                    )
                    showLeaveWithoutSaveDialog = false
                },
            )
        }
    }

    // Comes from rememberDelayedLoadingVisibilityState, so its visibility can lag behind the
    // Loading state; the empty onDismissRequest keeps the spinner up until the flag turns false.
    val isLoading by rememberDelayedLoadingVisibilityState(initialOrdering is Result.Loading)
    if (isLoading) {
        Dialog(onDismissRequest = {}) {
            CircularProgressIndicator()
        }
    }

    // The confirm button passes orderedItems itself, the state list, to onConfirm, and it asks for
    // no confirmation even when nothing changed.
    Scaffold(
        modifier = modifier,
        topBar = {
            MyShopAppBar(
                title = { Text(stringResource(id = R.string.product_sort)) },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    CloseButton(
                        onClick = {
                            tracker?.send(
                                analyticsEvent("myshop-wow_items_promotion-editor-discountstep-manual_sort", "cancel"),
                            )
                            handleCancel()
                        },
                    )
                },
                actions = {},
            )
        },
        floatingActionButton = {
            Button(
                modifier = Modifier.navigationBarsPadding().padding(horizontal = 16.dp).fillMaxWidth(),
                onClick = {
                    tracker?.send(
                        analyticsEvent("myshop-wow_items_promotion-editor-discountstep-manual_sort", "confirm"),
                    )
                    onConfirm(orderedItems)
                },
            ) {
                Text(stringResource(R.string.apply_setting))
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
    ) { paddingValues ->
        val contentPaddings = PaddingValues(
            top = 8.dp,
            bottom = 80.dp,
        )
        // Both detectReorder and detectReorderAfterLongPress are attached alongside reorderable on
        // the same listState, so either detector can start a drag; the 80 dp bottom padding leaves
        // room under the last row where the centered floating button sits.
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxHeight()
                .bottomBorder()
                .reorderable(listState)
                .detectReorder(listState)
                .detectReorderAfterLongPress(listState),
            contentPadding = contentPaddings,
            state = listState.listState,
        ) {
            // Rows are keyed by product id, as two products may share a name; LazyColumn rejects
            // duplicate keys, and ReorderableItem uses the same key to find the dragged row.
            itemsIndexed(
                items = orderedItems,
                key = { _, product -> product.id },
            ) { index, product ->
                ReorderableItem(listState, key = product.id, defaultDraggingModifier = Modifier) { isDragging ->
                    val borderWidth by animateDpAsState(
                        targetValue = if (!isDragging && index != orderedItems.lastIndex) 1.dp else 0.dp,
                        label = "border width",
                    )
                    // The separator width animates to 0 dp for the dragged row and for the last
                    // row; with three items, index 2 always gets 0 dp, and indexes 0 and 1 get 1
                    // dp while not dragged.
                    DraggableListItem(
                        modifier = Modifier.fillMaxWidth().bottomBorder(borderWidth),
                        isDragging = isDragging,
                        leadingContent = {
                            ProductListAsyncImage(product.imageUrl, null)
                        },
                        itemContent = {
                            Text(product.name)
                        },
                    )
                }
            }
        }
    }
}
