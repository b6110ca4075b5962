package barcode

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.shipment.compose.hasOnlySellerError
import com.linecorp.renvizo.core.common.result.Result
import error.Error
import order.model.ApiField

/**
 * The barcode dialogs and the Thai Post notice sheet (`app.shipment.compose`) in the forms that the shipments fragment
 * calls them.
 */
@Composable
fun GeneratingBarcodeInProgressDialogContent(barcodeResults: Map<String, Result<Unit>>) =
    app.shipment.compose.GeneratingBarcodeInProgressDialogContent(results = barcodeResults)

/**
 * Only the shop's own details missing: continue to print (what can be printed; back when nothing can) or open the
 * account settings; else one button that goes back. The dialog can't be dismissed but through them.
 */
@Composable
fun GenerateBarcodeFailedDialogContent(
    shopInfoErrors: Map<String, Map<ApiField, List<Error>>>,
    continueable: Boolean,
    onSettingsClick: () -> Unit,
    onSnackBarActionClick: (Boolean) -> Unit,
    onSnackBarDismissed: () -> Unit,
) = app.shipment.compose.GenerateBarcodeFailedDialogContent(
    errors = shopInfoErrors,
    isSellerOnly = shopInfoErrors.hasOnlySellerError(),
    onRetry = onSnackBarDismissed,
    onValueChanged = { continueToPrint -> onSnackBarActionClick(continueToPrint && continueable) },
    onAccountSettingsClick = onSettingsClick,
)

@Composable
fun ColumnScope.thaiPostApiNoticeBottomSheetContent(onSaveChanges: () -> Unit, onBackButtonClicked: () -> Unit) =
    app.shipment.compose.ThaiPostApiNoticeBottomSheetContent(onConfirm = onSaveChanges, onCancel = onBackButtonClicked)
