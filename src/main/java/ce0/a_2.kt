// Short names of Koin's definitions (org.koin.core.definition), joined to the library.
package ce0

/** A bean definition (scope, type, qualifier, how to make it, its kind, its other types). */
typealias a_2<T> = org.koin.core.definition.BeanDefinition<T>

/** The definition's kind: Singleton, Factory or Scoped. */
typealias d_2 = org.koin.core.definition.Kind

/** A bean definition whose making lambda takes the scope and the parameters as its two arguments. */
@JvmName("definitionOfScopeAndParameters")
fun <T> a_2(
    scopeQualifier: org.koin.core.qualifier.Qualifier,
    primaryType: kotlin.reflect.KClass<*>,
    qualifier: org.koin.core.qualifier.Qualifier?,
    definition: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> T,
    kind: d_2,
    secondaryTypes: Collection<kotlin.reflect.KClass<*>>,
): a_2<T> = a_2(scopeQualifier, primaryType, qualifier, { definition(this, it) }, kind, secondaryTypes.toList())
