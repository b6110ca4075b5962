/*
 * Maps the accounts already shown and the latest Result<AccountListing> to one of four screen
 * states; resolveState decides, and from just forwards to it.
 */
package com.linecorp.renvizo.account.presentation

import app.account.AccountListing
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.Account

enum class AccountListState {
    Default,
    InitialLoading,
    Error,
    Empty,
    ;

    companion object {
        fun resolveState(
            uiList: List<Account>,
            viewModelState: Result<AccountListing>,
        ): AccountListState {
            // Cases are tried in order, and Error applies only when data is null or has no
            // accounts. So an Error that still carries accounts, or Loading with accounts already
            // shown, falls to Default.
            return when {
                viewModelState is Result.Success && viewModelState.data.accounts.isEmpty() -> Empty
                viewModelState is Result.Error && viewModelState.data?.accounts.isNullOrEmpty() -> Error
                viewModelState is Result.Loading && uiList.isEmpty() -> InitialLoading
                else -> Default
            }
        }

        /** The state to show, under the name the list's scaffold asks it by. */
        fun from(uiList: List<Account>, viewModelState: Result<AccountListing>): AccountListState =
            resolveState(uiList, viewModelState)
    }
}
