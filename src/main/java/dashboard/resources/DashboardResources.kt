package dashboard.resources

import dashboard.R

/** The dashboard's icons and texts that the daily top payment methods name. */
object DashboardResources {
    val icRabbitPay = R.drawable.ic_payment_rabbit_line_pay
    val icMobileBanking = R.drawable.ic_payment_mobile_banking
    val icShoppingPayment = R.drawable.ic_payment_line_shopping
    val paymentMethodColumnTitle = R.string.payment_method_column_title
}
