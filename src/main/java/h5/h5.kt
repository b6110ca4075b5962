package h5

// navigation-compose's controller under the decompiled code's short name.

typealias n_2 = androidx.navigation.NavHostController

/** navigation's graph builder under its short name. */
typealias m_2 = androidx.navigation.NavGraphBuilder

/** The builder's provider and its nested-graph destination, under their short names. */
fun m_2.i() = provider

fun m_2.h(graph: m_2) = destination(graph)
