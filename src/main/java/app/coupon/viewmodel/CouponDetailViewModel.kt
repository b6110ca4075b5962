/*
 * Exposes one coupon of one channel as a refreshable result flow, along with the channel's shop
 * info and network status, and runs resume, pause and delete actions on that coupon. Each action
 * emits Loading and then either an error or a success outcome onto a shared results flow. A
 * successful resume or pause also asks for a coupon reload through the same bus that feeds
 * couponState. The aliases at the end forward to these members unchanged.
 */
package app.coupon.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.bus.RefreshableStateFlowDataBus
import app.result.PersistentResultFlowPair
import app.shop.GetShopInfoUseCase
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.persistentResultFlow
import com.linecorp.renvizo.core.model.NetworkStatus
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.coupon.Coupon
import app.coupon2.DeleteCouponUseCase
import app.coupon2.GetCouponUseCase
import app.coupon2.PauseCouponUseCase
import app.coupon2.ResumeCouponUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import network.GetNetworkStatusUseCase
import shopinfo.ShopInfo

class CouponDetailViewModel(
    getShopInfoUseCase: GetShopInfoUseCase,
    getCouponUseCase: GetCouponUseCase,
    private val resumeCouponUseCase: ResumeCouponUseCase,
    private val pauseCouponUseCase: PauseCouponUseCase,
    private val deleteCouponUseCase: DeleteCouponUseCase,
    getNetworkStatusUseCase: GetNetworkStatusUseCase,
    val channelId: ChannelId,
    val couponId: String
) : ViewModel() {

    val networkStatus: SharedFlow<NetworkStatus> = getNetworkStatusUseCase()

    /**
     * The coupon is fetched with the fixed channelId and couponId, so every reload targets the
     * same coupon.
     */
    private val _coupon = RefreshableStateFlowDataBus(
        viewModelScope,
        SharingStarted.c()
    ) {
        getCouponUseCase(channelId, couponId)
    }

    val couponState: PersistentResultFlowPair<Coupon> = _coupon.persistentResultFlow()

    /**
     * This flow has no replay and no buffer, so emit suspends until the current collectors take
     * the value, and a value emitted while nobody collects is lost. The screen must therefore be
     * collecting before it triggers an action.
     */
    private val resultChannel: MutableSharedFlow<Result<CouponActionResult>> = MutableSharedFlow()
    val results = resultChannel.asSharedFlow()

    fun resume() {
        viewModelScope.launch {
            resultChannel.emit(Result.Loading)
            when (val result = resumeCouponUseCase(channelId, couponId)) {
                is Result.Error -> resultChannel.emit(Result.Error(result.throwable))
                // If the use case itself returns Loading, nothing more is emitted, and the earlier
                // Loading stays the last value.
                Result.Loading -> Unit
                is Result.Success -> {
                    resultChannel.emit(
                        Result.Success(CouponActionResult.ResumedSuccessfully)
                    )
                    // Here the success is emitted before the reload is requested, while pause
                    // requests the reload first.
                    reloadCoupon()
                }
            }
        }
    }

    fun pause() {
        viewModelScope.launch {
            resultChannel.emit(Result.Loading)
            when (val result = pauseCouponUseCase(channelId, couponId)) {
                is Result.Error -> resultChannel.emit(Result.Error(result.throwable))
                Result.Loading -> Unit
                is Result.Success -> {
                    reloadCoupon()
                    resultChannel.emit(
                        Result.Success(CouponActionResult.PausedSuccessfully)
                    )
                }
            }
        }
    }

    fun delete() {
        viewModelScope.launch {
            resultChannel.emit(Result.Loading)
            when (val result = deleteCouponUseCase(channelId, couponId)) {
                is Result.Error -> resultChannel.emit(Result.Error(result.throwable))
                Result.Loading -> Unit
                is Result.Success -> {
                    // Unlike resume and pause, deletion does not call reloadCoupon.
                    resultChannel.emit(
                        Result.Success(CouponActionResult.DeleteSuccessfully)
                    )
                }
            }
        }
    }

    /**
     * Unlike the private coupon bus, this bus is public and starts with Result.Loading as its
     * initial value.
     */
    val shopInfo = RefreshableStateFlowDataBus<ShopInfo>(
        viewModelScope,
        SharingStarted.d(),
        Result.Loading
    ) {
        getShopInfoUseCase(channelId = channelId)
    }

    /**
     * Calls increment on the coupon bus, and resume and pause call this only after the action
     * succeeds.
     */
    fun reloadCoupon() {_coupon.increment()}

    /** The coupon and the actions under the names that the detail screen, its options sheet and its dialogs call. */
    val couponDataBus: PersistentResultFlowPair<Coupon> get() = couponState
    val uiState: SharedFlow<Result<CouponActionResult>> get() = results
    fun pauseCoupon() = pause()
    fun resumeCoupon() = resume()
    fun deleteCoupon() = delete()

    enum class CouponActionResult { ResumedSuccessfully, PausedSuccessfully, DeleteSuccessfully }
}
