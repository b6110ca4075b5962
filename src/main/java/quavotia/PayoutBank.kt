package quavotia

import com.linecorp.renvizo.core.model.mypayment.form.shared.PayoutInfo

import kotlinx.collections.immutable.persistentListOf

import kotlinx.collections.immutable.ImmutableList

data class PayoutBank(
    val id: String,
    val nameEn: String,
    val nameTh: String,
    val settlementOptions: ImmutableList<PayoutInfo.SettlementOption>
) {
    /** The bank's id under the name that the payout form compares it by. */
    val bankId: String get() = id

    companion object {
        /**
         * Placeholder bank with id "-1", built once on first access.
         */
        val DEFAULT: PayoutBank by lazy {
            PayoutBank(id = "-1", nameEn = "Unknown", nameTh = "ไม่ทราบชื่อ", persistentListOf())
        }
    }
}
