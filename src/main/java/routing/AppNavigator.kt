package routing

/** The navigator that the shipping form's map actions route with: the screen's NavController. */
typealias AppNavigator = androidx.navigation.NavController
