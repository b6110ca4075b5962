/*
 * Shows one document upload slot of a payment verification form and turns picker results, drops
 * and retries into upload jobs, keeping the slot's error in a FormErrorManager under a
 * caller-given key. The public VerificationFormUploadArea turns errors, analytics and drag state
 * into plain callbacks and passes them to the private overload, which holds the action-sheet and
 * delete-dialog state. That overload draws a document field when the file's extension maps to the
 * PDF MIME type and an image field otherwise. An uploaded, enabled slot opens an action sheet for
 * preview or delete, and delete goes through a confirmation dialog before the slot is cleared.
 * Failed uploads become field errors through fieldErrors, which falls back to a generic upload
 * error code.
 */
package app.mypayment.component2

import android.annotation.SuppressLint
import android.net.Uri
import android.view.DragEvent
import android.webkit.MimeTypeMap
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.mimeTypes
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.window.Dialog
import analytics.trackButtonClick
import analyticslocal.LocalAnalyticsTracker
import analyticslocal.LocalScreenName
import bottomsheet.AppModalBottomSheet
import bottomsheet.rememberAppBottomSheetState
import coil.ImageLoader
import com.linecorp.oaplus.core.model.data.error.ErrorCode
import com.linecorp.oaplus.core.model.mypayment.form.MyPaymentFormSubmissionException
import com.linecorp.oaplus.core.ui.LocalizeAsThaiLanguage
import app.common2.FileUploadScheduler
import app.common2.UploadProgression
import common.toDisplayText
import designsystem.AppButtonDefaults
import designsystem.AppShapes
import app.ui.component.CallToActionDialogContent
import designsystem.PrimaryButton
import designsystem.SecondaryTextButton
import fielderror.FieldError
import formfield.DocumentUploadField
import formfield.ImageUploadField
import formfield.rememberDropHandler
import formfield.rememberPickerResultHandler
import app.mypayment.form.DocumentUploadSlot
import formmodel.acceptedMimeTypes
import formstate.FormErrorManager
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import media.pdfMimeType
import org.koin.androidx.compose.get
import org.koin.core.qualifier.named
import resources.R

/**
 * Confirmation body for deleting an uploaded document; the private area shows it inside a Dialog,
 * and only onConfirm leads to the slot being cleared, with the confirm button drawn in destructive
 * colours.
 */
@Composable
fun ConfirmDeletingDocumentDialogContent(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    CallToActionDialogContent(
        modifier = modifier,
        title = { Text(text = stringResource(R.string.delete_document_dialog_title)) },
        message = { Text(text = stringResource(R.string.delete_document_dialog_message)) },
    ) {
        PrimaryButton(
            onClick = onConfirm,
            modifier = Modifier.fillMaxWidth(),
            colors = AppButtonDefaults.destructiveButtonColors(),
        ) {
            Text(text = stringResource(R.string.delete_document_dialog_confirm))
        }
        ActionSpacer()
        SecondaryTextButton(
            onClick = onCancel,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(R.string.delete_document_dialog_cancel))
        }
    }
}

/**
 * Returns the Uri callback built by rememberPickerResultHandler for target; a failure stores field
 * errors under key, while a created job first removes the key's error and then goes to enqueueJob,
 * so an earlier error does not stay on screen during the new upload.
 */
@SuppressLint("ComposableNaming")
@Composable
fun <F, T> FormPickerResultHandler(
    target: T,
    key: F,
    errors: FormErrorManager,
    enqueueJob: (FileUploadScheduler.Job<T>) -> Unit,
): (Uri) -> Unit =
    rememberPickerResultHandler(
        target,
        onFailure = { errors[key] = it.fieldErrors() },
        onJobCreated = {
            errors.remove(key)
            enqueueJob(it)
        },
    )

/**
 * Public entry point: isError defaults to whether errors holds an entry for key, and
 * enqueueRetryJob defaults to onReceiveContent, so retries use the same queue as fresh content
 * unless a caller passes a separate one.
 */
@Composable
fun <F> VerificationFormUploadArea(
    key: F,
    slot: DocumentUploadSlot,
    errors: FormErrorManager,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isError: Boolean = errors.containsKey(key),
    onClick: () -> Unit,
    onPreview: () -> Unit,
    onCancel: () -> Unit,
    onReceiveContent: (FileUploadScheduler.Job<DocumentUploadSlot>) -> Unit,
    enqueueRetryJob: (FileUploadScheduler.Job<DocumentUploadSlot>) -> Unit = onReceiveContent,
) {
    val tracker = LocalAnalyticsTracker.current
    // The !! makes a provided LocalScreenName a precondition; composing without one throws.
    val screenName = LocalScreenName.current!!
    // Holds the drag event of the latest successful drop; while it is non-null no retry action is
    // passed down, and delete or cancel set it back to null.
    var lastDragEvent by rememberSaveable { mutableStateOf<DragEvent?>(null) }

    // Re-enqueues the upload from the locally stored image, if there is one.
    fun onRetry() {
        // The error is removed before anything else, so with no localImageUri the field still
        // leaves its error state even though no job is enqueued.
        errors.remove(key)
        val localImageUri = slot.localImageUri ?: return
        // Only a Failed progression is handled, writing its field errors back under key; every
        // other progression is ignored here.
        val listener = object : FileUploadScheduler.ProgressListener {
            override suspend fun onProgress(progression: UploadProgression) {
                if (progression is UploadProgression.Failed) {
                    errors[key] = progression.fieldErrors()
                }
            }
        }
        enqueueRetryJob(FileUploadScheduler.Job(slot, localImageUri, listener))
    }

    // Drops are built with enabled = true; the enabled check happens later in the private
    // overload's dropFilter. A created job clears the key's error, is handed to onReceiveContent
    // and then records the drag event.
    val onDrop = rememberDropHandler(
        slot = slot,
        enabled = true,
        onFailure = { errors[key] = it.fieldErrors() },
        onJobCreated = { dragEvent, job ->
            errors.remove(key)
            onReceiveContent(job)
            lastDragEvent = dragEvent
        },
    )

    // The drag filter passed here starts a drag only when the event's MIME types share at least
    // one entry with the slot's accepted types, e.g. an event carrying text/plain and
    // application/pdf starts only if the slot accepts application/pdf. Delete and cancel both
    // clear the key's error and the recorded drag event before acting.
    VerificationFormUploadArea(
        slot = slot,
        onClick = onClick,
        onRetry = if (lastDragEvent != null) null else ::onRetry,
        onDelete = {
            errors.remove(key)
            lastDragEvent = null
            slot.clear()
        },
        onPreview = {
            tracker?.trackButtonClick(screenName, "preview")
            onPreview()
        },
        onCancel = {
            errors.remove(key)
            lastDragEvent = null
            onCancel()
        },
        onDeleteOptionClick = {
            tracker?.trackButtonClick(screenName, "delete")
        },
        shouldStartDragAndDrop = {
            it.mimeTypes().intersect(slot.documentType.acceptedMimeTypes().toSet()).any()
        },
        onDrop = onDrop,
        modifier = modifier,
        enabled = enabled,
        isError = isError,
    )
}

/**
 * Draws the slot and keeps the action-sheet and delete-dialog flags in rememberSaveable state; all
 * changes to the slot go out through the callbacks.
 */
@Composable
private fun VerificationFormUploadArea(
    slot: DocumentUploadSlot,
    onClick: () -> Unit,
    onDelete: () -> Unit,
    onPreview: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isError: Boolean = false,
    onRetry: (() -> Unit)? = null,
    onDeleteOptionClick: () -> Unit = {},
    onPreviewOptionClick: () -> Unit = {},
    shouldStartDragAndDrop: ((DragAndDropEvent) -> Boolean)? = null,
    onDrop: (DragAndDropEvent) -> Boolean = { true },
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    LocalizeAsThaiLanguage {
        var isActionSheetVisible by rememberSaveable { mutableStateOf(false) }
        var isDeleteDialogVisible by rememberSaveable { mutableStateOf(false) }
        val coroutineScope = rememberCoroutineScope()
        // Recomputed only when fileName changes; "scan.pdf" yields the extension "pdf", and a name
        // without a dot passes the whole name to MimeTypeMap.
        val mimeType = remember(slot.fileName) {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(slot.fileName?.substringAfterLast('.'))
        }
        // An uploaded slot stays clickable when disabled, so its click can still reach onPreview;
        // in every other case clickability follows enabled.
        val isClickable by rememberUpdatedState(
            if (slot.progression is UploadProgression.Uploaded && !enabled) true else enabled
        )
        // Drops are only accepted while the area is enabled.
        val dropFilter = if (shouldStartDragAndDrop != null) {
            { event: DragAndDropEvent -> if (enabled) shouldStartDragAndDrop(event) else false }
        } else {
            null
        }

        Box(modifier = modifier) {
            // Only a PDF MIME type picks the document field; any other type, or none, falls
            // through to the image field.
            if (mimeType == pdfMimeType()) {
                // Clicks by state: Idle or Cancelled opens the picker through onClick, Failed does
                // nothing because retry has its own control, Uploaded opens the action sheet when
                // enabled and previews otherwise, and any other state is ignored.
                DocumentUploadField(
                    modifier = Modifier.fillMaxWidth(),
                    progression = slot.progression,
                    isClickable = isClickable,
                    onMoreClick = if (slot.progression is UploadProgression.Uploaded && enabled) {
                        { isActionSheetVisible = true }
                    } else {
                        // No more button unless the upload finished and the area is enabled.
                        null
                    },
                    title = {
                        Text(
                            text = slot.fileName ?: stringResource(R.string.untitled_document),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    },
                    subtitle = {
                        slot.uploadedAt?.let {
                            Text(
                                text = it.toDisplayText(),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                    },
                    onClick = {
                        when (val progression = slot.progression) {
                            is UploadProgression.Cancelled, UploadProgression.Idle -> onClick()
                            is UploadProgression.Failed -> Unit
                            is UploadProgression.Uploaded ->
                                if (enabled) isActionSheetVisible = true else onPreview()
                            else -> Unit
                        }
                    },
                    onCancel = onCancel,
                    isError = isError,
                    onRetry = onRetry,
                    shouldStartDragAndDrop = dropFilter,
                    onDrop = onDrop,
                    interactionSource = interactionSource,
                )
            } else {
                // Same click rules as the document field; isReadOnly mirrors !enabled, and the
                // image is loaded with the ImageLoader Koin provides under the named qualifier.
                ImageUploadField(
                    modifier = Modifier.fillMaxWidth(),
                    progression = slot.progression,
                    imageUri = slot.localImageUri,
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.Crop,
                    isClickable = isClickable,
                    isReadOnly = !enabled,
                    onMoreClick = if (slot.progression is UploadProgression.Uploaded && enabled) {
                        { isActionSheetVisible = true }
                    } else {
                        null
                    },
                    imageLoader = get<ImageLoader>(named("authenticated-onboarding-document-loader")),
                    onClick = {
                        when (val progression = slot.progression) {
                            is UploadProgression.Cancelled, UploadProgression.Idle -> onClick()
                            is UploadProgression.Failed -> Unit
                            is UploadProgression.Uploaded ->
                                if (enabled) isActionSheetVisible = true else onPreview()
                            else -> Unit
                        }
                    },
                    onCancel = onCancel,
                    label = null,
                    isError = isError,
                    onRetry = onRetry,
                    shouldStartDragAndDrop = dropFilter,
                    onDrop = onDrop,
                    interactionSource = interactionSource,
                )
            }

            // Created on every composition, not only while visible, so the same state object is
            // there to animate the sheet when it opens and hides.
            val sheetState = rememberAppBottomSheetState()
            if (isActionSheetVisible) {
                AppModalBottomSheet(
                    shape = AppShapes.bottomSheet,
                    onDismissRequest = {
                        coroutineScope.launch {
                            // The sheet is hidden before the flag is cleared, so it leaves
                            // composition only after its hide animation ends.
                            sheetState.hide()
                            isActionSheetVisible = false
                        }
                    },
                    sheetState = sheetState,
                ) {
                    // Preview runs the analytics callback, hides the sheet and only then calls
                    // onPreview; delete raises the dialog flag before hiding, so the dialog is
                    // already shown while the sheet slides away.
                    DocumentActionSheetContent(
                        onPreviewClick = {
                            coroutineScope.launch {
                                onPreviewOptionClick()
                                sheetState.hide()
                                isActionSheetVisible = false
                                onPreview()
                            }
                        },
                        onDeleteClick = {
                            coroutineScope.launch {
                                onDeleteOptionClick()
                                isDeleteDialogVisible = true
                                sheetState.hide()
                                isActionSheetVisible = false
                            }
                        },
                    )
                }
            }

            if (isDeleteDialogVisible) {
                // Dismissing or cancelling only closes the dialog; onDelete runs from onConfirm
                // alone.
                Dialog(onDismissRequest = { isDeleteDialogVisible = false }) {
                    ConfirmDeletingDocumentDialogContent(
                        onConfirm = {
                            onDelete()
                            isDeleteDialogVisible = false
                        },
                        onCancel = { isDeleteDialogVisible = false },
                    )
                }
            }
        }
    }
}

/**
 * Always a one-item list: the cause's fieldError when the cause is a
 * MyPaymentFormSubmissionException and that field is non-null, otherwise
 * ErrorCode.FileUploadError.
 */
private fun UploadProgression.Failed.fieldErrors(): List<FieldError> =
    persistentListOf(
        (cause as? MyPaymentFormSubmissionException)?.fieldError ?: ErrorCode.FileUploadError
    )
