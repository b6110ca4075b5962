/*
 * Translates a set of selected filter tags into lists of core model values, with one function per
 * field. Each function only tests membership, so input order and duplicates do not change the
 * result. Output order follows the fixed order of the checks. A field with no matching tag gives
 * null, not an empty list.
 */
package app.product.filter

import com.linecorp.renvizo.core.model.data.inventory.InventoryAvailability
import com.linecorp.renvizo.core.model.data.product.GiftOption
import com.linecorp.renvizo.core.model.data.product.PreorderOption
import com.linecorp.renvizo.core.model.data.product.Product.MobileActiveStatus

/**
 * Tags from other groups are ignored. For example, {Hidden, OnSale, InStock} yields [Active,
 * Inactive], while {InStock} alone yields null.
 */
fun Collection<FilterTag>.toMobileActiveStatuses(): List<MobileActiveStatus>? = buildList<MobileActiveStatus> {
    if (this@toMobileActiveStatuses.contains(FilterTag.OnSale)) {
        add(MobileActiveStatus.Active)
    }
    if (this@toMobileActiveStatuses.contains(FilterTag.Hidden)) {
        add(MobileActiveStatus.Inactive)
    }
    if (this@toMobileActiveStatuses.contains(FilterTag.Discounted)) {
        add(MobileActiveStatus.Discounted)
    }
}.takeIf { it.isNotEmpty() }

/**
 * Selecting all three gift tags yields [NoGift, AllowGift, GiftOnly]. That order comes from the
 * checks, not from the input.
 */
fun Collection<FilterTag>.toGiftOptions(): List<GiftOption>? = buildList<GiftOption> {
    if (this@toGiftOptions.contains(FilterTag.NoGift)) {
        add(GiftOption.NoGift)
    }
    if (this@toGiftOptions.contains(FilterTag.AllowGift)) {
        add(GiftOption.AllowGift)
    }
    if (this@toGiftOptions.contains(FilterTag.GiftOnly)) {
        add(GiftOption.GiftOnly)
    }
}.takeIf { it.isNotEmpty() }

/**
 * One tag can yield two values here. For example, {PreorderEnabled, PreorderDisabled} gives
 * [EnabledByDate, EnabledByPeriod, NoPreorder].
 */
fun Collection<FilterTag>.toPreorderOptions(): List<PreorderOption>? = buildList<PreorderOption> {
    if (this@toPreorderOptions.contains(FilterTag.PreorderEnabled)) {
        // 事前注文可 の場合は、日付指定, 期間指定, の両方を選択
        add(PreorderOption.EnabledByDate)
        add(PreorderOption.EnabledByPeriod)
    }
    if (this@toPreorderOptions.contains(FilterTag.PreorderDisabled)) {
        add(PreorderOption.NoPreorder)
    }
}.takeIf { it.isNotEmpty() }

/**
 * An empty input collection returns null.
 */
fun Collection<FilterTag>.toInventoryAvailabilities(): List<InventoryAvailability>? = buildList<InventoryAvailability> {
    if (this@toInventoryAvailabilities.contains(FilterTag.InStock)) {
        add(InventoryAvailability.Available)
    }
    if (this@toInventoryAvailabilities.contains(FilterTag.OutOfStock)) {
        add(InventoryAvailability.Unavailable)
    }
}.takeIf { it.isNotEmpty() }
