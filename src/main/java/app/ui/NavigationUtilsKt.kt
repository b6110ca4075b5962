/*
 * Navigation helpers: a NavType map that carries ChannelId arguments through a Bundle as plain
 * strings, lookups over the graphs enclosing a back-stack entry, and a back-stack route check that
 * turns a thrown lookup failure into null.
 */
package app.ui

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavType
import app.account.isNotBlank
import com.linecorp.renvizo.core.model.account.ChannelId
import kotlinx.collections.immutable.persistentMapOf
import kotlin.reflect.KClass

private val navTypes: Map<KClass<*>, NavType<*>> by lazy {
    persistentMapOf(
        ChannelId::class to object : NavType<ChannelId>(isNullableAllowed = true) {
            override fun get(bundle: Bundle, key: String): ChannelId? {
                // A missing key reads as an empty string, and a ChannelId for which isNotBlank is
                // false reads as a null argument.
                return ChannelId(bundle.getString(key, "")).takeIf { it.isNotBlank() }
            }

            override fun parseValue(value: String): ChannelId {
                return ChannelId(value)
            }

            override fun put(bundle: Bundle, key: String, value: ChannelId) {
                bundle.putString(key, value.value)
            }
        }
    )
}

/**
 * Matches only the routes of the enclosing graphs, not the entry's own destination.
 */
fun NavBackStackEntry?.hasRouteInGraph(route: String) = getAllDestinations().any { it.route == route }

fun NavBackStackEntry?.getAllDestinations(): List<NavGraph> {
    fun flattenGraph(navGraph: NavGraph?): Array<NavGraph> {
        return if (navGraph == null) {
            emptyArray()
        } else {
            // Follows parent links to the root, so the list runs from the entry's own graph
            // outward, and a null entry gives an empty list.
            arrayOf(navGraph, *flattenGraph(navGraph.parent))
        }
    }

    return this?.destination?.parent.let { flattenGraph(it).toList() }
}

fun NavController.hasDestination(route: String) = findDestination(route) != null

fun NavController.findDestination(route: String) = try {
    // Searches the back stack only, so a route that is in the graph but not on the stack also
    // yields null.
    getBackStackEntry(route)
} catch (e: Exception) {
    null
}

val navType: Map<KClass<*>, NavType<*>> get() = navTypes

/** The same check in the static form that the coupon detail's status effect calls. */
@JvmName("hasDestinationOf")
fun hasDestination(navController: NavController, route: String) = navController.hasDestination(route)
