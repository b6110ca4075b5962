/*
 * Tells whether the app runs as a debug build, from the build's generated flag.
 */
package app.environment

import com.linecorp.renvizo.BuildConfig

fun isDebug(): Boolean = BuildConfig.DEBUG
