/*
 * Declares a listener contract with two no-argument callback methods.
 */
package app.callback

interface ProductCallback {
  fun onFirst()
  fun onSecond()
}
