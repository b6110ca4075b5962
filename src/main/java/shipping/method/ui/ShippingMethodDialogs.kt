/*
 * Builds two confirmation dialog bodies on CallToActionDialogContent: one shown before turning off
 * cash on delivery, one before turning on automatic tracking. Each passes a title and message into
 * the shared dialog. It then stacks a full-width primary button wired to onEnable, a ButtonSpacer,
 * and a full-width secondary button wired to onCancel. The tracking dialog also lists the given
 * shipping methods in a bordered, scrollable box when that list is non-empty.
 */
package shipping.method.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.component.CallToActionDialogContent
import app.ui.component.PrimaryButton
import app.ui.component.SecondaryButton
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod
import designsystem.DividerColor
import designsystem.scrollbar
import resources.R

/** 停用貨到付款前的 CTA 彈窗 */
@Composable
fun ConfirmDisableCodDialogContent(
    modifier: Modifier = Modifier,
    onCancel: () -> Unit,
    onEnable: () -> Unit
) {
    CallToActionDialogContent(
        modifier = modifier,
        title = { Text(stringResource(R.string.confirm_disable_cod_dialog_title)) },
        content = { Text(stringResource(R.string.confirm_disable_cod_dialog_message)) },
    ) {
        PrimaryButton(onClick = onEnable, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.confirm_disable_cod_dialog_disable))
        }
        ButtonSpacer()
        SecondaryButton(onClick = onCancel, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.confirm_disable_cod_dialog_cancel))
        }
    }
}

/** 啟用自動追蹤前的 CTA 彈窗，並列出相關的運送方式 */
@Composable
fun EnableAutoTrackingDialogContent(
    modifier: Modifier = Modifier,
    methods: List<ShippingMethod> = emptyList(),
    onCancel: () -> Unit,
    onEnable: () -> Unit
) {
    // The scroll state is created once here so that the LazyColumn and the scrollbar modifier read
    // the same position; if they got different instances, the scrollbar would not follow the list.
    val listState = rememberLazyListState()
    CallToActionDialogContent(
        modifier = modifier,
        title = { Text(stringResource(R.string.enable_auto_tracking_dialog_title)) },
        content = {
            Column {
                Text(stringResource(R.string.enable_auto_tracking_dialog_message))
                Spacer(Modifier.height(12.dp))
                // With an empty list, which is the default, the bordered box is left out entirely
                // and only the message and the 12 dp gap remain.
                if (methods.isNotEmpty()) {
                    // The box is capped at 280 dp: a short list shrinks to fit its rows, while a
                    // longer one stays at 280 dp and scrolls inside the LazyColumn.
                    Surface(
                        modifier = Modifier.fillMaxWidth().heightIn(max = 280.dp),
                        shape = RoundedCornerShape(8.dp),
                        border = BorderStroke(1.dp, DividerColor),
                    ) {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .scrollbar(listState, 4.dp),
                            state = listState,
                            contentPadding = PaddingValues(12.dp),
                        ) {
                            // Keying items by id keeps each row tied to its method when the list
                            // changes; ids must be unique, because LazyColumn rejects duplicate
                            // keys.
                            items(methods, key = { it.id }) { method ->
                                Row {
                                    Spacer(Modifier.width(8.dp))
                                    // Each row shows a bullet with 8 dp on each side, followed by
                                    // the method name.
                                    Text("\u2022")
                                    Spacer(Modifier.width(8.dp))
                                    Text(method.name)
                                }
                            }
                        }
                    }
                }
            }
        },
    ) {
        // The button order matches the cash on delivery dialog, with confirm on top and cancel
        // below.
        PrimaryButton(onClick = onEnable, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.enable_auto_tracking_dialog_enable))
        }
        ButtonSpacer()
        SecondaryButton(onClick = onCancel, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.enable_auto_tracking_dialog_cancel))
        }
    }
}
