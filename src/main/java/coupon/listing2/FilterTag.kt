/*
 * Enumerates the coupon listing's filter tags and converts each tag in two ways. One is a
 * localized label, which needs composition because it reads string resources. The other is a
 * coupon status, which only the four lifecycle tags have. The companion exposes fixed, lazily
 * built groupings of the tags that separate status filters from discount filters.
 */
package coupon.listing2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.res.stringResource
import app.campaigns.StringRes
import com.linecorp.renvizo.core.model.coupon.CouponStatus
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList

enum class FilterTag {
  Scheduled,
  Active,
  Paused,
  Ended,
  ProductDiscount,
  ShippingDiscount,

  ;
  @Composable
  internal fun getFullName(): String {
    return when (this) {
      Scheduled -> stringResource(StringRes.filterTagScheduled)
      Active -> stringResource(StringRes.filterTagActive)
      Paused -> stringResource(StringRes.filterTagPaused)
      Ended -> stringResource(StringRes.filterTagEnded)
      ProductDiscount -> stringResource(StringRes.filterTagProductDiscount)
      ShippingDiscount -> stringResource(StringRes.filterTagShippingDiscount)
    }
  }

  /** getFullName in the decompiled call form, with the composer handed over. */
  fun fullName(composer: Composer, changed: Int): String = composer.call { getFullName() }

  /**
   * Returns null for the two discount tags, because a discount tag has no coupon status;
   * toCouponStatuses relies on this null to drop them.
   */
  internal fun toCouponStatus(): CouponStatus? {
    return when (this) {
      Scheduled -> CouponStatus.Scheduled
      Active -> CouponStatus.Active
      Paused -> CouponStatus.Paused
      Ended -> CouponStatus.Ended
      ProductDiscount -> null
      ShippingDiscount -> null
    }
  }

  internal companion object {
    /**
     * Each list is built on the first read of its property, and that same instance is returned on
     * every later read.
     */
    private val statusFiltersLazy: Lazy<ImmutableList<FilterTag>> = lazy {
      persistentListOf(
        Scheduled,
        Active,
        Paused,
        Ended
      )
    }
    val statusFilters: ImmutableList<FilterTag> by statusFiltersLazy

    private val couponStatusFiltersLazy: Lazy<ImmutableList<FilterTag>> = lazy {
      persistentListOf(
        Scheduled,
        Active,
        Paused,
        Ended
      )
    }
    val couponStatusFilters: ImmutableList<FilterTag> by couponStatusFiltersLazy

    private val discountFiltersLazy: Lazy<ImmutableList<FilterTag>> = lazy {
      persistentListOf(
        ProductDiscount,
        ShippingDiscount
      )
    }
    val discountFilters: ImmutableList<FilterTag> by discountFiltersLazy
  }
}
