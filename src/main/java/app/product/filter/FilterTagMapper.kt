package app.product.filter

import com.linecorp.oaplus.core.model.data.inventory.InventoryAvailability
import com.linecorp.oaplus.core.model.data.product.GiftOption
import com.linecorp.oaplus.core.model.data.product.PreorderOption
import com.linecorp.oaplus.core.model.data.product.Product.MobileActiveStatus

/**
 * Each mapper reads only its own group of tags and returns null rather than an empty list when
 * none of them is present. Output order follows the checks, not the input order.
 */
fun Collection<FilterTag>.toMobileActiveStatuses(): List<MobileActiveStatus>? = buildList {
    if (contains(FilterTag.OnSale)) {
        add(MobileActiveStatus.Active)
    }
    if (contains(FilterTag.Hidden)) {
        add(MobileActiveStatus.Inactive)
    }
    if (contains(FilterTag.Discounted)) {
        add(MobileActiveStatus.Discounted)
    }
}.takeIf { it.isNotEmpty() }

fun Collection<FilterTag>.toGiftOptions(): List<GiftOption>? = buildList {
    if (contains(FilterTag.NoGift)) {
        add(GiftOption.NoGift)
    }
    if (contains(FilterTag.AllowGift)) {
        add(GiftOption.AllowGift)
    }
    if (contains(FilterTag.GiftOnly)) {
        add(GiftOption.GiftOnly)
    }
}.takeIf { it.isNotEmpty() }

/**
 * For example, PreorderDisabled plus PreorderEnabled gives EnabledByDate, EnabledByPeriod,
 * NoPreorder.
 */
fun Collection<FilterTag>.toPreorderOptions(): List<PreorderOption>? = buildList {
    if (contains(FilterTag.PreorderEnabled)) {
        // 事前注文可 の場合は、日付指定, 期間指定, の両方を選択
        add(PreorderOption.EnabledByDate)
        add(PreorderOption.EnabledByPeriod)
    }
    if (contains(FilterTag.PreorderDisabled)) {
        add(PreorderOption.NoPreorder)
    }
}.takeIf { it.isNotEmpty() }

fun Collection<FilterTag>.toInventoryAvailabilities(): List<InventoryAvailability>? = buildList {
    if (contains(FilterTag.InStock)) {
        add(InventoryAvailability.Available)
    }
    if (contains(FilterTag.OutOfStock)) {
        add(InventoryAvailability.Unavailable)
    }
}.takeIf { it.isNotEmpty() }
