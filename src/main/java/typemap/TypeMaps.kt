package typemap

import androidx.navigation.NavType
import kotlin.reflect.KType

/** A route's type map from its (type, nav type) pairs (the verification's example document route). */
fun typeMapOf(vararg types: Pair<KType, NavType<*>>): Map<KType, NavType<*>> = mapOf(*types)
