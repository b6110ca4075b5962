/*
 * Supplies the account screens with three streams, each yielding Result values: the account
 * listing, the active account and the LINE profile. The listing runs inside a
 * RefreshableFlowDataBus. The active account is LiveData, and the profile is a cold Flow.
 */
package account.compose

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.account.AccountListing
import app.data.bus.RefreshableFlowDataBus
import app.domain.account.ApplyDeviceTokenActionUseCase
import app.domain.account.GetAccountUseCase
import app.domain.account.ObserveAccountSummaryUseCase
import com.linecorp.linesdk.LineProfile
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.Account
import com.linecorp.renvizo.core.model.settings.DeviceTokenAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import line.sdk.repository.LineSdkRepository
import logging.Logger

class AccountViewModel(
    private val getAccountUseCase: GetAccountUseCase,
    private val lineSdkRepository: LineSdkRepository,
    private val getAccountsUseCase: ObserveAccountSummaryUseCase,
    private val handleAllAccountsPushNotificationsUseCase: ApplyDeviceTokenActionUseCase
) : ViewModel() {

    /**
     * Each time this flow block runs, it emits Loading first, then requests push registration for
     * all accounts, then forwards every summary from the use case.
     */
    val accounts: RefreshableFlowDataBus<AccountListing> = RefreshableFlowDataBus(
        flow = {
            flow {
                emit(Result.Loading)
                getAccountsUseCase
                    .observeAccountSummary()
                    .also {
                        Logger.log("Registering accounts for push notifications.")
                        // Registration runs when the summary flow is obtained, before any summary
                        // is emitted.
                        handleAllAccountsPushNotificationsUseCase.apply(DeviceTokenAction.Register)
                    }
                    .let { emitAll(it) }
            }
        }
    )

    /**
     * This getter builds a new LiveData on every access, so each read reloads the account.
     * Observers should keep one instance.
     */
    val activeAccount: LiveData<Result<Account>>
        get() = liveData {
            // Any exception from loadAccount becomes Result.Error, so the LiveData still emits
            // once.
            val result = runCatching {
                getAccountUseCase.loadAccount()
            }.getOrElse {
                Result.Error(it)
            }
            emit(result)
        }

    val lineProfile: Flow<Result<LineProfile>> = flow {
        emit(Result.Loading)
        // The flow is cold, so each collector triggers its own profile fetch.
        val profile = lineSdkRepository.fetchProfile()
        if (profile != null) {
            emit(Result.Success(profile))
        } else {
            // A null profile becomes an Error wrapping an IllegalStateException with no message.
            Result.Error<LineProfile>(IllegalStateException(), null)
                .also { emit(it) }
        }
    }
}
