package navhost

/** navigation-compose's controller of a NavHost, under the name the decompiled pickers call. */
typealias HostNavController = androidx.navigation.NavHostController
