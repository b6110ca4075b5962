/*
 * Lists the feature flags the app queries from Unleash, each pairing an app prefix with a feature
 * key. The full toggle name joins the two with a dot and appends a suffix read from a string
 * resource. Because that suffix comes from resources, callers must supply a Context to build the
 * name. The nullable NUMBER_OF_VOUCHER_CLAIMED constant lets code that maps report types to
 * toggles express that one type has no toggle.
 */
package com.linecorp.renvizo.unleash.model

import android.content.Context
import unleashresources.StringRes

/**
 * appName is one of the two private prefixes declared at the end of the file; featureName is the
 * key within that app.
 */
enum class ToggleableFeature(
    val appName: String,
    val featureName: String,
) {
    MyPaymentSettingMenu(APP_LINE_OMS_FRONTEND, "mypaymentsettingmenu"),
    MyPaymentOnBoardingUnderMaintenance(APP_LINE_OMS_FRONTEND, "maintenance-mypayment-onboard"),
    MyPaymentEnforcementAnnouncement(APP_ORDER_MANAGEMENT, "newpayment.enforcement.announcement"),
    MyPaymentEnforcementPreAnnouncement(APP_ORDER_MANAGEMENT, "newpayment.enforcement.pre.announcement"),
    MyPaymentEnforcement(APP_ORDER_MANAGEMENT, "newpayment.enforcement"),
    SelraDexVerification(APP_LINE_OMS_FRONTEND, "sellerotpverification"),
    OrderExpirationInMinutes(APP_LINE_OMS_FRONTEND, "expiredinminute"),
    JoinCampaigns(APP_LINE_OMS_FRONTEND, "joincampaigns"),
    ProductManager(APP_ORDER_MANAGEMENT, "product-manager.android"),
    GiftProduct(APP_LINE_OMS_FRONTEND, "giftproduct"),
    GiftOrder(APP_LINE_OMS_FRONTEND, "giftorder"),
    LiveCommerce(APP_LINE_OMS_FRONTEND, "live"),
    AppSettingsFeesPolicy(APP_ORDER_MANAGEMENT, "app-settings.fees-policy"),
    InventoryManager(APP_ORDER_MANAGEMENT, "stock-manager.android"),
    WelmeTiaPromotion(APP_ORDER_MANAGEMENT, "wow-items-promotion.android"),
    Coupon(APP_ORDER_MANAGEMENT, "coupon.android"),
    DashboardProductPerformance(APP_ORDER_MANAGEMENT, "dashboard.product-performance"),
    DashboardSalesByEntrySource(APP_ORDER_MANAGEMENT, "dashboard.sales-by-entry-source"),
    DashboardRealTimeVisitorsByEntrySource(APP_ORDER_MANAGEMENT, "dashboard.real-time-visitors-by-entry-source"),
    DashboardRealTimeViewsByProduct(APP_ORDER_MANAGEMENT, "dashboard.real-time-views-by-product"),
    DashboardRealTimeVisitor(APP_ORDER_MANAGEMENT, "dashboard.real-time-visitors"),
    DashboardRealTimeShopPerformance(APP_ORDER_MANAGEMENT, "dashboard.real-time-shop-performance"),
    NorleRaCommissionFeeAnnouncement(APP_ORDER_MANAGEMENT, "commission.fee.announcement"),
    NorleRaLiveCommerceFeeAnnouncement(APP_ORDER_MANAGEMENT, "live.fee.announcement"),
    ThaiPostApi(APP_LINE_OMS_FRONTEND, "thai-post"),
    ThaiPostTransition(APP_LINE_OMS_FRONTEND, "thai-post-transition"),
    RevampOnboarding(APP_ORDER_MANAGEMENT, "revamp-onboarding.android"),
    EvneRa(APP_ORDER_MANAGEMENT, "rich-menu-v2"),
    WelneLin(APP_ORDER_MANAGEMENT, "feature-discovery.android"),
    ;

    /**
     * For example, ProductManager with a suffix S yields
     * "order-management.product-manager.android" followed directly by S; nothing is inserted
     * before the suffix, so any separator must be part of the resource string.
     */
    fun getUnleashName(context: Context): String = appName + "." + featureName + context.getString(StringRes.unleash_name_suffix)

    companion object {
        /** The toggle of a report type this app's dashboard doesn't have (ReportType.NUMBER_OF_VOUCHER_CLAIMED): none. */
        val NUMBER_OF_VOUCHER_CLAIMED: ToggleableFeature? = null
    }
}

/**
 * Private top-level constants are visible throughout this file, so the enum entries above can use
 * them even though they are declared later.
 */
private const val APP_LINE_OMS_FRONTEND = "line-oms-frontend"

private const val APP_ORDER_MANAGEMENT = "order-management"
