package payment

import displayable.DisplayableWithId
import res.StringResources

/** The customer segments a coupon can be limited to: customers who order for the first time, and those who ordered before. */
enum class CustomerSegmentLimitationOption(
    override val id: String,
    override val nameStringRes: Int,
    override val info: String? = null,
    override val infoStringRes: Int? = null,
) : DisplayableWithId<String> {
    NewCustomer(id = "NEW", nameStringRes = StringResources.newCustomers),
    ReturningCustomer(id = "RETURNING", nameStringRes = StringResources.returningCustomers),
    ;

    companion object {
        fun all(): List<CustomerSegmentLimitationOption> = entries
    }
}
