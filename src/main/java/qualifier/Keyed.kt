/*
 * Declares a string value that identifies an implementing object.
 */
package qualifier

interface Keyed {
  val value: String
}
