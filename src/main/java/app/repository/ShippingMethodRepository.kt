/*
 * Declares the contract for reading and changing a channel's shipping methods, and every call
 * takes a channelId. One-shot reads and writes are suspend functions that return Result, with Unit
 * on a successful create, update or delete. The observe functions and the paged applicable-method
 * list return Flows that a collector consumes over time.
 */
package app.repository

import androidx.paging.PagingData
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ApplicableShippingMethod
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingCompany
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import kotlinx.coroutines.flow.Flow

interface ShippingMethodRepository {
        suspend fun getShippingMethod(
            channelId: String,
            shippingMethodId: Long
        ): Result<ShippingMethod>

        fun observeShippingMethods(
            channelId: String,
        ): Flow<Result<List<ShippingMethod>>>

        /**
         * perPage defaults to 25 items per page. searchQuery has no default, so callers must
         * always pass it.
         */
        fun getApplicableShippingMethodList(
            channelId: String,
            perPage: Int = 25,
            searchQuery: String
        ): Flow<PagingData<ApplicableShippingMethod>>

        suspend fun createShippingMethod(
            channelId: String,
            formData: ShippingMethodFormData
        ): Result<Unit>

        /**
         * Update and delete name their target by shippingMethodId, while create takes only the
         * form data.
         */
        suspend fun updateShippingMethod(
            channelId: String,
            formData: ShippingMethodFormData,
            shippingMethodId: Long
        ): Result<Unit>

        suspend fun deleteShippingMethod(
            channelId: String,
            shippingMethodId: Long
        ): Result<Unit>

        fun observeShippingCompanies(
            channelId: String
        ): Flow<List<ShippingCompany>>
    }
