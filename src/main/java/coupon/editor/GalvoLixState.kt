package coupon.editor

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.text.input.TextFieldValue
import com.linecorp.renvizo.core.model.coupon.ApplicableOption
import com.linecorp.renvizo.core.model.coupon.Coupon
import com.linecorp.renvizo.core.model.coupon.applicableOptions
import com.linecorp.renvizo.core.model.coupon.discountTarget
import coupon2.CouponFormField
import datetime.TimeValue
import error.Error

/**
 * The coupon editor's form state: the fields of [coupon] as the editor edits them, and the field errors of the last save
 * (`cart`). Its editing modes tell a new coupon, an edit of one and a copy of one apart (the editor's tracking names and
 * routes read them).
 */
class GalvoLixState(val coupon: Coupon, duplication: Boolean) {
    enum class EditingMode { Create, Edit, Duplicate }

    val mode: EditingMode = when {
        duplication -> EditingMode.Duplicate
        coupon.id == "-1" -> EditingMode.Create
        else -> EditingMode.Edit
    }
    val discountTarget: Coupon.DiscountTarget = coupon.discountTarget
    val cart: SnapshotStateMap<CouponFormField, List<Error>> = mutableStateMapOf()

    var code by mutableStateOf(TextFieldValue(coupon.code.orEmpty()))
    var quantity by mutableStateOf(TextFieldValue(coupon.quota?.toString().orEmpty()))
    var limitPerUser by mutableStateOf(TextFieldValue(coupon.limitPerUser?.toString().orEmpty()))
    var visibleAtStorefront by mutableStateOf(coupon.visibleAtStorefront)
    var discountType by mutableStateOf(coupon.discount.type)
    var discountAmount by mutableStateOf(TextFieldValue((coupon.discount as? Coupon.Discount.FixedDiscount)?.amount.plain()))
    var discountPercent by mutableStateOf(
        TextFieldValue((coupon.discount as? Coupon.Discount.PercentageDiscount)?.percentage?.toBigDecimal().plain())
    )
    var discountMaxAmount by mutableStateOf(TextFieldValue((coupon.discount as? Coupon.Discount.PercentageDiscount)?.maxLimit.plain()))
    var minimumSpendEnabled by mutableStateOf(coupon.minimumSpendingCriteria != null)
    var minimum by mutableStateOf(TextFieldValue(coupon.minimumSpendingCriteria.plain()))
    var startDate: TimeValue by mutableStateOf(coupon.timeStarted.toLocalDateTime())
    var endDate: TimeValue by mutableStateOf(coupon.timeEnded.toLocalDateTime())
    var note by mutableStateOf(TextFieldValue(coupon.termsAndConditions.orEmpty()))
    /** True when the coupon applies to every product (or shipping method); else to [groups]. */
    var applicable by mutableStateOf(coupon.applicableOptions !is ApplicableOption.Specific)
    var groups: List<ApplicableOption.Item<*>> by mutableStateOf(
        (coupon.applicableOptions as? ApplicableOption.Specific)?.items.orEmpty()
    )

    /** Which fields may be changed (the sections read it under these three names). */
    val validator: CouponEditRules get() = CouponEditRules(this)
    val editability: CouponEditRules get() = validator
    val permission: CouponEditRules get() = validator
    /** The display status switch's value: whether the coupon shows in the shop. */
    val displayStatus: Boolean get() = visibleAtStorefront

    companion object {
        /** The form before anything is loaded: a new product coupon's defaults. */
        fun initial() = GalvoLixState(Coupon.productCouponDefault, false)

        private fun org.joda.money.Money?.plain() = this?.amount.plain()
        private fun java.math.BigDecimal?.plain() = this?.stripTrailingZeros()?.toPlainString().orEmpty()
    }
}
