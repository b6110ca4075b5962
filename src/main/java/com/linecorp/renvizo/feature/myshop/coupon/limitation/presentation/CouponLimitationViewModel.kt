/*
 * Holds the coupon limitation preference being edited and the option lists the screen offers. The
 * starting preference comes from saved state, or an all-empty one, and seeds preferenceFlow. Each
 * update method copies the current value with one field replaced, so edits accumulate rather than
 * overwrite each other. The activity reads the final value from preferenceFlow when the screen
 * closes.
 */
package com.linecorp.renvizo.feature.myshop.coupon.limitation.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.feature.myshop.coupon.limitation.domain.model.CouponLimitationCategory
import com.linecorp.renvizo.feature.myshop.coupon.limitation.domain.model.CouponLimitationPreference
import com.linecorp.renvizo.feature.myshop.coupon.limitation.domain.model.toCouponLimitationModel
import com.linecorp.renvizo.feature.myshop.product.data.remote.model.Product
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import payment.CustomerSegmentLimitationOption
import payment.PaymentMethod
import app.coupon.limitation.CouponLimitationFilter
import app.coupon.limitation.CouponLimitationListUseCase
import app.coupon.limitation.CouponLimitationOptionsUseCase

class CouponLimitationViewModel(
    savedStateHandle: SavedStateHandle,
    getCouponLimitationCategoriesUseCase: CouponLimitationFilter,
    getPaymentChannelLimitationsUseCase: CouponLimitationOptionsUseCase,
    getCustomerSegmentLimitationsUseCase: CouponLimitationListUseCase,
) : ViewModel() {
    /** Preference handed over through the saved state, or an empty one. */
    private val preference: CouponLimitationPreference =
        savedStateHandle.get<CouponLimitationPreference>("couponLimitationPreference")
            ?: CouponLimitationPreference(
                isFriendsWithOAOnly = false,
                paymentMethods = emptyList(),
                products = emptyList(),
                shippingMethods = emptyList(),
                customerSegments = emptyList()
            )

    /**
     * Single holder of the edited preference and the value the activity returns as its result.
     */
    val preferenceFlow: MutableStateFlow<CouponLimitationPreference> = MutableStateFlow(preference)

    /**
     * Computed once from the starting preference, so later edits through the update methods do not
     * change the categories.
     */
    val categories: List<CouponLimitationCategory> = getCouponLimitationCategoriesUseCase.filterCategories(preference)
    /**
     * Passed through as the use cases return them; collecting them is left to the screen.
     */
    val paymentChannelLimitations: Flow<Result<List<PaymentMethod>>> =
        getPaymentChannelLimitationsUseCase.fetchLimitationOptions()
    val customerSegmentLimitations: Flow<Result<List<CustomerSegmentLimitationOption>>> =
        getCustomerSegmentLimitationsUseCase.fetchLimitations()

    fun setFriendsWithOAOnly(friendsOnly: Boolean) {
        val preferenceValue = preferenceFlow.value
        preferenceFlow.value = preferenceValue.copy(isFriendsWithOAOnly = friendsOnly)
    }

    /**
     * Ids become PaymentMethod values via fromId. A null selection stores null rather than an
     * empty list.
     */
    fun updatePaymentChannels(selection: List<String>?) {
        val preferenceValue = preferenceFlow.value
        preferenceFlow.value = preferenceValue.copy(paymentMethods = selection?.map { PaymentMethod.fromId(it) })
    }

    /**
     * Stored as given, null included.
     */
    fun updateCustomerSegments(selection: List<String>?) {
        val preferenceValue = preferenceFlow.value
        preferenceFlow.value = preferenceValue.copy(customerSegments = selection)
    }

    /**
     * Each product is converted to its limitation model in order. The new list replaces the
     * previous products instead of adding to them.
     */
    fun updateProducts(selection: List<Product>) {
        val preferenceValue = preferenceFlow.value
        val limitationList = selection.toImmutableList().map { it.toCouponLimitationModel() }
        preferenceFlow.value = preferenceValue.copy(products = limitationList)
    }

    /**
     * Only this field changes: with isFriendsWithOAOnly true, updateShippingMethods(listOf(3L))
     * keeps the flag true and sets shippingMethods to [3].
     */
    fun updateShippingMethods(selection: List<Long>?) {
        val preferenceValue = preferenceFlow.value
        preferenceFlow.value = preferenceValue.copy(shippingMethods = selection)
    }
}
