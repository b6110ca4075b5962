/*
 * Implements AdminRepository over ConsentApi and caches each channel's consent answer as JSON in
 * the encrypted store. A check tries the cache before the API. A fetched answer and an acceptance
 * both pass through keep, which stamps the current time. Agency calls are not cached.
 */
package consent.data

import app.di9.EncryptedPreferenceStore
import app.remote.ConsentApi
import com.google.gson.Gson
import com.linecorp.renvizo.admin.data.model.CheckAcceptConsentCacheDataModel
import com.linecorp.renvizo.admin.data.remote.response.GetUserPreferenceDataResponse
import consent.repository.AdminRepository

/**
 * Asks the backend whether a channel has accepted the consent and keeps the answer for [ttl]
 * milliseconds, so that screens which check it on each start don't ask again within that time.
 */
class AgencyConsentRepository(
    private val api: ConsentApi,
    private val store: EncryptedPreferenceStore,
    private val ttl: Long,
) : AdminRepository {
    private val gson = Gson()

    override suspend fun checkAcceptConsent(channelId: String): Boolean {
        // A cached entry counts only while its age is in 0 until ttl: with a ttl of 60000, an
        // entry stored 59999 ms ago is used and one stored 60000 ms ago is refetched; unparseable
        // JSON or a future timestamp also falls through to the API.
        store.getString(cacheKey(channelId))
            ?.let { runCatching { gson.fromJson(it, CheckAcceptConsentCacheDataModel::class.java) }.getOrNull() }
            ?.takeIf { System.currentTimeMillis() - it.storedAt in 0 until ttl }
            ?.let { return it.isAcceptConsent }
        return keep(channelId, api.getChannelPreference(channelId).data.consented)
    }

    /**
     * Acceptance overwrites the cache, so the next check sees it without a call.
     */
    override suspend fun acceptConsent(channelId: String): Boolean =
        keep(channelId, api.acceptChannelConsent(channelId).data.consented)

    override suspend fun notifyAdminAcceptsConsent(agency: String): GetUserPreferenceDataResponse =
        api.setAgencyConsent(agency).data

    override suspend fun getUserPreferenceData(agency: String): GetUserPreferenceDataResponse =
        api.updateAgencyConsent(agency).data

    private fun keep(channelId: String, accepted: Boolean): Boolean {
        store.putString(cacheKey(channelId), gson.toJson(CheckAcceptConsentCacheDataModel(accepted, System.currentTimeMillis())))
        return accepted
    }

    private fun cacheKey(channelId: String) = "check_accept_consent_$channelId"
}
