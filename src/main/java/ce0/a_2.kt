// Short names of Koin's definitions (org.koin.core.definition), joined to the library.
package ce0

/** A bean definition (scope, type, qualifier, how to make it, its kind, its other types). */
typealias a_2<T> = org.koin.core.definition.BeanDefinition<T>

/** The definition's kind: Singleton, Factory or Scoped. */
typealias d_2 = org.koin.core.definition.Kind
