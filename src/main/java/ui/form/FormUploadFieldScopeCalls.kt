package ui.form

import androidx.compose.runtime.Composable

/** The drag state under the name that the upload areas read. */
val FormUploadFieldScope.dragState: DragState get() = dragAndDropState

/** The loading overlay under the name that the upload areas' loading slots call. */
@Composable
fun FormUploadFieldScope.LoadingIndicator() = LoadingOverlay()
