package navigator

import android.app.Activity
import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import app.route.AppRoute

/**
 * Opens an app route in the shell, as the developer options call it: the route's page in the shop's
 * home (its my-shop deep link with the route's name as the path). False for an unknown route.
 */
fun NavController.navigateToDestination(activity: Activity?, destination: AppRoute): Boolean {
    if (activity == null || destination == AppRoute.UNKNOWN) return false
    val link = activity.getString(com.linecorp.renvizo.R.string.deep_link_my_shop).replace("{path}", destination.routeName.first())
    navigate(NavDeepLinkRequest.Builder.fromUri(Uri.parse(link)).build())
    return true
}

/** The controller the create-account country picker leaves through (navigateUp). */
typealias Navigator = androidx.navigation.NavHostController
