package navhost

/** navigation-compose's controller of a NavHost, under the name that the coupon search's actions take. */
typealias NavigationHost = androidx.navigation.NavHostController
