// Short names of the view binding library (androidx.viewbinding), joined to it.
package e6

/** A generated view binding: `root` is its view. */
typealias a_2 = androidx.viewbinding.ViewBinding
