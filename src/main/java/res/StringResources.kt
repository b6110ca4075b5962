/*
 * One object of string ids, each an Int set once when the object loads. Most resources carry the
 * res_string_res_ prefix plus the property name in snake case, so anyUserName reads
 * res_string_res_any_user_name.
 */
package res

/** String ids of the screens that read them here, each a resource of values/strings_kit_holders.xml. */
object StringResources {
    /**
     * Audience options pair a name with a description: anyUser, friendsOnly and selectAll.
     * selectSome pairs its name with selectSomeNotSelectedMessage instead.
     */
    val anyUserDescription: Int = R.string.res_string_res_any_user_description
    val anyUserName: Int = R.string.res_string_res_any_user_name
    val bankTransfer: Int = R.string.res_string_res_bank_transfer
    val cashOnDelivery: Int = R.string.res_string_res_cash_on_delivery
    val categoryNameThLabel: Int = R.string.res_string_res_category_name_th_label
    val createdTimeLabel: Int = R.string.res_string_res_created_time_label
    val friendLimitationTitle: Int = R.string.res_string_res_friend_limitation_title
    val friendsOnlyDescription: Int = R.string.res_string_res_friends_only_description
    val friendsOnlyName: Int = R.string.res_string_res_friends_only_name
    /**
     * newCustomers and returningCustomers read unprefixed resources, so renaming the prefix passes
     * them by.
     */
    val newCustomers: Int = R.string.new_customers
    val genericFieldLabel: Int = R.string.res_string_res_generic_field_label
    val paymentLimitationTitle: Int = R.string.res_string_res_payment_limitation_title
    val productNameLabel: Int = R.string.res_string_res_product_name_label
    val productSearchTitle: Int = R.string.res_string_res_product_search_title
    val rabbitLinePay: Int = R.string.res_string_res_rabbit_line_pay
    val returningCustomers: Int = R.string.returning_customers
    val searchPlaceholder: Int = R.string.res_string_res_search_placeholder
    val selectAllDescription: Int = R.string.res_string_res_select_all_description
    val selectAllName: Int = R.string.res_string_res_select_all_name
    val selectSomeName: Int = R.string.res_string_res_select_some_name
    val selectSomeNotSelectedMessage: Int = R.string.res_string_res_select_some_not_selected_message
    /**
     * unknownPaymentMethod sits beside the bankTransfer, cashOnDelivery and rabbitLinePay labels.
     */
    val unknownPaymentMethod: Int = R.string.res_string_res_unknown_payment_method
}
