/*
 * Wraps an angle in degrees. radians computes value times π over 180, so 180 gives about 3.1416.
 */
package app.flex

import kotlin.math.PI

data class Degree(val value: Float) {
    val radians: Float
        get() = (value * PI.toFloat() / 180f)
}
