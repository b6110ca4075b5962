package navigation

import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink

typealias NamedNavArgument = androidx.navigation.NamedNavArgument

/** The screens' nav controller, as the shipping form's popup actions take it. */
typealias AppNavController = androidx.navigation.NavHostController

/** The shipping settings' nav controller, as the update-address popup and the COD info sheet take it. */
typealias ShippingMethodNavigator = AppNavController

/** Navigation's deep-link builder (navDeepLink) under the short names that the shop info editor's routes call. */
object ChatViewModel {
    class DeepLinkBuilder {
        internal var uriPattern: String? = null

        /** The link's URI pattern. */
        fun b(uriPattern: String) {
            this.uriPattern = uriPattern
        }
    }

    fun buildDeepLink(block: DeepLinkBuilder.() -> Unit): NavDeepLink {
        val builder = DeepLinkBuilder().apply(block)
        return navDeepLink { uriPattern = builder.uriPattern }
    }
}
