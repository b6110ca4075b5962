// Short names of Koin's parameters (org.koin.core.parameter), joined to the library.
package ge0

/** The parameters that a definition is made with. */
typealias a_2 = org.koin.core.parameter.ParametersHolder
