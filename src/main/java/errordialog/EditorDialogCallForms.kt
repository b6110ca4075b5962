package errordialog

import androidx.compose.runtime.Composable

/** The product delete confirmation with its actions under the names that the product editor's graph gives them. */
@Composable
internal fun ProductDeleteConfirmationDialogContent(confirmDelete: () -> Unit, goBack: () -> Unit) =
    ProductDeleteConfirmationDialogContent(onConfirm = confirmDelete, onCancel = goBack)

/** The variant editor's notice that its images still upload, under the name that the variant editor's graph gives it. */
@Composable
internal fun VariantHelpDialogContent(onDismiss: () -> Unit) =
    VariantMaterializationFailedDueToImageUploadInProgressDialogContent(onConfirm = onDismiss)
