/*
 * Keeps the local account store in step with the account API and exposes accounts as flows of
 * Result. Linked accounts go through networkBoundResource, which is given a local query, a remote
 * fetch and a save step that writes the response back through accountDao. getAccountsForListing
 * merges the linked-account flow with a one-shot unlinked-account request into one AccountListing
 * result. getAccount takes the first settled value of getAccounts. Two helper objects decide
 * whether fetch failures are logged or dropped.
 */
package app.repository

import account.api.AccountApi
import app.account.AccountListing
import app.common2.isAuthError
import app.database.LocalAccountRepository
import app.logging.Logger
import app.ratelimit.networkBoundResource
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.database.model.AccountEntity
import com.linecorp.renvizo.core.database.model.toDomainModel
import com.linecorp.renvizo.core.model.account.Account
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.network.model.account.GetUnlinkedAccountResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Holds no state of its own, so every flow it returns reads and writes through these two
 * collaborators.
 */
class AccountRepositoryImpl(
    private val accountService: AccountApi,
    private val accountDao: LocalAccountRepository,
) : AccountRepository {
    /**
     * Local rows are reconciled by channelId rather than replaced. For example, local {A, B} and
     * remote {B, C} removes A and writes C. It also writes B from the remote data, keeping the
     * local onboarding and push settings. shouldFetch always returns true, and failures go to
     * NoopErrorHandler, so nothing is logged here.
     */
    private fun observeAccounts(agencies: String): Flow<Result<List<AccountEntity>>> =
        networkBoundResource(
            query = {
                accountDao.observeAccounts()
            },
            fetch = {
                accountService.getAccounts(agencies)
            },
            saveFetchResult = { networkResponse, localAccounts ->
                val remoteAccounts = networkResponse.data.map { it.toAccountEntity() }
                localAccounts.orEmpty().let { local ->
                    local.isEmpty()
                    // An empty response clears every stored account, since no local row can have a
                    // remote match.
                    if (remoteAccounts.isEmpty()) {
                        accountDao.deleteAll()
                    } else {
                        val remoteAccountsMapByChannelId = remoteAccounts.associateBy { it.channelId }
                        val localAccountsMapByChannelId = local.associateBy { it.channelId }

                        val localAccountsToRemove = localAccountsMapByChannelId.keys.minus(
                            remoteAccountsMapByChannelId.keys
                        ).mapNotNull { localAccountsMapByChannelId[it] }

                        val remoteAccountsToAdd = remoteAccountsMapByChannelId.keys.minus(
                            localAccountsMapByChannelId.keys
                        ).mapNotNull { remoteAccountsMapByChannelId[it] }

                        // Keys come from the intersection, so both lookups find an entry and each
                        // pair holds two accounts.
                        val accountsToUpdate = localAccountsMapByChannelId.keys.intersect(
                            remoteAccountsMapByChannelId.keys
                        ).mapNotNull { localAccountsMapByChannelId[it] to remoteAccountsMapByChannelId[it] }

                        localAccountsToRemove.forEach {
                            accountDao.removeAccount(it.channelId)
                        }

                        remoteAccountsToAdd.forEach {
                            accountDao.updateAccount(it)
                        }

                        // The onboarding and push fields exist only locally, so copying them over
                        // the remote entity stops a refresh from resetting them.
                        accountsToUpdate.forEach { (local, remote) ->
                            local!!
                            remote!!
                            accountDao.updateAccount(
                                remote.copy(
                                    // Retain Onboarding status
                                    onboardingCompleted = local.onboardingCompleted,
                                    onboardingCompletedTimeFetched = local.onboardingCompletedTimeFetched,
                                    pushNotificationSetting = local.pushNotificationSetting,
                                )
                            )
                        }
                    }
                }
            },
            onFetchFailed = NoopErrorHandler,
            shouldFetch = { true }
        )

    /**
     * Makes one request and emits exactly one value: Success with the response data, or Error
     * wrapping any Exception thrown by the call. This way the flow itself does not fail for these.
     */
    private fun observeUnlinkedAccounts(agency: String): Flow<Result<List<GetUnlinkedAccountResponse.Data>>> = flow {
        val result: Result<List<GetUnlinkedAccountResponse.Data>> = try {
            val unlinkedAccounts = accountService.getUnlinkedAccounts(agency)
            Result.Success(unlinkedAccounts.data)
        } catch (e: Exception) {
            Result.Error(e)
        }
        emit(result)
    }

    /**
     * error() throws IllegalStateException when either the response data or its consentUrl is
     * null.
     */
    override suspend fun getVersionMessage(versionName: String, agencyName: String): String {
        return accountService.getAgencyDetail(versionName, agencyName).data?.consentUrl
            ?: error("Cannot get consent url.")
    }

    /**
     * The query watches only the row for channelId, mapped to the domain model or null. The fetch
     * loads every account for the agencies joined with commas, so ["a", "b"] becomes "a,b".
     * shouldFetch passes only for a null argument, and failures go to ErrorLogger.
     */
    override fun getAccounts(
        channelId: ChannelId,
        accountAgencies: List<String>
    ): Flow<Result<Account>> = networkBoundResource(
        query = {
            accountDao.observeAccountChanges(channelId.value).map {
                it?.toDomainModel()
            }
        },
        fetch = {
            accountService.getAccounts(accountAgencies.joinToString(","))
        },
        saveFetchResult = { networkResponse, _ ->
            val accounts = networkResponse.data.map { it.toAccountEntity() }
            accountDao.saveAccounts(accounts)

            val accountsExist = accounts.map { it.channelId }.toSet()
            val accountsToBeRemoved = accountDao.getAccounts().filter {
                // Pruning runs after saveAccounts and reads the stored list back, so any stored
                // account whose channelId is not in the response is removed.
                it.channelId !in accountsExist
            }

            accountsToBeRemoved.forEach {
                accountDao.removeAccount(it.channelId)
            }
        },
        onFetchFailed = ErrorLogger,
        shouldFetch = { it == null }
    )

    /**
     * Loading is emitted before combine starts, so collectors get a value before either source
     * produces one. After that, each new pair from the two sources is mapped to one result, and
     * any pair involving Loading stays Loading.
     */
    override fun getAccountsForListing(accountAgencies: List<String>, unlinkedAccountAgency: String): Flow<Result<AccountListing>> {
        return flow {
            emit(Result.Loading)
            combine(
                observeAccounts(accountAgencies.joinToString(",")),
                observeUnlinkedAccounts(unlinkedAccountAgency),
            ) { linkedAccountsResult: Result<List<AccountEntity>>, unlinkedAccountsResult: Result<List<GetUnlinkedAccountResponse.Data>> ->
                when {
                    linkedAccountsResult is Result.Success && unlinkedAccountsResult is Result.Success -> {
                        Result.Success(
                            AccountListing(
                                accounts = linkedAccountsResult.data.map { it.toDomainModel() },
                                hasUnlinkedAccounts = unlinkedAccountsResult.data.isNotEmpty()
                            )
                        )
                    }

                    // A failed unlinked request does not hide linked accounts: they come back as
                    // the error's data, with hasUnlinkedAccounts false.
                    linkedAccountsResult is Result.Success && unlinkedAccountsResult is Result.Error -> {
                        Result.Error(unlinkedAccountsResult.throwable, data = AccountListing(
                            accounts = linkedAccountsResult.data.map { it.toDomainModel() },
                            hasUnlinkedAccounts = false
                        ))
                    }

                    // A failed linked flow returns no accounts but still reports whether unlinked
                    // ones exist.
                    linkedAccountsResult is Result.Error && unlinkedAccountsResult is Result.Success -> {
                        Result.Error(linkedAccountsResult.throwable, data = AccountListing(
                            accounts = emptyList(),
                            hasUnlinkedAccounts = unlinkedAccountsResult.data.isNotEmpty()
                        ))
                    }

                    // Authentication errors are high priority and should be prioritized.
                    linkedAccountsResult is Result.Error && unlinkedAccountsResult is Result.Error -> {
                        // When both fail, an auth error from either side wins, with the linked
                        // side checked first; otherwise the linked error is reported. No data is
                        // attached in either case.
                        when {
                            linkedAccountsResult.throwable.isAuthError() -> {
                                Result.Error(linkedAccountsResult.throwable)
                            }

                            unlinkedAccountsResult.throwable.isAuthError() -> {
                                Result.Error(unlinkedAccountsResult.throwable)
                            }

                            else -> {
                                Result.Error(linkedAccountsResult.throwable)
                            }
                        }
                    }

                    else -> Result.Loading
                }
            }.also { emitAll(it) }
        }
    }

    /**
     * Reads the stored accounts once, without contacting the API.
     */
    override suspend fun getAllAccounts(): List<Account> {
        return accountDao.getAccounts().map { it.toDomainModel() }
    }

    /**
     * Any failure, including one thrown while waiting on the flow, is logged with the channelId
     * and rethrown. As a result, getOrNull only ever returns the successful value.
     */
    override suspend fun getAccount(channelId: ChannelId): Account? {
        return runCatching {
            // Suspends until the first Success or Error emission arrives; null when it carries no account.
            getAccounts(channelId).first { it is Result.Success || it is Result.Error }.dataOrNull() as Account?
        }.onFailure {
            Logger.error(it, "❌ Failed to retrieve an account (channelId = $channelId)")
            throw it
        }.getOrNull()
    }
}
