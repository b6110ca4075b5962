package app.coupon.detail

import app.coupon.viewmodel.CouponDetailViewModel
import app.result.PersistentResultFlowPair
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.coupon.Coupon
import kotlinx.coroutines.flow.Flow

// The detail view model's coupon under the names the applicable items screen reads it by.

/** The coupon's flows: each load's result and the latest coupon kept through a reload. */
internal val CouponDetailViewModel.couponFlows: PersistentResultFlowPair<Coupon> get() = couponState

/** Each load's result (a failed reload is an error). */
internal val PersistentResultFlowPair<Coupon>.results: Flow<Result<Coupon>> get() = dataLayerFlow

/** The latest coupon, kept through a reload. */
internal val PersistentResultFlowPair<Coupon>.resultChannel: Flow<Result<Coupon>> get() = uiStateFlow
