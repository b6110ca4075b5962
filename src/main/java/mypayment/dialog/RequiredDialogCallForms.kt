package mypayment.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The "MyPayment required" dialog under the name that the gifting and shipping screens call it by. */
@Composable
fun RequiredDialogContent(
    featureName: String,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit = RequiredDialogEmptyAction,
) = MyPaymentRequiredDialogContent(featureName, onDismiss, modifier, onConfirm)
