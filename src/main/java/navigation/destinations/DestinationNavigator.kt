/*
 * Maps each AppRoute to a deep-link request on a NavController. The link pattern comes from string
 * resources, and most routes navigate only when a feature toggle, fetched from the activity
 * through Koin, is on. The Boolean result tells the caller whether navigation was issued, or for
 * the shipping and parcel-label routes posted to the UI thread. DestinationNavigator wraps the
 * extension so callers can pass the controller as an argument.
 */
package navigation.destinations

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.navOptions
import com.linecorp.renvizo.core.model.mypayment.form.FormMode
import com.linecorp.renvizo.unleash.model.ToggleableFeature
import org.koin.android.ext.android.get
import app.resources2.StyleIds
import app.route.AppRoute
import toggle.unleash.FeatureToggleSource

/**
 * Returns false for UNKNOWN, when a required toggle is off, or when activity is null on a
 * toggle-gated route, because the toggle lookup then yields null and null == true is false.
 */
@SuppressLint("RestrictedApi")
fun NavController.navigateToDestination(activity: Activity?, destination: AppRoute): Boolean {
  // With no else branch, this when must cover every AppRoute value, so a new route does not
  // compile until it is handled here.
  return when (destination) {
    AppRoute.PRODUCT,
    AppRoute.PRODUCT_CREATE -> {
      // Koin resolves the toggle source from the activity, and the check below passes only on an
      // explicit true.
      val toggles = activity?.get<FeatureToggleSource>()
      if (toggles?.isEnabled(
          ToggleableFeature.ProductManager, checkInternalServerConfig = false) == true) {
        val rawResIdDeepLinkPattern =
            when (destination) {
              AppRoute.PRODUCT -> StyleIds.productDeepLink
              AppRoute.PRODUCT_CREATE -> StyleIds.productCreateDeepLink
              else -> throw NotImplementedError()
            }
        val deepLinkPattern = context.getString(rawResIdDeepLinkPattern)
        val deepLinkUri = Uri.parse(deepLinkPattern)
        val navRequest = NavDeepLinkRequest.Builder.fromUri(deepLinkUri).build()
        // Navigating with a deep-link request throws IllegalArgumentException when the graph has
        // no matching destination, so the true below is returned only after a match.
        this.navigate(navRequest)
        true
      } else {
        false
      }
    }

    AppRoute.SHIPPING_GETTING_STARTED,
    AppRoute.SHIPPING_SETTINGS -> {
      // Strings come from the NavController's own context, so they resolve even when activity is
      // null; both are read, though only one is used per call.
      val settingsUrl = context.getString(StyleIds.shippingSettingsDeepLink)
      val gettingStartedUrl = context.getString(StyleIds.shippingGettingStartedDeepLink)

      val navRequestBuilder =
          when (destination) {
            // The getting-started link is the resource string with the text ?on_boarding=true
            // appended, while the settings route uses its link unchanged.
            AppRoute.SHIPPING_GETTING_STARTED ->
                NavDeepLinkRequest.Builder.fromUri(
                    Uri.parse(gettingStartedUrl + "?on_boarding=true"))

            else -> NavDeepLinkRequest.Builder.fromUri(Uri.parse(settingsUrl))
          }
      val navRequest = navRequestBuilder.build()
      // Navigation is posted to the UI thread, so it may run after true is returned. With a null
      // activity, nothing navigates and false is returned.
      activity?.runOnUiThread { navigate(navRequest) }
      activity != null
    }

    AppRoute.MYPAYMENT_VERIFICATION_FORM_INDIVIDUAL_OWNER,
    AppRoute.MYPAYMENT_VERIFICATION_FORM_INDIVIDUAL_SHOP,
    AppRoute.MYPAYMENT_VERIFICATION_FORM_INDIVIDUAL_BANK -> {
      val toggles = activity?.get<FeatureToggleSource>()
      if (toggles?.isEnabled(
          ToggleableFeature.RevampOnboarding, checkInternalServerConfig = false) == true) {
        val deepLinkPattern =
            context.getString(StyleIds.paymentVerificationFormDeepLink)

        // buildUpon keeps the parsed link so the section can be added as an encoded query
        // parameter.
        val baseUriBuilder = Uri.parse(deepLinkPattern).buildUpon()
        // Picks the form section from the route (owner, shop or payout info); the final else is
        // unreachable because only these three routes enter this branch.
        val sectionToUpdate =
            when (destination) {
              AppRoute.MYPAYMENT_VERIFICATION_FORM_INDIVIDUAL_OWNER ->
                  FormMode.IndividualFormMode.IndividualUpdateSection.OwnerInfo
              AppRoute.MYPAYMENT_VERIFICATION_FORM_INDIVIDUAL_SHOP ->
                  FormMode.IndividualFormMode.IndividualUpdateSection.ShopInfo
              AppRoute.MYPAYMENT_VERIFICATION_FORM_INDIVIDUAL_BANK ->
                  FormMode.IndividualFormMode.IndividualUpdateSection.PayoutInfo
              else -> TODO("Unhandled Enum type: $destination")
            }
        // The link gains an intendedSectionToUpdate parameter carrying the chosen section's name.
        val deepLinkUri =
            baseUriBuilder
                .appendQueryParameter("intendedSectionToUpdate", sectionToUpdate.name)
                .build()
        val navRequest = NavDeepLinkRequest.Builder.fromUri(deepLinkUri).build()
        this.navigate(navRequest)
        true
      } else {
        false
      }
    }

    // Dashboard has no toggle and navigates on the calling thread, so it returns true whether or
    // not activity is null.
    AppRoute.DASHBOARD -> {
      val deepLinkPattern =
          context.getString(StyleIds.dashboardDeepLink)
      val deepLinkUri = Uri.parse(deepLinkPattern)
      val navRequest = NavDeepLinkRequest.Builder.fromUri(deepLinkUri).build()
      this.navigate(navRequest)
      true
    }

    // Parcel labels have no toggle, and navigation is posted to the UI thread through activity, as
    // in the shipping branch.
    AppRoute.PRINT_PARCEL_LABELS -> {
      val deepLinkPattern =
          context.getString(StyleIds.melvaNiaLabelsDeepLink)
      val deepLinkUri = Uri.parse(deepLinkPattern)
      val navRequest = NavDeepLinkRequest.Builder.fromUri(deepLinkUri).build()
      activity?.runOnUiThread { navigate(navRequest) }
      true
    }

    AppRoute.INVENTORY -> {
      val toggles = activity?.get<FeatureToggleSource>()
      if (toggles?.isEnabled(
          ToggleableFeature.InventoryManager, checkInternalServerConfig = false) == true) {
        val deepLinkPattern = context.getString(StyleIds.inventoryDeepLink)
        val deepLinkUri = Uri.parse(deepLinkPattern)
        val navRequest = NavDeepLinkRequest.Builder.fromUri(deepLinkUri).build()
        this.navigate(navRequest)
        true
      } else {
        false
      }
    }

    AppRoute.WOW_ITEMS_PROMOTION -> {
      val toggles = activity?.get<FeatureToggleSource>()
      if (toggles?.isEnabled(
          ToggleableFeature.WelmeTiaPromotion, checkInternalServerConfig = false) == true) {
        val deepLinkPattern =
            context.getString(StyleIds.welmeTiaPromotionDeepLink)

        val deepLinkUri = Uri.parse(deepLinkPattern)
        val navRequest = NavDeepLinkRequest.Builder.fromUri(deepLinkUri).build()
        this.navigate(navRequest)
        true
      } else {
        false
      }
    }

    AppRoute.COUPON -> {
      val toggles = activity?.get<FeatureToggleSource>()
      if (toggles?.isEnabled(
          ToggleableFeature.Coupon, checkInternalServerConfig = false) == true) {
        val deepLinkPattern = context.getString(StyleIds.couponDeepLink)
        val deepLinkUri = Uri.parse(deepLinkPattern)
        val navRequest = NavDeepLinkRequest.Builder.fromUri(deepLinkUri).build()
        this.navigate(navRequest)
        true
      } else {
        false
      }
    }

    // Coupon creation shares the Coupon toggle with the coupon list. Only this branch passes
    // navOptions with restoreState = true, so state saved for that destination is restored.
    AppRoute.COUPON_CREATE -> {
      val toggles = activity?.get<FeatureToggleSource>()
      if (toggles?.isEnabled(
          ToggleableFeature.Coupon, checkInternalServerConfig = false) == true) {
        val deepLinkPattern = context.getString(StyleIds.couponCreateDeepLink)

        val deepLinkUri = Uri.parse(deepLinkPattern)
        val navRequest = NavDeepLinkRequest.Builder.fromUri(deepLinkUri).build()
        this.navigate(navRequest, navOptions { restoreState = true })
        true
      } else {
        false
      }
    }

    // The juristic form reuses the individual forms' deep link and toggle but appends no section
    // parameter.
    AppRoute.MYPAYMENT_VERIFICATION_FORM_JURISTIC -> {
      val toggles = activity?.get<FeatureToggleSource>()
      if (toggles?.isEnabled(
          ToggleableFeature.RevampOnboarding, checkInternalServerConfig = false) == true) {
        val deepLinkPattern =
            context.getString(StyleIds.paymentVerificationFormDeepLink)
        val deepLinkUri = Uri.parse(deepLinkPattern)
        val navRequest = NavDeepLinkRequest.Builder.fromUri(deepLinkUri).build()
        this.navigate(navRequest)
        true
      } else {
        false
      }
    }

    // The OTP screen sits behind the same RevampOnboarding toggle as the verification forms.
    AppRoute.MYPAYMENT_VERIFICATION_OTP -> {
      val toggles = activity?.get<FeatureToggleSource>()
      if (toggles?.isEnabled(
          ToggleableFeature.RevampOnboarding, checkInternalServerConfig = false) == true) {
        val deepLinkPattern =
            context.getString(StyleIds.paymentVerificationOtpDeepLink)
        val deepLinkUri = Uri.parse(deepLinkPattern)
        val navRequest = NavDeepLinkRequest.Builder.fromUri(deepLinkUri).build()
        this.navigate(navRequest)
        true
      } else {
        false
      }
    }

    // UNKNOWN never navigates.
    AppRoute.UNKNOWN -> false
  }
}

/** The route navigation above, as an object's call with the controller named. */
object DestinationNavigator {
  /**
   * Calls the NavController extension above with navController as the receiver, so both overloads
   * return its result unchanged.
   */
  fun navigateToDestination(navController: NavController, activity: Activity?, route: AppRoute): Boolean =
      navController.navigateToDestination(activity, route)

  /** The same, as the notification detail page names the activity ([source]) and the route ([destinations]). */
  fun navigateToDestination(navController: NavController, source: FragmentActivity?, destinations: AppRoute): Boolean =
      navigateToDestination(navController, activity = source, route = destinations)
}
