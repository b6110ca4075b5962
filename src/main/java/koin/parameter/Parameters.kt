/*
 * Builds parameter holders, either empty or from varargs copied into a new mutable list.
 */
package koin.parameter

fun empty(): DefinitionParameters = DefinitionParameters()

fun of(vararg parameters: Any): DefinitionParameters = DefinitionParameters(parameters.toMutableList())
