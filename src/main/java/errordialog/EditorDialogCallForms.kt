package errordialog

import androidx.compose.runtime.Composable

/** The product delete confirmation with its actions under the names that the product editor's graph gives them. */
@Composable
internal fun ProductDeleteConfirmationDialogContent(confirmDelete: () -> Unit, goBack: () -> Unit) =
    ProductDeleteConfirmationDialogContent(onConfirm = confirmDelete, onCancel = goBack)
