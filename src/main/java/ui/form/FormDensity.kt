/*
 * Lists the two densities a form layout can take: Default or Compact.
 */
package ui.form

public enum class FormDensity {
    Default,
    Compact,
}
