/*
 * Renders the dialog bodies shown while barcodes are generated and when generation fails, plus a
 * scrollable list of the API errors behind a failure. The errors map is keyed by thread key, and
 * each value maps ApiField to a list of Error. GenerateBarcodeFailedDialogContent picks its title,
 * message and buttons from isSellerOnly and hasOnlySellerError, then passes the map to
 * ThaiPostApiErrorMessageBox. The box flattens each thread's errors and draws each one with
 * ThaiPostApiErrorMessage. The account-settings callback is threaded down unchanged, so the seller
 * link text and the outlined button both call the same onAccountSettingsClick.
 */
package app.shipment.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common2.ResourceUtils
import app.locale.AppLocale
import app.ui.AppColors
import app.ui.getBodyFontFamily
import app.ui.getHeadingFontFamily
import app.ui.simpleVerticalScrollbar
import app.ui.rememberJavaLocale
import app.ui.component.Button
import app.ui.component.CallToActionDialogContent
import app.ui.component.OutlinedButton
import app.shipment.R
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.isCompleted
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import error.Error
import order.model.ApiField
import order.model.flattenErrors

/**
 * Builds the failure dialog from three slots: label, hint and call-to-action buttons. The title
 * and buttons depend only on isSellerOnly, while the hint message depends on the error map itself.
 */
@Composable
fun GenerateBarcodeFailedDialogContent(
    modifier: Modifier = Modifier,
    errors: Map<String, Map<ApiField, List<Error>>>,
    isSellerOnly: Boolean = false,
    onRetry: () -> Unit = {},
    onValueChanged: (Boolean) -> Unit = {},
    onAccountSettingsClick: () -> Unit = {}
) {
    // An empty map emits nothing, so the caller sees no dialog body at all rather than an empty
    // failure message.
    if (errors.isEmpty()) return

    CallToActionDialogContent(
        modifier = modifier,
        label = {
            ProvideTextStyle(
                value = MaterialTheme.typography.h5.copy(
                    color = AppColors.getPaletteColor1(),
                    fontWeight = FontWeight.Bold,
                    lineHeight = 28.sp
                )
            ) {
                // The title follows the isSellerOnly flag, not the error contents, so the caller
                // must keep the flag consistent with the map.
                if (isSellerOnly) {
                    Text(stringResource(R.string.barcode_failed_seller_only_title))
                } else {
                    Text(stringResource(R.string.barcode_failed_title))
                }
            }
        },
        hint = {
            Column {
                ProvideTextStyle(
                    value = MaterialTheme.typography.body1.copy(
                        color = AppColors.getPaletteColor1(),
                        fontWeight = FontWeight.Normal,
                        lineHeight = 24.sp
                    )
                ) {
                    // The seller message is shown only when hasOnlySellerError holds; otherwise
                    // the count message is formatted with errors.size, which counts threads, not
                    // errors. Two thread keys holding three errors each therefore show 2.
                    if (errors.hasOnlySellerError()) {
                        Text(stringResource(R.string.barcode_failed_seller_message))
                    } else {
                        Text(stringResource(R.string.barcode_failed_count_message, errors.size))
                    }
                }

                Spacer(modifier = Modifier.height(12.dp))

                // This provided style reaches the plain Text rows in the box. The seller link rows
                // pass their own style to ClickableText.
                ProvideTextStyle(
                    value = MaterialTheme.typography.body2.copy(
                        color = AppColors.getPaletteColor1(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = getHeadingFontFamily(),
                        textAlign = TextAlign.Start,
                        lineHeight = 22.sp
                    )
                ) {
                    ThaiPostApiErrorMessageBox(
                        errors = errors,
                        onAccountSettingsClick = onAccountSettingsClick
                    )
                }
            }
        },
        ctaContent = {
            if (isSellerOnly) {
                // In seller-only mode the primary button reports true through onValueChanged, and
                // the outlined button below goes straight to account settings.
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onValueChanged(true) },
                    content = { Text(stringResource(R.string.barcode_failed_primary_button)) }
                )
                Spacer(modifier = Modifier.height(16.dp))
                OutlinedButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onAccountSettingsClick,
                    content = { Text(stringResource(R.string.barcode_failed_secondary_button)) }
                )
            } else {
                // Outside seller-only mode there is a single confirm button, and it reports false
                // through onValueChanged.
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        onValueChanged(false)
                    },
                    content = { Text(stringResource(R.string.barcode_failed_confirm_button)) }
                )
            }
        }
    )
}


/**
 * Shows progress as completed results over total results, where completed counts entries whose
 * isCompleted is true. For example, 3 finished out of 4 renders "3/4" and a bar filled to 0.75.
 * Both numbers are recomputed from the map on each recomposition.
 */
@Composable
fun GeneratingBarcodeInProgressDialogContent(
    modifier: Modifier = Modifier,
    results: Map<String, Result<Unit>>
) {
    CallToActionDialogContent(
        modifier = modifier,
        label = { Text(stringResource(R.string.generating_barcode_title)) },
        hint = { Text(stringResource(R.string.generating_barcode_message)) },
        ctaContent = {
            val total = results.size
            val completed = results.values.count { it.isCompleted }

            Text("$completed/$total")

            Spacer(Modifier.height(12.dp))

            LinearProgressIndicator(
                progress = completed.toFloat() / total,
                modifier = Modifier.fillMaxWidth().height(6.dp),
                color = AppColors.getPaletteColor14(),
                backgroundColor = AppColors.getPaletteColor4(),
                strokeCap = StrokeCap.Round
            )
        }
    )
}


/**
 * Draws one bulleted line for a single Error by comparing it against four ErrorCode values. Any
 * other value falls back to the unknown-error text.
 */
@Composable
fun ThaiPostApiErrorMessage(
    errorCode: Error,
    onAccountSettingsClick: () -> Unit
) {
    // The context is needed because the annotated strings below are built inside
    // buildAnnotatedString, whose builder is not composable, so stringResource cannot be called
    // there.
    val context = LocalContext.current
    // The locale only decides whether spaces are inserted around the account-settings link text.
    val locale = AppLocale.rememberJavaLocale()

    when (errorCode) {
        // Buyer-specific errors
        ErrorCode.BuyerPhoneNumberInvalidLength -> {

            // Each row is a bullet, an 8dp gap and the message, matching the other branches.
            Row {
                Text("•")
                Spacer(modifier = Modifier.width(8.dp))
                Text(stringResource(R.string.error_buyer_phone_number_invalid_length))
            }
        }

        ErrorCode.BuyerPostalCodeInvalidLength -> {
            Row {
                Text("•")
                Spacer(modifier = Modifier.width(8.dp))

                Text(stringResource(R.string.error_buyer_postal_code_invalid_length))
            }
        }

        // Seller-specific errors
        ErrorCode.SellerPhoneNumberInvalidLength -> {

            // The text is assembled as prefix, link, suffix. In English a space is added on each
            // side of the link; in other locales the three pieces are joined with no separator.
            val annotatedText = buildAnnotatedString {
                append(context.getString(R.string.error_seller_phone_number_invalid_length_prefix))
                if (ResourceUtils.isEnglish(locale)) {
                    append(" ")
                }
                // Left open, so the annotation runs to the end of the text
                pushStringAnnotation("accountSettings", "")
                // The span style covers only the link text, so the suffix goes back to the base
                // style even though the annotation stays open.
                withStyle(
                    SpanStyle(
                        color = AppColors.getPaletteColor26(),
                        fontWeight = FontWeight.Medium,
                        fontFamily = getBodyFontFamily()
                    )
                ) {
                    append(context.getString(R.string.account_settings_link))
                }
                if (ResourceUtils.isEnglish(locale)) {
                    append(" ")
                }
                append(context.getString(R.string.error_seller_phone_number_invalid_length_suffix))
            }
            Row {
                Text("•")
                Spacer(modifier = Modifier.width(8.dp))
                // The style is passed explicitly because ClickableText defaults to
                // TextStyle.Default and does not pick up the style provided by the enclosing
                // ProvideTextStyle.
                ClickableText(
                    text = annotatedText,
                    style = MaterialTheme.typography.body2.copy(
                        color = AppColors.getPaletteColor1(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = getHeadingFontFamily(),
                        textAlign = TextAlign.Start,
                        lineHeight = 22.sp
                    ),
                    onClick = { offset ->
                        annotatedText.getStringAnnotations(
                            tag = "accountSettings",
                            start = offset,
                            end = offset
                        ).firstOrNull()?.let {
                            // A tap fires the callback only when the tapped offset lies inside the
                            // open annotation. That annotation covers the link and the suffix, so
                            // tapping the prefix does nothing.
                            onAccountSettingsClick()
                        }
                    }
                )
            }
        }

        // Built the same way as the phone-number case, with the postal-code prefix and suffix
        // strings around the same account-settings link.
        ErrorCode.SellerPostalCodeInvalidLength -> {
            val annotatedText = buildAnnotatedString {
                append(context.getString(R.string.error_seller_postal_code_invalid_length_prefix))
                if (ResourceUtils.isEnglish(locale)) {
                    append(" ")
                }
                // Left open, so the annotation runs to the end of the text
                pushStringAnnotation("accountSettings", "")
                withStyle(
                    SpanStyle(
                        color = AppColors.getPaletteColor26(),
                        fontWeight = FontWeight.Medium,
                        fontFamily = getBodyFontFamily()
                    )
                ) {
                    append(context.getString(R.string.account_settings_link))
                }
                if (ResourceUtils.isEnglish(locale)) {
                    append(" ")
                }
                append(context.getString(R.string.error_seller_postal_code_invalid_length_suffix))
            }
            Row {
                Text("•")
                Spacer(modifier = Modifier.width(8.dp))
                ClickableText(
                    text = annotatedText,
                    style = MaterialTheme.typography.body2.copy(
                        color = AppColors.getPaletteColor1(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = getHeadingFontFamily(),
                        textAlign = TextAlign.Start,
                        lineHeight = 22.sp
                    ),
                    onClick = { offset ->
                        annotatedText.getStringAnnotations(
                            tag = "accountSettings",
                            start = offset,
                            end = offset
                        ).firstOrNull()?.let {
                            onAccountSettingsClick()
                        }
                    }
                )
            }
        }

        // Fallback for unknown errors
        else -> {
            // Any code not matched above, including other buyer or seller codes, shows the generic
            // unknown-error line.
            Row {
                Text("•")
                Spacer(modifier = Modifier.width(8.dp))
                Text(stringResource(R.string.error_unknown))
            }
        }
    }
}

/**
 * Frames the error list in a bordered, rounded surface capped at 280dp tall. Longer lists scroll
 * inside that cap rather than growing the dialog.
 */
@Composable
fun ThaiPostApiErrorMessageBox(
    modifier: Modifier = Modifier,
    errors: Map<String, Map<ApiField, List<Error>>>,
    onAccountSettingsClick: () -> Unit
) {
    // An empty map returns before any surface is drawn, so no empty bordered box appears.
    if (errors.isEmpty()) return

    // The same list state drives both the LazyColumn and the scrollbar modifier, so the bar
    // follows the list's scroll position.
    val state = rememberLazyListState()

    Surface(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(max = 280.dp),
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, AppColors.getPaletteColor8()),
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth().simpleVerticalScrollbar(state, 4.dp),
            state = state,
            contentPadding = PaddingValues(12.dp)
        ) {
            // Threads are emitted in the map's iteration order. Each thread contributes an
            // optional header item, followed by one item per flattened error.
            errors.keys.forEach { errorThreadKey ->
                // Threads other than the fixed key get a header row
                if (errorThreadKey != "0000000000000001") {
                    item {
                        Row {
                            Spacer(modifier = Modifier.width(8.dp))
                            Text("•")
                            Spacer(modifier = Modifier.width(8.dp))
                            // The header shows the thread key prefixed with "#".
                            Text("#${errorThreadKey}")
                        }
                    }
                }

                // A thread whose key is missing from the map yields an empty list, so it gets only
                // its header.
                val errorsInThread = errors[errorThreadKey]?.flattenErrors() ?: emptyList()

                // Each item key joins the error code and the thread key, so the same code in two
                // threads gets distinct keys; for example code C in thread 42 becomes "C_42".
                items(
                    count = errorsInThread.size,
                    key = { index -> "${errorsInThread[index].code}_$errorThreadKey" },
                    contentType = { null }
                ) { errorIndex ->
                    val errorInThread = errorsInThread[errorIndex]

                    Row {
                        // Rows under a header are indented 28dp so they sit past the header's 8dp,
                        // bullet and 8dp. Rows for the fixed key, which has no header, get only
                        // 8dp.
                        if (errorThreadKey != "0000000000000001") {
                            Spacer(modifier = Modifier.width(28.dp))
                        } else {
                            Spacer(modifier = Modifier.width(8.dp))
                        }

                        ThaiPostApiErrorMessage(
                            errorCode = errorInThread,
                            onAccountSettingsClick = onAccountSettingsClick
                        )
                    }
                }
            }
        }
    }
}


// True when the only thread is the fixed key and it holds a seller phone number or postal code error
fun Map<String, Map<ApiField, List<Error>>>.hasOnlySellerError(): Boolean {
    // Requires exactly one thread, and that thread must use the fixed key. The test checks for the
    // SellerPhoneNumber or SellerPostalCode field keys, not error codes, so a field present with
    // an empty list still counts. For example, a map holding only the fixed key with
    // SellerPostalCode gives true, and any map with two threads gives false.
    return isNotEmpty() && size <= 1 && entries.first().key == "0000000000000001"
            && (entries.first().value.containsKey(ApiField.SellerPhoneNumber) || entries.first().value.containsKey(
        ApiField.SellerPostalCode))
}
