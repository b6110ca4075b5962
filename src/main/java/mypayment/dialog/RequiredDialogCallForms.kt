package mypayment.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier

/** The "MyPayment required" dialog under the name that the gifting and shipping screens call it by. */
@Composable
fun RequiredDialogContent(
    featureName: String,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit = RequiredDialogEmptyAction,
) = MyPaymentRequiredDialogContent(featureName, onDismiss, modifier, onConfirm)

/** The "MyPayment required" dialog in the decompiled call form that the shipping screen's registration popup uses: its title names the feature. */
@Suppress("UNUSED_PARAMETER")
fun RequiredDialogContent(title: String, onRegisterLaterClick: () -> Unit, description: String?, onRegisterClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
    composer.call { MyPaymentRequiredDialogContent(featureName = title, onDismiss = onRegisterLaterClick, onConfirm = onRegisterClick) }

/** The MyPayment pending dialog in the decompiled call form that the shipping screen's popup uses: its title names the feature. */
@Suppress("UNUSED_PARAMETER")
fun PendingDialogContent(title: String, description: String?, onOkClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
    composer.call { MyPaymentPendingDialogContent(featureName = title, onConfirm = onOkClick) }
