/*
 * Builds the bodies of several Compose dialogs, each of which fills the three slots of
 * CallToActionDialogContent with a title Text, a message Text and one full-width Button labelled
 * with the shared confirm string. All wording comes from StringIds through stringResource, so it
 * follows the current locale and configuration. The dialogs keep no state and never close
 * themselves, so pressing the button only runs the caller's onConfirm. Showing, hiding or retrying
 * therefore stays with whoever hosts these composables.
 */
package app.payment.errordialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.common2.thaiDateTimeFormatter
import app.mypayment.di.StringIds
import app.ui.component.Button
import app.ui.component.CallToActionDialogContent
import org.threeten.bp.LocalDateTime
import androidx.compose.material3.Text

/**
 * Shown when the merchant details conflict; because onConfirm is the last parameter, callers can
 * pass it as a trailing lambda.
 */
@Composable
internal fun SameMerchantInfoConflictDialogContent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
) {
    // Title and message are centred, as in every dialog here except the maintenance one.
    CallToActionDialogContent(
        modifier = modifier,
        title = {
            Text(
                text = stringResource(id = StringIds.sameMerchantInfoConflictTitle),
                textAlign = TextAlign.Center,
            )
        },
        message = {
            Text(
                text = stringResource(id = StringIds.sameMerchantInfoConflictMessage),
                textAlign = TextAlign.Center,
            )
        },
        callToAction = {
            Button(
                onClick = onConfirm,
                modifier = Modifier.fillMaxWidth(),
                text = {
                    Text(text = stringResource(id = StringIds.confirm))
                },
            )
        },
    )
}

/**
 * Both times are formatted with thaiDateTimeFormatter and passed as format arguments, start first
 * and end second. The code does not check that timeStarted comes before timeEnded.
 */
@Composable
internal fun PaymentSystemUnderMaintenanceDialogContent(
    timeStarted: LocalDateTime,
    timeEnded: LocalDateTime,
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
) {
    // Unlike the other dialogs, this title and message set no textAlign, so they keep the default
    // alignment of Text.
    CallToActionDialogContent(
        modifier = modifier,
        title = {
            Text(text = stringResource(id = StringIds.maintenanceTitle))
        },
        message = {
            Text(
                text = stringResource(
                    id = StringIds.maintenanceMessage,
                    thaiDateTimeFormatter.format(timeStarted),
                    thaiDateTimeFormatter.format(timeEnded),
                ),
            )
        },
        callToAction = {
            Button(
                onClick = onConfirm,
                modifier = Modifier.fillMaxWidth(),
                text = {
                    Text(text = stringResource(id = StringIds.confirm))
                },
            )
        },
    )
}

/**
 * Has the same layout and button as the other confirm-only dialogs and differs only in its
 * merchantInfoInUse strings.
 */
@Composable
internal fun MerchantInfoAlreadyInUsedDialogContent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
) {
    // The button uses Modifier.fillMaxWidth() rather than the passed modifier, so a caller's
    // modifier shapes the dialog content, not the button.
    CallToActionDialogContent(
        modifier = modifier,
        title = {
            Text(
                text = stringResource(id = StringIds.merchantInfoInUseTitle),
                textAlign = TextAlign.Center,
            )
        },
        message = {
            Text(
                text = stringResource(id = StringIds.merchantInfoInUseMessage),
                textAlign = TextAlign.Center,
            )
        },
        callToAction = {
            Button(
                onClick = onConfirm,
                modifier = Modifier.fillMaxWidth(),
                text = {
                    Text(text = stringResource(id = StringIds.confirm))
                },
            )
        },
    )
}

/**
 * Tells the user the shop is under review; the single button only reports the tap through
 * onConfirm.
 */
@Composable
internal fun ShopCurrentlyInReviewDialogContent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
) {
    CallToActionDialogContent(
        modifier = modifier,
        title = {
            Text(
                text = stringResource(id = StringIds.shopInReviewTitle),
                textAlign = TextAlign.Center,
            )
        },
        message = {
            Text(
                text = stringResource(id = StringIds.shopInReviewMessage),
                textAlign = TextAlign.Center,
            )
        },
        callToAction = {
            Button(
                onClick = onConfirm,
                modifier = Modifier.fillMaxWidth(),
                text = {
                    Text(text = stringResource(id = StringIds.confirm))
                },
            )
        },
    )
}

/**
 * Uses the submissionNotApproved strings. As in the other dialogs, there is no second or cancel
 * action.
 */
@Composable
internal fun SubmissionRequestNotApproveDialogContent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
) {
    CallToActionDialogContent(
        modifier = modifier,
        title = {
            Text(
                text = stringResource(id = StringIds.submissionNotApprovedTitle),
                textAlign = TextAlign.Center,
            )
        },
        message = {
            Text(
                text = stringResource(id = StringIds.submissionNotApprovedMessage),
                textAlign = TextAlign.Center,
            )
        },
        callToAction = {
            Button(
                onClick = onConfirm,
                modifier = Modifier.fillMaxWidth(),
                text = {
                    Text(text = stringResource(id = StringIds.confirm))
                },
            )
        },
    )
}

/**
 * Shown while a file upload is still running. The dialog itself does not track or stop the upload.
 */
@Composable
internal fun FileUploadInProgressDialogContent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
) {
    CallToActionDialogContent(
        modifier = modifier,
        title = {
            Text(
                text = stringResource(id = StringIds.fileUploadInProgressTitle),
                textAlign = TextAlign.Center,
            )
        },
        message = {
            Text(
                text = stringResource(id = StringIds.fileUploadInProgressMessage),
                textAlign = TextAlign.Center,
            )
        },
        callToAction = {
            Button(
                onClick = onConfirm,
                modifier = Modifier.fillMaxWidth(),
                text = {
                    Text(text = stringResource(id = StringIds.confirm))
                },
            )
        },
    )
}

/**
 * The parameter order is reversed here, with onConfirm first and modifier last. A trailing lambda
 * would therefore bind to modifier and not compile, so callers must pass onConfirm by name or by
 * position.
 */
@Composable
internal fun TermsFetchingFailedDialogContent(
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Uses the termsFetchingFailed strings. Any retry after the tap is left to the onConfirm
    // handler.
    CallToActionDialogContent(
        modifier = modifier,
        title = {
            Text(
                text = stringResource(id = StringIds.termsFetchingFailedTitle),
                textAlign = TextAlign.Center,
            )
        },
        message = {
            Text(
                text = stringResource(id = StringIds.termsFetchingFailedMessage),
                textAlign = TextAlign.Center,
            )
        },
        callToAction = {
            Button(
                onClick = onConfirm,
                modifier = Modifier.fillMaxWidth(),
                text = {
                    Text(text = stringResource(id = StringIds.confirm))
                },
            )
        },
    )
}
