/*
 * Declares suspend Retrofit endpoints for account data: agency detail by version and agency path
 * segments, and two account lists filtered by an agency query parameter.
 */
package account.api

import com.linecorp.renvizo.core.network.model.account.GetAccountsResponse
import com.linecorp.renvizo.core.network.model.account.GetAgencyDetailResponse
import com.linecorp.renvizo.core.network.model.account.GetUnlinkedAccountResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AccountApi {
    // account
    @GET("/account/{version_name}/agencies/{agency_name}")
    suspend fun getAgencyDetail(
        @Path("version_name") versionName: String,
        @Path("agency_name") agencyName: String
    ): GetAgencyDetailResponse

    /**
     * encoded = true puts the agency value into the URL as given, so callers must percent-encode
     * it.
     */
    @GET("/account/v1/accounts")
    suspend fun getAccounts(
        @Query(value = "agency", encoded = true) agency: String
    ): GetAccountsResponse

    @GET("/account/v1/unlinked-accounts")
    suspend fun getUnlinkedAccounts(
        @Query("agency") agency: String
    ): GetUnlinkedAccountResponse
}
