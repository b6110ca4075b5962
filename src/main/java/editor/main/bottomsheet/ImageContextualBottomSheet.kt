/*
 * Builds the bottom sheet of actions for one image slot in the product editor and carries out the
 * chosen action. The entry composable reads the form from the view model's state flow and works
 * out whether the slot is first in the list. It passes that flag to ActionMenuContent, which drops
 * SetAsPrimary for the first slot. Change opens the system photo picker, and its result callback
 * both queues the upload and pops the back stack. SetAsPrimary and Delete pop the back stack first
 * and then update the form or view model.
 */
package editor.main.bottomsheet

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import app.common2.FileUploadScheduler
import app.product.form.ImageContextualAction
import app.product.form2.requireForm
import app.product.viewmodel.ProductEditorViewModel
import app.ui.component.BottomSheetMenuContent
import app.ui.component.BottomSheetMenuItem
import com.linecorp.renvizo.core.model.data.product.form.ProductFormRule

@Composable
fun ImageContextualBottomSheetContent(
    slotKey: Long,
    viewModel: ProductEditorViewModel,
    navController: NavController,
    modifier: Modifier = Modifier,
) {
    val formState by viewModel.formState.collectAsState()
    val form = requireForm(formState)

    val slots = form.slots
    // find the index of the slot that user clicked
    val primary =
        remember(slots.items) {
            // indexOfFirst gives -1 when no slot has this key, so an unknown key counts as not
            // primary; the check is only rerun when slots.items changes.
            slots.indexOfFirst { it.key == slotKey } == 0
        }

    val onImagePicked: (Uri?) -> Unit =
        { uri ->
            if (uri == null) {
                navController.popBackStack()
            } else {
                // The missing-image rule is cleared as soon as a picked image exists, before its
                // upload has been queued or finished.
                form.optionValidator.remove(ProductFormRule.Group.Image.Missing)
                // The job carries slotKey so the uploaded file is tied back to this slot.
                viewModel.enqueueProductImageUpload(
                    FileUploadScheduler.Job(slotKey = slotKey, uri = uri),
                )
                navController.popBackStack()
            }
        }

    val singlePhotoPicker =
        rememberLauncherForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
            onImagePicked,
        )

    val onAction: (ImageContextualAction) -> Unit = { action ->
        when (action) {
            ImageContextualAction.SetAsPrimary -> {
                navController.popBackStack()
                form.moveSlotToFront(slotKey = slotKey)
            }
            ImageContextualAction.Change -> {
                // The picker result arrives in onImagePicked, which pops the back stack on both
                // paths, so this branch does not pop it itself.
                singlePhotoPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
            ImageContextualAction.Delete -> {
                navController.popBackStack()
                viewModel.deleteImage(slotKey)
            }
        }
    }

    ActionMenuContent(
        isPrimary = primary,
        onClick = onAction,
        modifier = modifier,
    )
}

@Composable
internal fun ActionMenuContent(
    isPrimary: Boolean,
    onClick: (ImageContextualAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // slot 0 removed primary from the list, cause user can not set it to be primary
    val actions = remember(isPrimary) {
        if (isPrimary) {
            // The first slot is already primary, so its menu keeps the other entries in their
            // declared order.
            ImageContextualAction.entries.filter { it != ImageContextualAction.SetAsPrimary }
        } else {
            ImageContextualAction.entries
        }
    }

    BottomSheetMenuContent(modifier = modifier, title = null, enabled = true) {
        itemsIndexed(items = actions) { index, item ->
            BottomSheetMenuItem(
                label = { Text(text = item.getLabel()) },
                onClick = { onClick(item) },
                leadingIcon = {
                    Icon(
                        painter = painterResource(item.titleResId),
                        contentDescription = item.getLabel(),
                    )
                },
                showHorizontalLine = index != actions.lastIndex,
                tintColor = item.getTint(),
            )
        }
    }
}
