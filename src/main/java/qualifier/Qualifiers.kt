/*
 * named and byName both build a NamedQualifier from the given name.
 */
package qualifier

fun named(name: String): NamedQualifier =
    NamedQualifier(name)

fun byName(name: String): NamedQualifier =
    NamedQualifier(name)
