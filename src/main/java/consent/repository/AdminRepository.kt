package consent.repository

import com.linecorp.renvizo.admin.data.remote.response.GetUserPreferenceDataResponse

/** The seller's consent to the app's agency, asked by channel and told to the agency. */
interface AdminRepository {
    suspend fun checkAcceptConsent(channelId: String): Boolean
    suspend fun acceptConsent(channelId: String): Boolean
    suspend fun notifyAdminAcceptsConsent(agency: String): GetUserPreferenceDataResponse
    suspend fun getUserPreferenceData(agency: String): GetUserPreferenceDataResponse
}
