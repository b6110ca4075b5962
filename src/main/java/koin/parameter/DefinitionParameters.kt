/*
 * Wraps the list it is given without copying it; add appends to it and returns this, so calls
 * chain.
 */
package koin.parameter

import kotlin.reflect.KClass

open class DefinitionParameters(val values: MutableList<Any> = mutableListOf()) {

    companion object {}

    val size: Int
        get() = values.size

    fun add(value: Any): DefinitionParameters {
        values.add(value)
        return this
    }

    /**
     * The cast is unchecked, so a wrong T fails only where the value is used.
     */
    operator fun <T> get(i: Int): T = values[i] as T

    open fun <T> find(clazz: KClass<*>): T? = values.firstOrNull { clazz.isInstance(it) } as T?

    override fun toString(): String = "DefinitionParameters${values.toList()}"
}
