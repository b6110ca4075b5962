package h5

// navigation-compose's controller under the decompiled code's short name.

typealias n_2 = androidx.navigation.NavHostController

/** navigation's graph builder under its short name. */
typealias m_2 = androidx.navigation.NavGraphBuilder
