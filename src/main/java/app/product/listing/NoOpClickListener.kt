package app.product.listing

import fee.FeeType

/**
 * [CommissionFeeBanner]의 클릭 이벤트를 처리하는 빈 동작(NoOp) 리스너.
 *
 * 클릭 이벤트 발생 시 아무 동작도 수행하지 않음.
 */

object NoOpClickListener {
    /**
     * Passed as onFeeButtonClick in ChannelTitle. feeType is ignored and nothing happens.
     */
    fun consume(feeType: FeeType) {
        // 빈 로직
    }
}
