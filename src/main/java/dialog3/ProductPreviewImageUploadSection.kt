/*
 * Renders the required product-image form field: a label with a title and image count, an upload
 * area, error and helper text, and a bottom sheet of actions for one image. Picking a new photo
 * with the system photo picker queues an upload job on the view model and clears the images error.
 * A handler on that job writes FileUploadError back into the shared fieldErrors map if the upload
 * fails. Tapping a slot stores it in selectedSlot, which opens the sheet. Each sheet action
 * reorders, replaces or removes that slot in formState, and the sheet closes through
 * closeBottomSheet.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package dialog3

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.common2.FileUploadScheduler
import app.common2.UploadProgression
import app.form2.ProductField
import app.onboarding.ProductPreviewViewModel
import app.onboarding.resources.R
import app.product.form.ImageContextualAction
import app.product.form.ProductImageUploadSlot
import app.product.image.LazyProductImageUploadArea
import app.ui.state.errorMessageAsState
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import designsystem.AppFontFamily
import designsystem.TextSecondary
import designsystem.appendRequiredMark
import designsystem.errorMessage
import designsystem.requireValue
import editor.main.bottomsheet.ActionMenuContent
import formstate.collectAsNonNullableFormState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import ui.bottomsheet.ModalBottomSheet
import ui.bottomsheet.SheetState
import ui.bottomsheet.rememberModalBottomSheetState
import ui.form.FormField

@Composable
internal fun ProductPreviewImageUploadSection(
    modifier: Modifier = Modifier,
    viewModel: ProductPreviewViewModel,
    enabled: Boolean = true,
    onIndexSelected: (index: Int) -> Unit = {},
) {
    val coroutineScope = rememberCoroutineScope()
    // The label, the upload area and both picker callbacks read the same formState and
    // fieldErrors, so changes made in callbacks show up in the next composition.
    val formState = viewModel.formStateFlow.collectAsNonNullableFormState().requireValue()
    val fieldErrors = viewModel.fieldErrors

    // onIndexSelected runs for every picker result, including a cancelled pick where uri is null;
    // with 3 items it receives 4.
    val imagePickerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        onIndexSelected(formState.items.size + 1)
        // The current time in milliseconds becomes the job's metadata, read when the picker
        // returns.
        val uploadJobKey = DateTime.now().millis
        if (uri != null) {
            // The handler reacts only to Error progressions and ignores all others. It runs as the
            // upload progresses, so it can set the error again after the removal below has cleared
            // it.
            val uploadHandler = object : FileUploadScheduler.UploadHandler {
                override suspend fun handle(progression: UploadProgression) {
                    if (progression is UploadProgression.Error) {
                        fieldErrors.put(
                            ProductField.Images,
                            listOf(ErrorCode.FileUploadError)
                        )
                    }
                }
            }
            viewModel.enqueueProductImageUpload(
                FileUploadScheduler.Job(
                    metadata = uploadJobKey,
                    fileUri = uri,
                    handler = uploadHandler,
                )
            )
            // Clearing the error right after enqueueing hides an error from an earlier failed
            // upload until this job reports its own.
            fieldErrors.remove(ProductField.Images)
        }
    }

    // A null value keeps the sheet out of composition, and a non-null slot opens the sheet for
    // that slot.
    val selectedSlot = rememberSaveable { mutableStateOf<ProductImageUploadSlot?>(null) }
    val testImageUri = remember { mutableStateOf<Uri?>(null) }

    testImageUri.value?.let { imageUri ->
        Dialog(onDismissRequest = { testImageUri.value = null }) {
            AsyncImage(
                model = ImageRequest
                    .Builder(LocalContext.current)
                    .data(imageUri)
                    .crossfade(true).build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
            )
        }
    }

    // The sheet state is created outside the conditional block, so every opening of the sheet uses
    // the same state, and closeBottomSheet can hide it.
    val sheetState = rememberModalBottomSheetState()

    selectedSlot.value?.let { slot ->
        ModalBottomSheet(
            onDismissRequest = { coroutineScope.closeBottomSheet(sheetState, selectedSlot) },
            sheetState = sheetState
        ) {
            // This launcher is created inside the sheet content, so it exists only while a slot is
            // selected.
            val imageChangePickerLauncher = rememberLauncherForActivityResult(
                ActivityResultContracts.PickVisualMedia()
            ) { uri ->
                if (uri == null) {
                    coroutineScope.closeBottomSheet(sheetState, selectedSlot)
                    return@rememberLauncherForActivityResult
                }

                // Unlike the add path, this job is built from the selected slot's key and the new
                // uri, with no metadata or handler.
                viewModel.enqueueProductImageUpload(
                    FileUploadScheduler.Job(
                        slotKey = slot.key,
                        uri = uri
                    )
                )
                fieldErrors.remove(ProductField.Images)
                coroutineScope.closeBottomSheet(sheetState, selectedSlot)
            }

            // isPrimary is true only when the list is non-empty and its first item has the
            // selected slot's key; with an empty list it is false.
            val primary = formState.items.firstOrNull()
            ActionMenuContent(
                isPrimary = primary != null && primary.key == slot.key,
                onClick = { action ->
                    when (action) {
                        ImageContextualAction.SetAsPrimary -> {
                            // After moving the item, the sheet closes so the reordered list is
                            // visible.
                            formState.moveItemToTop(slot.key)
                            fieldErrors.remove(ProductField.Images)
                            coroutineScope.closeBottomSheet(sheetState, selectedSlot)
                        }
                        // Change leaves the sheet open; the picker callback above closes it once a
                        // result arrives.
                        ImageContextualAction.Change -> {
                            imageChangePickerLauncher.launch(
                                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                            )
                        }
                        ImageContextualAction.Delete -> {
                            // Removing the item also clears any images error, and the sheet then
                            // closes.
                            formState.removeItem(slot.key)
                            fieldErrors.remove(ProductField.Images)
                            coroutineScope.closeBottomSheet(sheetState, selectedSlot)
                        }
                        else -> {}
                    }
                },
            )
        }
    }

    FormField(
        modifier = modifier,
        label = {
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(
                    text = buildAnnotatedString {
                        // The required mark is appended after the title text, inside the same
                        // annotated string.
                        append(stringResource(R.string.product_image_title))
                        appendRequiredMark()
                    },
                    modifier = Modifier.weight(1f),
                )
                ProvideTextStyle(
                    value = MaterialTheme.typography.bodyMedium.copy(
                        color = TextSecondary,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFontFamily,
                        lineHeight = 22.sp,
                    )
                ) {
                    // The plural form is chosen by items.size, so a count of 1 and a count of 3
                    // can use different wording.
                    Text(
                        text = pluralStringResource(R.plurals.product_image_count, formState.items.size)
                    )
                }
            }
        },
        error = {
            Text(
                text = fieldErrors.errorMessageAsState(ProductField.Images).value,
                style = MaterialTheme.typography.errorMessage,
            )
        },
        helper = {
            Text(stringResource(R.string.product_image_hint))
        },
        isError = fieldErrors.containsKey(ProductField.Images),
        content = {
            LazyProductImageUploadArea(
                items = formState.items,
                onPickImage = {
                    imagePickerLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                },
                onSlotPicked = { slot ->
                    selectedSlot.value = slot
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                hasError = fieldErrors.containsKey(ProductField.Images),
                showIndex = false,
                maxItemCount = 7,
                // Prefers the uploaded image's URL and falls back to the local file.
                resolveImageUri = { slot, isUploaded ->
                    val uploadSlot = if (isUploaded) slot else null
                    when (uploadSlot) {
                        // When isUploaded is false the lambda returns null, even if the slot has a
                        // local uri. When isUploaded is true, only a Success with a non-null url
                        // gives the parsed remote Uri; a Success with a null url, or any other
                        // progression, falls back to localImageUri.
                        null -> null
                        else -> when (val progression = uploadSlot.progression) {
                            is UploadProgression.Success -> {
                                progression.url?.let(Uri::parse) ?: uploadSlot.localImageUri
                            }
                            else -> uploadSlot.localImageUri
                        }
                    }
                },
            )
        },
    )
}

// Hides the sheet first, then clears the selection.
private fun CoroutineScope.closeBottomSheet(
    sheetState: SheetState,
    selectedSlot: MutableState<ProductImageUploadSlot?>,
) {
    // The coroutine lets hide() suspend until the sheet has finished hiding. Clearing selectedSlot
    // first would drop the ModalBottomSheet from composition before hide() completed.
    launch {
        sheetState.hide()
        selectedSlot.value = null
    }
}
