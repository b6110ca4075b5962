// Short names of Koin's instance factories (org.koin.core.instance), joined to the library.
package de0

/** The factory that makes a new instance of a definition on each request. */
typealias a_2<T> = org.koin.core.instance.FactoryInstanceFactory<T>
