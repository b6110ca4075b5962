/*
 * Declares the Retrofit endpoints for a channel's payment onboarding flow: OTP request and check,
 * loading and submitting the individual and juristic forms, saving drafts, uploading documents,
 * and reading registration status, products, friendship status and address data. Every path starts
 * with the channel id under the same payment-onboarding prefix, so one instance serves any
 * channel. Methods typed with NetworkResult hand failures back as a value carrying ErrorResponse.
 * Those returning a plain body or nothing rely on Retrofit's suspend handling, which throws on a
 * non-success response. The submission endpoints all answer with the shop registration status.
 */
package app.onboarding.api

import app.network.result.NetworkResult
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationIndividualForm
import com.linecorp.renvizo.core.model.onboarding.form.draft.FormDraftKey
import com.linecorp.renvizo.core.network.model.ErrorResponse
import com.linecorp.renvizo.core.network.model.mypayment.DocumentUploadResponse
import com.linecorp.renvizo.core.network.model.mypayment.GetAddressListRequest
import com.linecorp.renvizo.core.network.model.mypayment.GetAddressListResponse
import com.linecorp.renvizo.core.network.model.mypayment.GetPayoutBankResponse
import com.linecorp.renvizo.core.network.model.mypayment.GetProvinceListResponse
import com.linecorp.renvizo.core.network.model.mypayment.GetShopCategoryResponse
import com.linecorp.renvizo.core.network.model.mypayment.MyPaymentRequestOtp
import com.linecorp.renvizo.core.network.model.mypayment.MyPaymentShopRegistrationStatusResponse
import com.linecorp.renvizo.core.network.model.mypayment.MyPaymentVerifyOtp
import com.linecorp.renvizo.core.network.model.mypayment.UploadDocumentLinkRequest
import com.linecorp.renvizo.core.network.model.mypayment.UploadDocumentLinkResponse
import com.linecorp.renvizo.core.network.model.mypayment.form.GetRecommendedShopCategoryResponse
import com.linecorp.renvizo.core.network.model.mypayment.form.MyPaymentFormResponse
import com.linecorp.renvizo.core.network.model.mypayment.form.MyPaymentIndividualFormPayload
import com.linecorp.renvizo.core.network.model.mypayment.form.MyPaymentCynoRexPayload
import com.linecorp.renvizo.core.network.model.onboarding.CreateOnboardingProductResponse
import com.linecorp.renvizo.core.network.model.onboarding.FriendWithMyShopStatusResponse
import com.linecorp.renvizo.core.network.model.onboarding.OnboardingProductRequest
import com.linecorp.renvizo.core.network.model.onboarding.OnboardingProductResponse
import com.linecorp.renvizo.core.network.model.onboarding.form.draft.FormDraftRequest
import com.linecorp.renvizo.core.network.model.onboarding.form.draft.FormDraftResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface OnboardingApi {

    @POST("channels/{channelId}/e-commerce/payment-onboarding/api/v1/otp/request")
    suspend fun requestOtp(
        @Path("channelId") channelId: String,
        @Body request: MyPaymentRequestOtp.Request,
    ): NetworkResult<MyPaymentRequestOtp.Response, ErrorResponse>

    /**
     * Declares no return type, so the caller learns only that the call succeeded or, through a
     * thrown exception, failed; any response body is discarded.
     */
    @POST("channels/{channelId}/e-commerce/payment-onboarding/api/v1/onboarding/complete-otp-step")
    suspend fun completeOtpStep(
        @Path("channelId") channelId: String,
    )

    /**
     * Returns the shop registration status, the same type the form submissions return, rather than
     * an OTP-specific result.
     */
    @POST("channels/{channelId}/e-commerce/payment-onboarding/api/v1/otp/verify")
    suspend fun verifyOtp(
        @Path("channelId") channelId: String,
        @Body request: MyPaymentVerifyOtp.Request,
    ): NetworkResult<MyPaymentShopRegistrationStatusResponse, ErrorResponse>

    @GET("channels/{channelId}/e-commerce/payment-onboarding/api/v1/bank")
    suspend fun getPayoutBanks(
        @Path("channelId") channelId: String,
    ): GetPayoutBankResponse

    @GET("channels/{channelId}/e-commerce/payment-onboarding/api/v1/mcc-docs")
    suspend fun getMccDocs(
        @Path("channelId") channelId: String,
    ): GetShopCategoryResponse

    @GET("channels/{channelId}/e-commerce/payment-onboarding/api/v1/form")
    suspend fun getForm(
        @Path("channelId") channelId: String,
    ): MyPaymentFormResponse

    /**
     * The mode segment comes from the enum through Retrofit's string conversion, which is
     * toString() unless a converter factory supplies one, so renaming enum constants changes the
     * URL.
     */
    @POST("channels/{channelId}/e-commerce/payment-onboarding/api/v1/form/individual/update/{mode}")
    suspend fun updateIndividualForm(
        @Path("channelId") channelId: String,
        @Path("mode") mode: MyPaymentVerificationIndividualForm.UpdateMode,
        @Body request: MyPaymentIndividualFormPayload,
    ): NetworkResult<MyPaymentShopRegistrationStatusResponse, ErrorResponse>

    /**
     * Takes the same payload type as resubmitCynoRex and submitNpmCynoRex; only the path differs,
     * and all three report the registration status.
     */
    @POST("channels/{channelId}/e-commerce/payment-onboarding/api/v1/form/juristic/update")
    suspend fun updateCynoRex(
        @Path("channelId") channelId: String,
        @Body request: MyPaymentCynoRexPayload,
    ): NetworkResult<MyPaymentShopRegistrationStatusResponse, ErrorResponse>

    /**
     * Shares its path with createOnboardingProduct and getOnboardingProduct. The HTTP method alone
     * selects update (PUT), creation (POST) or read (GET), and only creation returns a body.
     */
    @PUT("channels/{channelId}/e-commerce/payment-onboarding/api/v1/onboarding/product")
    suspend fun updateOnboardingProduct(
        @Path("channelId") channelId: String,
        @Body request: OnboardingProductRequest,
    ): NetworkResult<Unit, ErrorResponse>

    @POST("channels/{channelId}/e-commerce/payment-onboarding/api/v1/onboarding/product")
    suspend fun createOnboardingProduct(
        @Path("channelId") channelId: String,
        @Body request: OnboardingProductRequest,
    ): NetworkResult<CreateOnboardingProductResponse, ErrorResponse>

    /**
     * Get, update and delete use the same path, so a draft is addressed by channel id and key
     * together; the key is converted to a path string the same way as the mode above.
     */
    @GET("channels/{channelId}/e-commerce/payment-onboarding/api/v1/onboarding/draft/{draftKey}")
    suspend fun getDraft(
        @Path("channelId") channelId: String,
        @Path("draftKey") draftKey: FormDraftKey,
    ): FormDraftResponse

    @POST("channels/{channelId}/e-commerce/payment-onboarding/api/v1/onboarding/draft/{draftKey}")
    suspend fun updateDraft(
        @Path("channelId") channelId: String,
        @Path("draftKey") draftKey: FormDraftKey,
        @Body request: FormDraftRequest,
    )

    @GET("channels/{channelId}/e-commerce/payment-onboarding/api/v1/mcc-docs/recommended")
    suspend fun getRecommendedShopCategory(
        @Path("channelId") channelId: String,
    ): GetRecommendedShopCategoryResponse

    @POST("channels/{channelId}/e-commerce/payment-onboarding/api/v1/form/juristic/resubmit")
    suspend fun resubmitCynoRex(
        @Path("channelId") channelId: String,
        @Body request: MyPaymentCynoRexPayload,
    ): NetworkResult<MyPaymentShopRegistrationStatusResponse, ErrorResponse>

    @POST("channels/{channelId}/e-commerce/payment-onboarding/api/v1/form/individual/resubmit")
    suspend fun resubmitIndividualForm(
        @Path("channelId") channelId: String,
        @Body request: MyPaymentIndividualFormPayload,
    ): NetworkResult<MyPaymentShopRegistrationStatusResponse, ErrorResponse>

    @DELETE("channels/{channelId}/e-commerce/payment-onboarding/api/v1/onboarding/draft/{draftKey}")
    suspend fun deleteDraft(
        @Path("channelId") channelId: String,
        @Path("draftKey") draftKey: FormDraftKey,
    )

    /**
     * The part is passed whole, so its form name, filename and content type come from the
     * MultipartBody.Part the caller builds. The endpoint is URL-encoded as a single segment, so a
     * value containing a slash becomes %2F rather than a deeper path.
     */
    @Multipart
    @POST("channels/{channelId}/e-commerce/payment-onboarding/api/v1/document/{endpoint}")
    suspend fun uploadDocument(
        @Path("channelId") channelId: String,
        @Path("endpoint") endpoint: String,
        @Part file: MultipartBody.Part,
    ): NetworkResult<DocumentUploadResponse, ErrorResponse>

    /**
     * Sends a request body instead of a file and returns the response directly, so unlike
     * uploadDocument its errors arrive as exceptions rather than a NetworkResult.
     */
    @POST("channels/{channelId}/e-commerce/payment-onboarding/api/v1/document/link")
    suspend fun uploadDocumentLink(
        @Path("channelId") channelId: String,
        @Body request: UploadDocumentLinkRequest,
    ): UploadDocumentLinkResponse

    @GET("channels/{channelId}/e-commerce/payment-onboarding/api/v1/shop/register-status")
    suspend fun getShopRegisterStatus(
        @Path("channelId") channelId: String,
    ): MyPaymentShopRegistrationStatusResponse

    @GET("channels/{channelId}/e-commerce/payment-onboarding/api/v1/onboarding/product")
    suspend fun getOnboardingProduct(
        @Path("channelId") channelId: String,
    ): OnboardingProductResponse

    /**
     * The GET reads the status; the POST on the same path below performs the add and returns
     * nothing.
     */
    @GET("channels/{channelId}/e-commerce/payment-onboarding/api/v1/onboarding/friend-with-myshop")
    suspend fun getFriendWithMyShopStatus(
        @Path("channelId") channelId: String,
    ): FriendWithMyShopStatusResponse

    @POST("channels/{channelId}/e-commerce/payment-onboarding/api/v1/onboarding/friend-with-myshop")
    suspend fun addFriendWithMyShop(
        @Path("channelId") channelId: String,
    )

    /**
     * Sends its filter in a POST body on the same path that getProvinceList reads with GET, so
     * only the HTTP method tells the two calls apart.
     */
    @POST("channels/{channelId}/e-commerce/payment-onboarding/api/v1/address/province")
    suspend fun getAddressList(
        @Path("channelId") channelId: String,
        @Body param: GetAddressListRequest,
    ): GetAddressListResponse

    @GET("channels/{channelId}/e-commerce/payment-onboarding/api/v1/address/province")
    suspend fun getProvinceList(
        @Path("channelId") channelId: String,
    ): GetProvinceListResponse

    /**
     * Posts to the npm-form path rather than form/individual/update; it takes the same payload and
     * result type as updateIndividualForm but has no mode segment.
     */
    @POST("channels/{channelId}/e-commerce/payment-onboarding/api/v1/onboarding/npm-form/individual")
    suspend fun submitNpmIndividualForm(
        @Path("channelId") channelId: String,
        @Body request: MyPaymentIndividualFormPayload,
    ): NetworkResult<MyPaymentShopRegistrationStatusResponse, ErrorResponse>

    /**
     * Juristic counterpart to submitNpmIndividualForm, taking the payload used by updateCynoRex
     * and resubmitCynoRex.
     */
    @POST("channels/{channelId}/e-commerce/payment-onboarding/api/v1/onboarding/npm-form/juristic")
    suspend fun submitNpmCynoRex(
        @Path("channelId") channelId: String,
        @Body request: MyPaymentCynoRexPayload,
    ): NetworkResult<MyPaymentShopRegistrationStatusResponse, ErrorResponse>

}
