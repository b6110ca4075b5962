package app.coupon.detail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.coupon.Coupon

/**
 * Represents an item within the coupon detail screen that shows the
 * details section of the coupon, animating its placement in the list.
 */
internal class CouponHeaderItem(
    private val couponState: State<Result<Coupon>>
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        renderItem(item)
    }

    /**
     * animateItemPlacement is experimental in Compose foundation, hence the opt-in. It animates
     * the section when its position in the list changes.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    internal fun renderItem(item: LazyItemScope) {
        // couponState.value is read during composition, so the section recomposes whenever the
        // coupon result changes.
        detailsSection(
            r = couponState.value,
            modifier = item.run { Modifier.animateItemPlacement().fillParentMaxWidth() }
        )
    }
}
