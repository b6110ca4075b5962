/*
 * Renders the sort-order picker as a bottom sheet menu with one row per option. The row equal to
 * selectedOption is shown as selected, and tapping a row reports that option through onSelect.
 * Focus is requested once, on the first row, when the sheet enters composition.
 */
package app.coupon.listing

import androidx.compose.foundation.focusable
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import com.linecorp.oaplus.feature.coupon.R
import coupon.listing2.CouponSortOrder
import designsystem.BottomSheetMenuContent
import designsystem.BottomSheetMenuItem

@Composable
fun SortingOptionBottomSheetContent(
    modifier: Modifier = Modifier,
    selectedOption: CouponSortOrder?,
    options: List<CouponSortOrder> = CouponSortOrder.defaultOptions(),
    onSelect: (CouponSortOrder) -> Unit,
) {
    // Remembered so the same requester stays attached to the first row across recompositions.
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, this runs only on first composition, not when options or the selection
    // change.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    BottomSheetMenuContent(
        modifier = modifier,
        title = { Text(stringResource(R.string.coupon_sort_title)) },
    ) {
        // Each option is its own key, so options must be distinct, because duplicate keys make the
        // lazy list throw. With three options, indexes 0 and 1 draw a divider and index 2, the
        // last, does not. A null selectedOption marks no row as selected.
        itemsIndexed(
            items = options,
            key = { _, item -> item },
        ) { index, option ->
            BottomSheetMenuItem(
                text = { Text(option.fullName) },
                onClick = { onSelect(option) },
                modifier = if (index == 0) {
                    Modifier
                        .focusRequester(focusRequester)
                        .focusable()
                } else {
                    Modifier
                },
                selected = selectedOption == option,
                showDivider = index != options.lastIndex,
            )
        }
    }
}
