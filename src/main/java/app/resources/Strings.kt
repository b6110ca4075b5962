package app.resources

/** String ids of the screens that read them here, each a resource of values/strings_auth.xml. */
object Strings {
    val create_account_title: Int = R.string.create_account_title
    val terms_of_use: Int = R.string.terms_of_use
    val privacy_policy: Int = R.string.privacy_policy
    val data_use_agreement: Int = R.string.data_use_agreement

    // The pie chart's segment labels (ChartIds), which the dashboard's segment click event compares.
    val segmentNewCustomers: Int = R.string.chart_new_customers
    val segmentReturningCustomers1Month: Int = R.string.chart_returning_in_1_month
    val segmentReturningCustomers2MonthsTo1Year: Int = R.string.chart_returning_in_2_months
    val segmentReturningCustomers3MonthsTo1Year: Int = R.string.chart_returning_in_3_to_12_months
}
