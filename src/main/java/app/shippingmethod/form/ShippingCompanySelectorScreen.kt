/*
 * Renders the shipping company picker for the shipping method form and writes the chosen company
 * back into the form held by ShippingMethodViewModel. The screen reads several view model flows:
 * the company list, the form data, the editing id, the MyPayment registration status and the shop
 * info. It hands the company list to SingleSelectorScreen along with per-row content, subtitle and
 * enabled rules. A tap either saves the company through saveSelectedCompany, which updates the
 * form, clears errors and pops back, or first routes to a prerequisite screen for Thai Post or
 * Lineman. When an existing method is being edited, some company switches are dimmed and disabled.
 */
package app.shippingmethod.form

import analytics.buttonTap
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale as ComposeLocale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import badge.ShippingCompanyBadge
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectAsResult
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingCompany
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod
import com.linecorp.renvizo.core.model.mypayment.MyPaymentShopRegistrationStatus
import com.linecorp.renvizo.core.model.mypayment.isPending
import com.linecorp.renvizo.core.model.mypayment.registrationStatus
import designsystem.appTypography
import designsystem.currentLocale
import localeutil.isEnglish
import localeutil.isThai
import selector.SingleSelectorScreen
import settings.R
import geolocation.picker.ShippingMethodViewModel
import geolocation.picker.ShippingRoute
import tracking.LocalAnalyticsTracker
import tracking.screenViewingEffect
import shipping.error.ErrorField

@Composable
fun ShippingCompanySelectorScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    shippingMethodViewModel: ShippingMethodViewModel,
) {
    // Chooses between the Thai and English company names and descriptions.
    val locale = ComposeLocale.currentLocale()
    val registrationResult by shippingMethodViewModel.myPaymentRegistrationStatus.collectAsState()
    // A non-null id means an existing shipping method is being edited. Every compatibility rule
    // and every "keep the old value" branch below depends on this.
    val companyId by shippingMethodViewModel.editingShippingMethodId.collectAsState()
    val companies by shippingMethodViewModel.shippingCompanies.collectAsResult()
    val shippingSettings by shippingMethodViewModel.formData.collectAsState()

    val currentAnalyticTracker = LocalAnalyticsTracker.current

    // Used only by the Thai Post branch of the tap handler to check the shop postcode.
    val addressResult by shippingMethodViewModel.shopInfo.collectAsResult()

    screenViewingEffect("shipping_settings/shipping_company_selection")

    // Applies the chosen company to the form, clears the related errors and returns to the form.
    fun saveSelectedCompany(company: ShippingCompany) {
        // When editing, the rate name is kept. For a new method it is replaced by the company's
        // localized name. Lineman always forces DistanceRate. Otherwise editing keeps the old
        // pricing type and a new method starts at FixRate. Cash on delivery is forced off for Thai
        // Post and Lineman. For example, a new Lineman method in a Thai locale gets nameTh,
        // DistanceRate and isCashOnDelivery false.
        shippingMethodViewModel.updateFormData(
            shippingSettings.copy(
                shippingCompany = company,
                shippingRateName = if (companyId != null) {
                    shippingSettings.shippingRateName
                } else if (locale.isThai()) {
                    company.nameTh
                } else {
                    company.nameEn
                },
                pricingType = if (company.isLineman) {
                    ShippingMethod.PricingType.DistanceRate
                } else if (companyId != null) {
                    shippingSettings.pricingType
                } else {
                    ShippingMethod.PricingType.FixRate
                },
                isCashOnDelivery = if (!company.isThaiPost && !company.isLineman) {
                    shippingSettings.isCashOnDelivery
                } else {
                    false
                },
            )
        )

        // The customer-facing name error is cleared only for a new method, because only then is
        // the rate name overwritten above.
        if (companyId != null) {
            listOf(ErrorField.ShippingCompany, ErrorField.ShippingRateType).forEach {
                shippingMethodViewModel.clearError(it)
            }
        } else {
            listOf(
                ErrorField.ShippingCompany,
                ErrorField.ShippingRateType,
                ErrorField.ShippingNameForCustomer,
            ).forEach {
                shippingMethodViewModel.clearError(it)
            }
        }
        // Returns to the form only after the form data and errors have been updated.
        navController.popBackStack()
    }

    SingleSelectorScreen(
        { Text(stringResource(R.string.shipping_company_selector_title)) },
        modifier,
        {
            currentAnalyticTracker?.track(
                buttonTap(
                    "shipping_settings/shipping_company_selection",
                    "back",
                    "subScreen" to "shipping_company_list",
                )
            )
            navController.popBackStack()
        },
        companies,
        shippingSettings.shippingCompany?.id,
        { it.id },
        { Text(stringResource(R.string.shipping_company_selector_empty)) },
        { company ->
            // While editing, companies that cannot replace the current one are dimmed.
            val badgeAlpha by animateFloatAsState(
                targetValue = if (companyId != null) {
                    // While editing, a row is dimmed to 0.4 when the current company is
                    // non-exclusive and the candidate is exclusive. It is also dimmed when the
                    // current company is not Thai Post and the candidate is Thai Post. For
                    // example, switching from a non-Thai-Post company to Thai Post dims the row.
                    // Keep this in step with the enabled rule and the subtitle texts below.
                    val currentCompany = shippingSettings.shippingCompany
                    if (currentCompany == null || currentCompany.isExclusive || !company.isExclusive) {
                        val currentCompany2 = shippingSettings.shippingCompany
                        if (currentCompany2 == null || currentCompany2.isThaiPost || !company.isThaiPost) {
                            1f
                        } else {
                            0.4f
                        }
                    } else {
                        0.4f
                    }
                } else {
                    1f
                },
                label = "Badge Alpha",
            )
            Row(
                modifier = Modifier.fillMaxWidth().alpha(badgeAlpha),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ProvideTextStyle(appTypography.body.copy(fontWeight = FontWeight.Bold)) {
                    // The name takes only the width it needs, up to what is left, so the badge
                    // stays beside it and long names are ellipsized.
                    Text(
                        text = if (locale.isThai()) company.nameTh else company.nameEn,
                        modifier = Modifier.weight(1f, fill = false),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                val badge = company.badge
                if (badge != null) {
                    ShippingCompanyBadge(badge, Modifier.padding(start = 8.dp))
                }
            }
        },
        { company ->
            if (companyId != null) {
                val currentCompany = shippingSettings.shippingCompany
                // While editing, the subtitle explains why a row is unavailable, using the same
                // two conditions as the alpha. Otherwise it shows the localized description when
                // it is not blank. In a locale that is neither Thai nor English, no description is
                // shown.
                if (currentCompany != null && !currentCompany.isExclusive && company.isExclusive) {
                    Text(stringResource(R.string.shipping_company_exclusive_unavailable))
                } else {
                    val currentCompany2 = shippingSettings.shippingCompany
                    if (currentCompany2 != null && !currentCompany2.isThaiPost && company.isThaiPost) {
                        Text(stringResource(R.string.shipping_company_thai_post_unavailable))
                    }
                }
            } else if (locale.isThai() && !company.descriptionTh.isNullOrBlank()) {
                Text(company.descriptionTh!!)
            } else if (locale.isEnglish() && !company.descriptionEn.isNullOrBlank()) {
                Text(company.descriptionEn!!)
            }
        },
        { company ->
            if (companyId != null) {
                // Same conditions as the dimming: while editing, an incompatible switch is
                // disabled. For a new method every company is enabled.
                val currentCompany = shippingSettings.shippingCompany
                if (currentCompany == null || currentCompany.isExclusive || !company.isExclusive) {
                    val currentCompany2 = shippingSettings.shippingCompany
                    currentCompany2 == null || currentCompany2.isThaiPost || !company.isThaiPost
                } else {
                    false
                }
            } else {
                true
            }
        },
        {
            // Reloads the company list flow.
            shippingMethodViewModel.shippingCompanies.refresh()
        },
        { _, company, _ ->
            currentAnalyticTracker?.track(
                buttonTap(
                    "shipping_settings/shipping_company_selection",
                    company.id.toString(),
                    "subScreen" to "shipping_company_list",
                )
            )

            // Ordinary companies are saved directly. Thai Post needs a postcode check, and Lineman
            // needs a MyPayment registration check.
            if (!company.isLineman && !company.isThaiPost) {
                saveSelectedCompany(company)
            } else if (company.isThaiPost) {
                // Thai Post needs the shop postcode; a blank one has to be filled in first.
                val postcode = addressResult.dataOrNull()?.address?.postcode
                // Only a loaded but blank postcode blocks saving. If shop info is not available
                // and the postcode is null, the company is saved as-is.
                if (postcode != null && postcode.isBlank()) {
                    navController.navigate(ShippingRoute.UpdateShopInfoRequired.route())
                } else {
                    saveSelectedCompany(company)
                }
            } else if (registrationResult is Result.Success) {
                // A pending registration leads to the pending screen. An active one (isActive
                // exactly true) saves the company. Any other state, including isActive null, leads
                // to the registration-required screen.
                if ((registrationResult as Result.Success<MyPaymentShopRegistrationStatus>).data.registrationStatus.isPending) {
                    navController.navigate(ShippingRoute.MyPaymentPending.buildRoute("add_lm_shipping"))
                } else if ((registrationResult as Result.Success<MyPaymentShopRegistrationStatus>).data.isActive == true) {
                    saveSelectedCompany(company)
                } else {
                    navController.navigate(ShippingRoute.MyPaymentRequired.buildRoute("add_lm_shipping"))
                }
            }
        },
    )
}
