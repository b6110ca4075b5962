/*
 * Declares the Retrofit endpoints for creating an account: listing business categories and
 * subcategories by region, validating a display name, and submitting the creation. Each call is a
 * suspend function that returns the parsed body and throws on a non-2xx response.
 */
package pi

import com.linecorp.renvizo.account.createaccount.data.remote.request.CreateAccountRequest
import com.linecorp.renvizo.account.createaccount.data.remote.response.CreateAccountResponse
import com.linecorp.renvizo.account.createaccount.data.remote.response.GetBusinessCategoriesResponse
import com.linecorp.renvizo.account.createaccount.data.remote.response.ValidateAccountNameResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CreateAccountApi {

    @GET("/oa-creation/v1/categories")
    suspend fun getBusinessCategories(@Query("region") region: String): GetBusinessCategoriesResponse

    /**
     * parentCategoryId is placed in the URL path, while region goes in the query string, as for
     * the top-level list.
     */
    @GET("/oa-creation/v1/categories/{parentCategoryId}")
    suspend fun getBusinessSubcategories(@Path("parentCategoryId") parentCategoryId: Int, @Query("region") region: String): GetBusinessCategoriesResponse

    @GET("/oa-creation/v1/displayname/validate")
    suspend fun validateAccountName(
        @Query("name") name: String,
        @Query("region") region: String
    ): ValidateAccountNameResponse

    /**
     * The request object is serialized as the POST body by the converter configured on the
     * Retrofit instance.
     */
    @POST("/oa-creation/v1/create")
    suspend fun createAccount(@Body createAccountRequest: CreateAccountRequest): CreateAccountResponse
}
