package domain

/** Compose's FocusManager under the name that the product search's decompiled field callbacks give it. */
typealias GetPayoutBankListUseCase = androidx.compose.ui.focus.FocusManager
