/*
 * Looks up a channel's account first, then serves A/B testing flags through a one-shot
 * network-bound resource: it reads stored flags, fetches from the service when they are missing or
 * expired, and stores the results under the channel id. The account must be found before the
 * network call, because the service is queried with its id and searchId. Both lookups use the same
 * fetch and save steps and differ only in whether one flag or all flags of the channel are read.
 */
package com.linecorp.renvizo.abtesting.data.response

import app.abtesting.ABTestingFeatureFlag
import resource.Resource
import resource.map
import resource.oneShotNetworkBoundResource
import abtesting.storage.FeatureFlagDao
import abtesting2.AbTestingService
import app.repository.AccountRepository
import repository.ABTestingRepository
import com.linecorp.renvizo.abtesting.domain.model.ABTestingFeature
import com.linecorp.renvizo.abtesting.domain.model.ABTestingFeatureDomainModel
import com.linecorp.renvizo.abtesting.domain.model.ABTestingSamplingGroup
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.model.account.Account
import com.linecorp.renvizo.core.model.account.ChannelId
import displayable.latest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import timber.log.Timber

public class ABTestingRepositoryImpl(
    private val abTestingService: AbTestingService,
    private val abTestingFlagDao: FeatureFlagDao,
    private val accountRepository: AccountRepository,
) : ABTestingRepository {
    /**
     * Suspends until the account flow emits a Result.Success or a Result.Error (null without an account),
     * skipping loading emissions; first() throws if the flow ends without one.
     */
    private suspend fun getAccount(channelId: ChannelId): Account? = accountRepository
        .getAccountFlow(channelId.value)
        .filter { it is Result.Success || it is Result.Error }
        .first()
        .dataOrNull()

    /**
     * Gives an Error resource when no account exists; otherwise gives the sampling group of the
     * flag stored for feature.id.
     */
    override suspend fun getGroupSamplingByFeature(
        channelId: String,
        feature: ABTestingFeature,
    ): Resource<ABTestingSamplingGroup?> {
        val account = getAccount(ChannelId(channelId))
        if (account == null) {
            val e = IllegalStateException("No Official Account found!")
            Timber.d("No ${e.message} for channelID=\"$channelId\"", e)

            return Resource.Error(e)
        }
        // The save step stores every flag the service returns, not only this feature, so later
        // lookups for other features of the same channel can be served from storage.
        return oneShotNetworkBoundResource(
            fetchFromDb = { abTestingFlagDao.getFlag(channelId, feature.id).first() },
            fetchFromNetwork = {
                abTestingService.fetchDefaultSearchAbTest(account.id, account.searchId)
            },
            saveNetworkResult = { network, _ ->
                abTestingFlagDao.insertAll(network.data.map { it.toEntity(channelId) })
            },
            // Refetch when nothing is stored yet or the stored flag has expired
            shouldFetch = { it == null || ABTestingFeatureFlag.isExpired(it) },
        ).map {
            // A missing stored flag maps to a null group, not to an error.
            it?.samplingGroup
        }
    }

    /**
     * Unlike the single-feature lookup, this one logs nothing when the account is missing.
     */
    suspend fun getGroupSamplings(channelId: String): Resource<List<ABTestingFeatureDomainModel>> {
        val account = getAccount(ChannelId(channelId))
        if (account == null) {
            return Resource.Error(IllegalStateException("No Official Account found!"))
        }
        return oneShotNetworkBoundResource(
            fetchFromDb = { abTestingFlagDao.getFlags(channelId).first() },
            fetchFromNetwork = {
                abTestingService.fetchDefaultSearchAbTest(account.id, account.searchId)
            },
            saveNetworkResult = { network, _ ->
                abTestingFlagDao.insertAll(network.data.map { it.toEntity(channelId) })
            },
            shouldFetch = {
                val flag = it.latest()
                flag == null || ABTestingFeatureFlag.isExpired(flag)
            },
        ).map { list ->
            list.map { it.toDomainModel() }
        }
    }
}
