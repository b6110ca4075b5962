/*
 * Wraps a shipping API behind a repository: shipping companies and methods are fetched per channel
 * id, converted to external models, and exposed as cold flows, suspend calls returning Result, or
 * a paged flow. The company list is filtered by a feature toggle, and the method list reports
 * loading and failure through Result. Single-method read, create, update and delete calls each
 * pass the raw API response and two log messages to toResult. No state is kept between calls, and
 * each flow fetches again whenever it is collected.
 */
package app.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.shipping.ApplicableShippingMethodPagingSource
import app.shipping4.ShippingApi
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.map
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ApplicableShippingMethod
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingCompany
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import com.linecorp.renvizo.core.network.model.shop.shipment.ShippingCompany as Company
import com.linecorp.renvizo.core.network.model.shop.shipment.ShippingMethod as Method
import com.linecorp.renvizo.unleash.model.ToggleableFeature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import toggle.unleash.FeatureToggleSource

class ShippingMethodRepositoryImpl(
    private val shopShipmentService: ShippingApi,
    private val featureToggle: FeatureToggleSource,
) : ShippingMethodRepository {

    override fun observeShippingCompanies(channelId: String): Flow<List<ShippingCompany>> = flow {
        // The toggle is read once per collection with false as the default, so a change only takes
        // effect the next time the flow is collected.
        val isThaiPostEnabled = featureToggle.isEnabled(ToggleableFeature.ThaiPostApi, false)
        // There is no try/catch here, so an exception from the API call reaches the collector;
        // duplicate companies are removed by equality before filtering.
        val companies = shopShipmentService.getShippingCompanies(channelId).data
            .map(Company::asExternalModel)
            .distinct()
            .filter {
                // Keep only the Thai Post variant selected by the toggle
                when (isThaiPostEnabled) {
                    // Example: with the toggle on, companies [A isThaiPost, B isThaiPostApi, C]
                    // become [B, C]; with it off they become [A, C].
                    true -> !it.isThaiPost
                    else -> !it.isThaiPostApi
                }
            }
        emit(companies)
    }

    override fun observeShippingMethods(
        channelId: String
    ): Flow<Result<List<ShippingMethod>>> = flow {
        // Collectors see Loading first, then exactly one Success or Error.
        emit(Result.Loading)
        val result: Result<List<ShippingMethod>> = try {
            val shippingMethods = shopShipmentService.getShippingMethods(channelId)
                .data
                .map(Method::asExternalModel)
            Result.Success(shippingMethods)
        } catch (e: Exception) {
            Timber.e(e, "⚠️ Failed to fetch for shopping methods.")
            Result.Error(e)
        }
        emit(result)
    }

    override suspend fun getShippingMethod(
        channelId: String,
        shippingMethodId: Long,
    ): Result<ShippingMethod> {
        val result = shopShipmentService.getShippingMethod(channelId, shippingMethodId)
        val errorMessage = "⚠️ Failed to get shipping method due to an API error."
        // The first message is the API-error text and the second the general failure text; the map
        // afterwards turns the response payload into the external ShippingMethod model.
        return toResult(result, errorMessage, "⚠️ Failed get shipping method.")
            .map { it.data.asExternalModel() }
    }

    override suspend fun createShippingMethod(
        channelId: String,
        formData: ShippingMethodFormData,
    ): Result<Unit> {
        val result =
            shopShipmentService.createShippingMethod(channelId, formData.toShippingMethodRequest())
        val errorMessage = "⚠️ Failed to create new shipping method due to an API error."
        return toResult(result, errorMessage, "⚠️ Failed create new shipping method.")
    }

    override suspend fun updateShippingMethod(
        channelId: String,
        formData: ShippingMethodFormData,
        shippingMethodId: Long,
    ): Result<Unit> {
        val result = shopShipmentService.updateShippingMethod(
            channelId,
            shippingMethodId,
            formData.toShippingMethodRequest(true)
        )
        val errorMessage =
            "⚠️ Failed to update shipping method with id=$shippingMethodId due to an API error."
        return toResult(
            result,
            errorMessage,
            "⚠️ Failed to update shipping method with id=$shippingMethodId."
        )
    }

    override suspend fun deleteShippingMethod(
        channelId: String,
        shippingMethodId: Long,
    ): Result<Unit> {
        val result = shopShipmentService.deleteShippingMethod(channelId, shippingMethodId)
        val errorMessage =
            "⚠️ Failed to delete shipping method with id=$shippingMethodId due to an API error."
        return toResult(
            result,
            errorMessage,
            "⚠️ Failed to delete shipping method with id=$shippingMethodId."
        )
    }

    override fun getApplicableShippingMethodList(
        channelId: String,
        perPage: Int,
        sorting: String,
    ): Flow<PagingData<ApplicableShippingMethod>> = Pager(
        config = PagingConfig(pageSize = perPage, initialLoadSize = perPage),
        pagingSourceFactory = {
            ApplicableShippingMethodPagingSource(
                shopShipmentService,
                channelId,
                sorting,
                null,
            )
        },
    ).flow

}
