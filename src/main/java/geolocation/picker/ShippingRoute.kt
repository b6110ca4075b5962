/*
 * Defines the destinations of the shipping settings flow as a closed set of route objects. Each
 * object carries a route pattern plus optional argument and deep-link lists that are built on
 * demand. A nav graph can register each object by reading route and calling arguments(context) and
 * deepLinks(context), while callers navigate with the string from that object's route() or
 * buildRoute(...). Patterns keep placeholders such as {id} for registration, so placeholder names,
 * navArgument names and builder query keys must stay in step.
 */
package geolocation.picker

import android.content.Context
import android.net.Uri
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import logging.Logger

/**
 * arguments and deepLinks are functions of Context rather than plain lists, so deep-link URIs can
 * be derived from the context when they are read; both default to an empty list.
 */
sealed class ShippingRoute(
    val route: String,
    val arguments: (Context) -> List<NamedNavArgument> = { emptyList() },
    val deepLinks: (Context) -> List<NavDeepLink> = { emptyList() }
) {
    data object Listing : ShippingRoute(
        route = "settings/shipping",
        deepLinks = { context ->
            listOf(
                navDeepLink {
                    // The listing screen matches the bare deep-link base URI, with no extra path
                    // segment.
                    uriPattern = getDeepLinkBaseUri(context = context).toString()
                }
            )
        }
    ) {
        // Returns the fixed pattern unchanged, since this destination has no placeholders.
        fun route(): String = route
    }

    data object Companies : ShippingRoute(
        route = "settings/shipping/companies"
    ) {
        fun route(): String = route
    }

    data object Map : ShippingRoute(
        route = "settings/shipping/map"
    ) {
        fun route(): String = route
    }

    data object ConfirmDisableCod : ShippingRoute(
        route = "settings/shipping/confirm-disable-cod"
    ) {
        fun route(): String = route
    }

    data object CodByThaiPost : ShippingRoute(
        route = "settings/shipping/cod-by-thai-post"
    ) {
        fun route(): String = route
    }

    data object CustomWeightRange : ShippingRoute(
        route = "settings/shipping/custom-weight-range?form_type={form_type}"
    ) {
        /**
         * Drops the placeholder query and appends form_type only when an action is given. For
         * example, a non-null formType yields "settings/shipping/custom-weight-range?form_type="
         * followed by its trackingValue, while null yields just
         * "settings/shipping/custom-weight-range".
         */
        fun buildRoute(formType: ShippingMethodFormData.FormAction?): String {
            // Uri.parse splits the pattern at "?", so clearQuery below removes
            // "form_type={form_type}" and leaves the path intact.
            val baseUri = Uri.parse(route)
            return baseUri
                .buildUpon()
                .clearQuery()
                .apply {
                    if (formType != null) {
                        appendQueryParameter("form_type", formType.trackingValue)
                    }
                }
                .build()
                .toString()
                .removeSuffix("/")
                .also { Logger.d("Custom weight rate route: $it") }
        }
    }

    data object Create : ShippingRoute(
        route = "settings/shipping/create?on_boarding={on_boarding}&company_code={company_code}",
        arguments = {
            listOf(
                navArgument("on_boarding") {
                    // When on_boarding is missing from the navigated route, the destination
                    // receives false.
                    type = NavType.BoolType
                    defaultValue = false
                },
                navArgument("company_code") {
                    type = NavType.StringType
                    // company_code may be absent, and nullable = true is what permits this null
                    // default on a string argument.
                    defaultValue = null
                    nullable = true
                }
            )
        },
        deepLinks = { context ->
            val baseUri = getDeepLinkBaseUri(context = context)
            listOf(
                navDeepLink {
                    // The deep link repeats the in-app query placeholders under the base URI, so
                    // both entry points fill the same two arguments.
                    uriPattern = Uri
                        .withAppendedPath(baseUri, "create?on_boarding={on_boarding}&company_code={company_code}")
                        .toString()
                }
            )
        }
    ) {
        // Each parameter is appended only when non-null, so the argument defaults apply otherwise.
        // For example, buildRoute(true, "ABC") gives
        // "settings/shipping/create?on_boarding=true&company_code=ABC", and buildRoute() gives
        // "settings/shipping/create", which the destination reads as on_boarding=false and
        // company_code=null. appendQueryParameter percent-encodes values, so a code containing "&"
        // or spaces cannot split the query.
        fun buildRoute(onBoarding: Boolean? = null, companyCode: String? = null): String {
            val baseUri = Uri.parse(route)
            return baseUri
                .buildUpon()
                .clearQuery()
                .apply {
                    if (onBoarding != null) {
                        appendQueryParameter("on_boarding", onBoarding.toString())
                    }
                    if (companyCode != null) {
                        appendQueryParameter("company_code", companyCode)
                    }
                }
                .build()
                .toString()
                .removeSuffix("/")
                .also { Logger.d("Shipping method create form route: $it") }
        }
    }

    data object Edit : ShippingRoute(
        route = "settings/shipping/{id}",
        arguments = {
            listOf(
                navArgument("id") {
                    // No default is set, so the id segment is required to reach this destination.
                    type = NavType.LongType
                }
            )
        },
        deepLinks = { context ->
            val baseUri = getDeepLinkBaseUri(context = context)
            listOf(
                navDeepLink {
                    uriPattern = Uri.withAppendedPath(baseUri, "{id}").toString()
                }
            )
        }
    ) {
        // Plain text substitution is enough here because a Long renders only digits and an
        // optional sign; for example, 42 gives "settings/shipping/42".
        fun buildRoute(shippingMethodId: Long): String {
            return route.replace("{id}", "$shippingMethodId")
        }
    }

    data object ConfirmDelete : ShippingRoute(
        route = "settings/shipping/confirm-delete"
    ) {
        fun route(): String = route
    }

    data object Error : ShippingRoute(
        route = "settings/shipping/error?error_code={error_code}",
        arguments = {
            listOf(
                navArgument("error_code") {
                    // The destination receives null when the route omits error_code.
                    type = NavType.StringType
                    defaultValue = null
                    nullable = true
                }
            )
        }
    ) {
        // Uses the same strip-and-append steps as the other builders: "abc" gives
        // "settings/shipping/error?error_code=abc", and null gives "settings/shipping/error".
        fun buildRoute(errorCode: String?): String {
            return Uri.parse(route)
                .buildUpon()
                .clearQuery()
                .apply {
                    if (errorCode != null) {
                        appendQueryParameter("error_code", errorCode)
                    }
                }
                .build()
                .toString()
                .removeSuffix("/")
                .also { Logger.d("Shipping method error route: $it") }
        }
    }

    data object MyPaymentPending : ShippingRoute(
        route = "settings/shipping/my-payment-pending?source_screen={source_screen}"
    ) {
        /**
         * A null sourceScreen produces the bare path "settings/shipping/my-payment-pending";
         * otherwise the value is appended as an encoded source_screen query parameter.
         */
        fun buildRoute(sourceScreen: String?): String {
            return Uri.parse(route)
                .buildUpon()
                .clearQuery()
                .apply {
                    if (sourceScreen != null) {
                        appendQueryParameter("source_screen", sourceScreen)
                    }
                }
                .build()
                .toString()
                .removeSuffix("/")
                .also { Logger.d("MyPayment pending route: $it") }
        }
    }

    data object MyPaymentRequired : ShippingRoute(
        route = "settings/shipping/my-payment-required?source_screen={source_screen}"
    ) {
        /**
         * Works the same way as the pending builder, with "settings/shipping/my-payment-required"
         * as the path.
         */
        fun buildRoute(sourceScreen: String?): String {
            return Uri.parse(route)
                .buildUpon()
                .clearQuery()
                .apply {
                    if (sourceScreen != null) {
                        appendQueryParameter("source_screen", sourceScreen)
                    }
                }
                .build()
                .toString()
                .removeSuffix("/")
                .also { Logger.d("MyPayment required route: $it") }
        }
    }

    data object EnableAutoTracking : ShippingRoute(
        route = "settings/shipping/enable-auto-tracking"
    ) {
        fun route(): String = route
    }

    data object UpdateShopInfoRequired : ShippingRoute(
        route = "settings/shipping/update-shop-info-required"
    ) {
        fun route(): String = route
    }

    data object LeaveWithoutSave : ShippingRoute(
        route = "settings/shipping/leave-without-save"
    ) {
        fun route(): String = route
    }

    data object CannotEditPickupLocation : ShippingRoute(
        route = "settings/shipping/cannot-edit-pick-up-location"
    ) {
        fun route(): String = route
    }

    companion object
}
