/*
 * Shows the dashboard's report types as a list the user reorders by dragging, then saves the new
 * order through the view model. The loaded listing is copied into a local state list, and drag
 * moves rewrite only that copy. Saving passes the copy to the view model, whose save-result flow
 * drives a blocking progress dialog, a toast and the return to the previous screen. Back presses
 * and the close icon both compare the copy with the loaded order and ask for confirmation only
 * when the order has changed.
 */
package dashboard.screen

import analytics.AnalyticsEvent
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import app.dashboard.tracking.DashboardEventBuilder
import app.dashboard2.DashboardViewModel
import app.insights.ReportType
import app.tracking.compose.screenViewingEffect
import app.tracking.compose.trackerLocal
import app.ui.addPaddingValues
import app.ui.bottomBorder
import app.ui.component.Button
import app.ui.component.DraggableListItem
import app.ui.component.LeaveWithoutSaveDialogContent
import app.ui.component.MyShopAppBar
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectAsResultState
import com.linecorp.renvizo.core.common.result.data
import org.koin.androidx.compose.navigation.koinNavViewModel
import resources.R
import toast.ToastHelper
import ui.reorder.ReorderableItem
import ui.reorder.detectReorder
import ui.reorder.detectReorderAfterLongPress
import ui.reorder.rememberReorderableLazyListState
import ui.reorder.reorderable

@Composable
internal fun DashboardListReorderingScreen(
    navController: NavController,
    modifier: Modifier = Modifier,
    dashboardListReorderingViewModel: DashboardViewModel = koinNavViewModel(),
) {

    val context = LocalContext.current
    // The loaded order is read from this state's data wherever it is needed: to fill the local
    // list and as the baseline for the unsaved-changes check.
    val dashboardListOrderingState by dashboardListReorderingViewModel.dashboardListings.collectAsResultState()
    // Editable copy that drags change; it is kept apart from the view model's data so the loaded
    // order stays available for comparison when leaving.
    val dashboardListItems = remember { mutableStateListOf<ReportType>() }

    val tracker = trackerLocal.current

    screenViewingEffect(screen = "myshop-dashboard-reordering")

    // Each new listing state replaces the local list completely, so an emission that arrives after
    // the user has dragged discards those edits. A state with no data leaves the list untouched.
    LaunchedEffect(dashboardListOrderingState) {
        dashboardListOrderingState.data?.let { data ->
            dashboardListItems.clear()
            dashboardListItems.addAll(data)
        }
    }

    // onMove removes the item at the source index and inserts it at the target index, shifting the
    // items between them. For example, with [A, B, C] and a move from 0 to 2, removing A gives [B,
    // C] and inserting at 2 gives [B, C, A].
    val reorderableState = rememberReorderableLazyListState(
        onMove = { from, to ->
            val fromIndex = from.index
            val toIndex = to.index
            val mutableList = dashboardListItems.toMutableList()
            mutableList.add(toIndex, mutableList.removeAt(fromIndex))
            dashboardListItems.clear()
            dashboardListItems.addAll(mutableList)
        }
    )

    // Set from the save result; while true, a progress dialog covers the screen.
    var isSaving by remember { mutableStateOf(false) }
    // Also disables the BackHandler below, so a back press while the dialog is open goes to the
    // dialog's own dismiss instead.
    var isShowingLeaveWithoutSavedDialog by remember { mutableStateOf(false) }

    // Ask before leaving when the order differs from the loaded one
    fun checkBeforeLeaving() {
        // If nothing has loaded yet, this leaves at once, since there is no edited order to lose.
        // The comparison is by element and position, so only a real change of order opens
        // the dialog.
        if (dashboardListOrderingState.data == null) {
            navController.popBackStack()
            return
        }
        dashboardListOrderingState.data?.let { oldItems ->
            if (!(oldItems.toTypedArray() contentEquals dashboardListItems.toTypedArray())) {
                isShowingLeaveWithoutSavedDialog = true
            } else {
                navController.popBackStack()
            }
        }
    }

    // handle back pressed
    BackHandler(enabled = !isShowingLeaveWithoutSavedDialog) { checkBeforeLeaving() }

    // Starts as null, which the effect below treats like a finished save, so no spinner shows
    // before the first save.
    val saveState by dashboardListReorderingViewModel.dashboardListOrderingState.collectAsState(
        initial = null
    )

    // Keyed on the save result, so each new result runs once. Loading shows the spinner. Success
    // shows a toast and leaves the screen. Error only hides the spinner, and nothing here tells
    // the user that the save failed.
    LaunchedEffect(saveState) {
        when (saveState) {
            Result.Loading -> {
                isSaving = true
            }

            is Result.Success -> {
                ToastHelper.makeToast(context, context.getString(R.string.lw_saved), 1).show()
                navController.popBackStack()
                isSaving = false
            }

            is Result.Error -> isSaving = false

            null -> isSaving = false
        }
    }

    // Dismissing by back or an outside tap only closes the dialog and keeps the screen. Confirming
    // leaves without saving.
    if (isShowingLeaveWithoutSavedDialog) Dialog(onDismissRequest = {
        isShowingLeaveWithoutSavedDialog = false
    }) {
        LeaveWithoutSaveDialogContent(onConfirmLeave = {
            isShowingLeaveWithoutSavedDialog = false
            navController.popBackStack()
        }, onCancel = {
            isShowingLeaveWithoutSavedDialog = false
        })
    }

    if (isSaving) {
        // The empty dismiss callback keeps back presses and outside taps from closing the spinner,
        // so it stays until the save result is no longer Loading.
        Dialog(onDismissRequest = { }) {
            CircularProgressIndicator()
        }
    }
    // The close icon logs a cancel click and runs the same leave check as back. The save button
    // logs the current order and passes the local list to the view model. The list's 80dp bottom
    // padding plus navigation bar insets keeps the last row clear of the floating save button.
    Scaffold(modifier, topBar = {
        MyShopAppBar(
            title = { Text(text = stringResource(R.string.dashboard_reordering_title)) },
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                CloseButton(onClick = {
                    tracker?.track(
                        AnalyticsEvent.create(
                            screenName = "myshop-dashboard-reordering",
                            label = "click_cancel"
                        )
                    )
                    checkBeforeLeaving()
                })
            },
            actions = {},
        )
    }, floatingActionButton = {
        Button(
            onClick = {
                tracker?.track(
                    DashboardEventBuilder.trackOrdering(
                        screen = "myshop-dashboard-reordering",
                        event = "click_save",
                        items = dashboardListItems
                    )
                )
                dashboardListReorderingViewModel.saveDashboardListOrdering(dashboardListItems)
            },
            modifier = Modifier
                .navigationBarsPadding()
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            content = { Text(text = stringResource(R.string.save)) }
        )
    }, floatingActionButtonPosition = FabPosition.Center) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues = paddingValues)
                .fillMaxSize()
                .bottomBorder()
                .reorderable(reorderableState)
                .detectReorder(reorderableState)
                .detectReorderAfterLongPress(reorderableState),

            state = reorderableState.listState,
            contentPadding = addPaddingValues(
                PaddingValues(top = 8.dp, bottom = 80.dp),
                WindowInsets.navigationBars.asPaddingValues()
            ),
        ) {
            // Rows are keyed by item.name, and ReorderableItem gets the same key so drag positions
            // match list rows. Two items with the same name would give duplicate keys, which
            // LazyColumn rejects.
            itemsIndexed(items = dashboardListItems,
                key = { _, item -> item.name },
                contentType = { _, item -> null }) { index, item ->
                ReorderableItem(state = reorderableState, key = item.name) { isDrag ->
                    // No divider under the dragged item or the last item
                    val borderWidth by animateDpAsState(
                        if (!isDrag && index != dashboardListItems.lastIndex) 1.dp else 0.dp,
                        label = "border width"
                    )
                    // Each row gets the drag flag and the animated border width, so the divider
                    // fades out while the row is being dragged.
                    DraggableListItem(
                        Modifier
                            .fillMaxWidth()
                            .bottomBorder(borderWidth),
                        isDrag,
                        itemContent = {
                            Text(text = item.getFullName())
                        }
                    )
                }
            }
        }
    }
}
