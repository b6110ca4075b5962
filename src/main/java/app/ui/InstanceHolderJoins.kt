package app.ui

/**
 * The national id's delimiter transformation (1-2345-67890-12-3) under the names of its lazy holder: InstanceHolder.kt
 * makes it with `SizeValue.create()`, and the payment summaries read it as `InstanceHolder.instance`.
 */
typealias SizeValue = DelimiterVisualTransformation

fun DelimiterVisualTransformation.Companion.create(): DelimiterVisualTransformation = instance

object InstanceHolder {
    val instance: DelimiterVisualTransformation get() = getInstance()
}
