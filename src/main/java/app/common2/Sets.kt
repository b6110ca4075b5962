/*
 * Tests whether two sets differ in membership, for example {1,2} against {2,3} gives true.
 */
package app.common2

infix fun <T> Set<T>.hasSymmetricDifference(other: Set<T>): Boolean {
  val onlyInThis = this.toMutableSet().apply {
    removeAll(other)
  }
  val onlyInOther = other.toMutableSet().apply {
    removeAll(this@hasSymmetricDifference)
  }
  return onlyInThis.isNotEmpty() || onlyInOther.isNotEmpty()
}
