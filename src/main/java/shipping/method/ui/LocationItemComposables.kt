/*
 * Holds the location icon and location text slots as composable lambdas that wrap their drawing
 * objects.
 */
package shipping.method.ui

import androidx.compose.runtime.Composable

object LocationItemComposables {
    val locationIcon: @Composable () -> Unit = { LocationIconLambda() }

    val locationText: @Composable () -> Unit = { LocationTextLambda() }
}
