@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// The coupon listing's sort sheet: the modal bottom sheet (ui.bottomsheet's, material3's) under the names it calls.

typealias ListingSheetState = ui.bottomsheet.SheetState

@Composable
fun rememberCouponSheetState(): ListingSheetState = ui.bottomsheet.rememberModalBottomSheetState()

@Composable
fun CouponBottomSheet(onDismissRequest: () -> Unit, sheetState: ListingSheetState, content: @Composable ColumnScope.() -> Unit) =
    ui.bottomsheet.ModalBottomSheet(onDismissRequest = onDismissRequest, sheetState = sheetState, content = content)
