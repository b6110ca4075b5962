// The call form of Koin's bean definition (org.koin.core.definition) that the view model module uses.
package ce0

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind

/** A bean definition whose making lambda takes the scope and the parameters as its two arguments. */
@JvmName("definitionOfScopeAndParameters")
fun <T> a_2(
    scopeQualifier: org.koin.core.qualifier.Qualifier,
    primaryType: kotlin.reflect.KClass<*>,
    qualifier: org.koin.core.qualifier.Qualifier?,
    definition: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> T,
    kind: Kind,
    secondaryTypes: Collection<kotlin.reflect.KClass<*>>,
): BeanDefinition<T> = BeanDefinition(scopeQualifier, primaryType, qualifier, { definition(this, it) }, kind, secondaryTypes.toList())
