package gifting

import androidx.compose.runtime.Composable
import feature.gifting.presentation.GiftOptionIneligibleToModifyDueToNoNonCashOnDeliveryShipmentDialogContent
import feature.gifting.presentation.GiftStatusChangeNotAllowedDueToInactiveMyPaymentDialogContent
import feature.gifting.presentation.GiftStatusChangeNotAllowedDueToPendingMyPaymentDialogContent
import feature.gifting.presentation.GiftStatusChangeNotAllowedDueToTermsNotAcceptedDialogContent

// The gifting dialogs (feature.gifting.presentation's) under the names that the listing's gifting wizard calls them by.

/** Leaving the gift terms unaccepted: the gift status can't change without them. */
@Composable
fun CancelTermsDialogContent(onConfirm: () -> Unit) = GiftStatusChangeNotAllowedDueToTermsNotAcceptedDialogContent(onConfirm = onConfirm)

@Composable
fun NotModifiableTermsNotAcceptedDialogContent(onConfirm: () -> Unit) = GiftStatusChangeNotAllowedDueToTermsNotAcceptedDialogContent(onConfirm = onConfirm)

@Composable
fun NotModifiableNoMyPaymentDialogContent(onConfirm: () -> Unit) = GiftStatusChangeNotAllowedDueToInactiveMyPaymentDialogContent(onConfirm, onConfirm)

@Composable
fun NotModifiablePendingMyPaymentDialogContent(onConfirm: () -> Unit) = GiftStatusChangeNotAllowedDueToPendingMyPaymentDialogContent(onConfirm = onConfirm)

/** No shipping method other than cash on delivery: [onConfirm] and [onDismiss] both close it. */
@Composable
fun NotModifiableNoCodDialogContent(onConfirm: () -> Unit, @Suppress("UNUSED_PARAMETER") onDismiss: () -> Unit) =
    GiftOptionIneligibleToModifyDueToNoNonCashOnDeliveryShipmentDialogContent(onConfirm = onConfirm)

/** A gift option that can't be set on the product (the share sheet's gift precondition check). */
@Composable
fun NotModifiableGiftOptionDialogContent(onConfirm: () -> Unit) =
    feature.gifting.presentation.GiftOptionIneligibleToModifyDueToInvalidGiftOptionDialogContent(onConfirm = onConfirm)
