@file:OptIn(ExperimentalMaterial3Api::class)

package ui.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

// The modal bottom sheet under the package its screens import it from: material3's.

typealias SheetState = androidx.compose.material3.SheetState

@Composable
fun rememberModalBottomSheetState(): SheetState = androidx.compose.material3.rememberModalBottomSheetState()

@Composable
fun ModalBottomSheet(onDismissRequest: () -> Unit, sheetState: SheetState, content: @Composable ColumnScope.() -> Unit) =
    androidx.compose.material3.ModalBottomSheet(onDismissRequest = onDismissRequest, sheetState = sheetState, content = content)

/** The sheet's state under the name that the shipment list's sort sheet takes it by. */
typealias CouponListingState = androidx.compose.material.ModalBottomSheetState
