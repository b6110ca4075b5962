/*
 * Identifies a qualifier by the name that TypeNameResolver gives a Kotlin class. Equality, hashing
 * and toString use only that name, so two classes that resolve to the same name compare equal.
 */
package qualifier

import kotlin.reflect.KClass
import typename.TypeNameResolver

internal class TypeQualifier(
  private val type: KClass<*>
) : Keyed {
  override val value: String = TypeNameResolver.resolve(type)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as TypeQualifier
    if (value != other.value) return false
    return true
  }

  override fun hashCode() = value.hashCode()

  override fun toString() = "q:'$value'"
}
