/*
 * Shows the view model's temporary tag list in a RecyclerView inside Compose, where each drag of a
 * row is passed to viewModel.moveTag. tagOrderChanged decides whether Save is enabled and whether
 * leaving needs confirmation. The close button and system back both follow the same path. With no
 * changes they call unpinTagUseCase and pop the back stack. With changes they open
 * ConfirmationDialog, where confirm calls saveSelraVex and cancel calls unpinTagUseCase, and both
 * then leave.
 */
package app.selravex

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.component.MyShopAppBar
import dialog2.ConfirmationDialog
import resources.R
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import thread.quickfilter.presentation.ThreadQuickFilterEditorViewModel

@Composable
fun ThreadFilterReorderScreen(
    navController: NavController,
    viewModel: ThreadQuickFilterEditorViewModel
) {
    // Controls whether the confirmation dialog is visible; remember keeps it across recompositions
    // but not across configuration changes.
    var isSheetOpen by remember { mutableStateOf(false) }
    // Reads false until the LiveData emits, so Save stays disabled and leaving asks for nothing
    // before the first value arrives.
    val changed by viewModel.tagOrderChanged.observeAsState(false)

    // SideEffect runs after each composition that meets this condition, so unpinTagUseCase is
    // called again on every such recomposition, not just once.
    if (!isSheetOpen && !changed)
        SideEffect { viewModel.unpinTagUseCase() }

    // This is the confirm path: the new order is saved before the screen is popped.
    val dismiss: () -> Unit = {
        viewModel.saveSelraVex()
        navController.popBackStack()
    }
    // Unsaved order changes ask for confirmation before leaving
    val handleBackPressAndClose: () -> Unit = {
        if (changed) isSheetOpen = true
        else {
            viewModel.unpinTagUseCase()
            navController.popBackStack()
        }
    }

    // Sends system back through the same change check as the close button while this screen is in
    // composition.
    BackHandler(onBack = handleBackPressAndClose)

    // onDismiss only hides the dialog and keeps the user on this screen; onCancel leaves without
    // saving.
    ConfirmationDialog(
        show = isSheetOpen,
        onConfirm = dismiss,
        onCancel = {
            viewModel.unpinTagUseCase()
            navController.popBackStack()
        },
        onDismiss = { isSheetOpen = false },
        title = { },
        text = { Text(text = stringResource(id = R.string.ogre_message_managing_tag_save_alert)) },
        confirmText = { Text(text = stringResource(id = R.string.default_lang_confirm)) },
        dismissText = { Text(text = stringResource(id = R.string.default_lang_cancel)) }
    )

    Scaffold(
        topBar = {
            MyShopAppBar(title = { }, navigationContent = {
                CloseButton(onClick = {
                    if (changed) {
                        // Repeats the logic of handleBackPressAndClose, so the close button and
                        // system back act the same.
                        isSheetOpen = true
                    } else {
                        viewModel.unpinTagUseCase()
                        navController.popBackStack()
                    }
                })
            }, actions = {
                TextButton(
                    onClick = {
                        viewModel.saveSelraVex()
                        navController.popBackStack()
                    },
                    enabled = changed
                ) {
                    Text(text = stringResource(id = R.string.default_lang_save))
                }
            })
        },
        backgroundColor = colorResource(id = R.color.background)
    ) { paddingValues ->
        val tags: List<TagDomainModel>? by viewModel.tempTags.observeAsState()
        // The update lambda reads tags, so each tempTags emission recomposes and resubmits the
        // list. The cast there depends on factory having installed SelraVexListViewAdapter.
        Surface(elevation = 0.dp,
            content = {
                AndroidView(
                    modifier = Modifier.wrapContentHeight(), factory = { context ->
                        // Creates a view
                        val adapter = SelraVexListViewAdapter()

                        val itemTouchCallback = ReorderItemTouchCallback(
                            onItemMove = { fromPosition, toPosition ->
                                viewModel.moveTag(fromPosition, toPosition)
                                true
                            }
                        )
                        val itemTouchHelper = ItemTouchHelper(itemTouchCallback)

                        RecyclerView(context).also {
                            // factory runs once per view, so the adapter, layout manager and touch
                            // helper are created only once.
                            it.adapter = adapter
                            it.layoutManager = LinearLayoutManager(context)
                            itemTouchHelper.attachToRecyclerView(it)
                        }
                    }, update = {
                        // View's been inflated or state read in this block has been updated
                        (it.adapter as SelraVexListViewAdapter).submitList(tags)
                    })
            },
            modifier = Modifier
                .padding(paddingValues)
                .padding(top = 16.dp),
        )
    }


}
