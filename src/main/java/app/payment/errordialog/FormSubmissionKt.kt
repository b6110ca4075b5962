/*
 * Provides the dialogs shown around form submission. One is a blocking overlay with a spinner
 * while the form is sent. The other two are success dialogs: one with a title and message, and one
 * with a title only. Each public composable hands its slots to a dialog frame, taking the
 * composable lambdas from SubmissionDialogComposables, which builds its checked titles from
 * CircleCheckedIcon and one private title helper. None of these composables holds state, and
 * closing a success dialog is left to the caller's onConfirm.
 */
package app.payment.errordialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.mypayment.di.ResourceIds
import app.resources.R
import app.ui.CheckedIconBackgroundColor
import app.ui.CheckedIconTintColor
import app.ui.headingFontFamily
import app.ui.component.ButtonRowScope
import app.ui.component.CircularProgressIndicator
import app.ui.component.Button
import app.ui.component.CallToActionDialogContent

/**
 * Shows a dialog that the user cannot dismiss while the form is being submitted.
 */
@Composable
internal fun FormSubmissionInProgressOverlay() {
    // The empty onDismissRequest means back presses and outside taps do nothing, so the overlay
    // stays until the caller stops composing it.
    Dialog(
        onDismissRequest = {},
        content = SubmissionDialogComposables.progressContent
    )
}

@Composable
internal fun FormSubmissionSuccessDialogContent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit
) {
    CallToActionDialogContent(
        modifier = modifier,
        title = SubmissionDialogComposables.successTitle,
        message = SubmissionDialogComposables.successMessage
    ) {
        Button(
            onClick = { onConfirm() },
            modifier = Modifier.fillMaxWidth(),
            content = SubmissionDialogComposables.successButtonContent
        )
    }
}

@Composable
internal fun FormSubmissionSuccessWithInstantApprovalDialogContent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit
) {
    // Passes no message, unlike the plain success dialog, and hands onConfirm to the button
    // directly instead of wrapping it in a lambda.
    CallToActionDialogContent(
        modifier = modifier,
        title = SubmissionDialogComposables.instantApprovalTitle,
        message = null
    ) {
        Button(
            onClick = onConfirm,
            modifier = Modifier.fillMaxWidth(),
            content = SubmissionDialogComposables.instantApprovalButtonContent
        )
    }
}

@Composable
private fun CircleCheckedIcon(modifier: Modifier = Modifier) {
    // Draws a 40 dp filled circle with a 24 dp check icon centred inside, leaving 8 dp on each
    // side. Because contentDescription is null, the icon is treated as decorative, and the title
    // text next to it carries the meaning.
    Box(
        modifier = modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(CheckedIconBackgroundColor),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_check),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = CheckedIconTintColor
        )
    }
}

/** The submission dialogs' slot contents: the progress message, the checked titles, the message and the close buttons. */
internal object SubmissionDialogComposables {
    /**
     * Stacks the spinner above the centred white submission text, with 24 dp between them.
     */
    val progressContent: @Composable () -> Unit = {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(24.dp)) {
            CircularProgressIndicator(useMaxSize = false)
            Text(
                stringResource(ResourceIds.graySubmissionMessage),
                color = Color.White,
                textAlign = TextAlign.Center,
                fontFamily = headingFontFamily,
            )
        }
    }

    val successTitle: @Composable () -> Unit = { CheckedTitle(ResourceIds.greenFormSubmissionSuccessTitle) }

    val successMessage: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.greenFormSubmissionSuccessMessage), textAlign = TextAlign.Center)
    }

    /**
     * The close label is the same for both success dialogs. This lambda and
     * instantApprovalButtonContent are separate values with identical content.
     */
    val successButtonContent: @Composable ButtonRowScope.() -> Unit = { Text(stringResource(ResourceIds.close)) }

    val instantApprovalTitle: @Composable () -> Unit = {
        CheckedTitle(ResourceIds.greenFormSubmissionSuccessWithInstantApproval)
    }

    val instantApprovalButtonContent: @Composable ButtonRowScope.() -> Unit = { Text(stringResource(ResourceIds.close)) }

    /**
     * Shared by successTitle and instantApprovalTitle: puts the check circle 24 dp above the
     * centred title string looked up from titleId.
     */
    @Composable
    private fun CheckedTitle(titleId: Int) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(24.dp)) {
            CircleCheckedIcon()
            Text(stringResource(titleId), textAlign = TextAlign.Center)
        }
    }
}
