/*
 * Builds the content of two bottom sheet menus: a fixed two-row action menu for uploaded content
 * and a single-choice list of settlement options. Both add rows to BottomSheetMenuContent's lazy
 * list scope through item and itemsIndexed. Neither holds state: clicks go straight to the
 * callbacks, and the highlighted option is whatever the caller passes in.
 */
package app.mypayment.component2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.runtime.core.DestructiveColor
import com.linecorp.renvizo.core.model.mypayment.form.shared.PayoutInfo
import designsystem.BottomSheetMenuContent
import designsystem.BottomSheetMenuItem
import feature.mypayment.R
import feature.mypayment.labels.displayText

/**
 * The two rows are fixed: preview first, then delete in the destructive color. Because delete is
 * the last row, it turns off its divider.
 */
@Composable
fun UploadedContentActionBottomSheetContent(
    onPreviewClick: () -> Unit,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    BottomSheetMenuContent(modifier = modifier) {
        item {
            BottomSheetMenuItem(
                label = { Text(text = stringResource(R.string.mypayment_uploaded_content_preview)) },
                onClick = onPreviewClick,
                leadingIcon = {
                    Icon(painter = painterResource(R.drawable.ic_action_preview), contentDescription = null)
                },
            )
        }
        item {
            BottomSheetMenuItem(
                label = { Text(text = stringResource(R.string.mypayment_uploaded_content_delete)) },
                onClick = onDeleteClick,
                textColor = DestructiveColor,
                leadingIcon = {
                    Icon(painter = painterResource(R.drawable.ic_delete), contentDescription = null)
                },
                showDivider = false,
            )
        }
    }
}

/**
 * The check mark only moves when the caller updates selectedOption after onOptionClick. An empty
 * options list gives an empty sheet.
 */
@Composable
fun PayoutInfoSettlementOptionBottomSheetContent(
    selectedOption: PayoutInfo.SettlementOption?,
    options: List<PayoutInfo.SettlementOption>,
    onOptionClick: (PayoutInfo.SettlementOption) -> Unit,
    modifier: Modifier = Modifier,
) {
    // navigationBarsPadding keeps the last option clear of the system navigation bar. The uploaded
    // content menu above does not add this padding.
    BottomSheetMenuContent(modifier = modifier.navigationBarsPadding()) {
        // Rows are matched by equality with selectedOption. A null selectedOption marks no row,
        // and every option equal to it is marked.
        itemsIndexed(options) { index, option ->
            val selected = selectedOption == option
            BottomSheetMenuItem(
                label = { Text(text = option.displayText()) },
                onClick = { onOptionClick(option) },
                selected = selected,
                trailingIcon = {
                    // check mark shown only for the selected option
                    AnimatedVisibility(visible = selected) {
                        Icon(painter = painterResource(R.drawable.ic_check), contentDescription = null)
                    }
                },
                // no divider below the last option
                showDivider = index != options.lastIndex,
            )
        }
    }
}
