/*
 * Function object that returns the id of any Identifiable it receives.
 */
package shipping.method.ui

import com.linecorp.renvizo.core.model.Identifiable

object IdentifiableIdSelector : (Identifiable<Any>) -> Any {
    override fun invoke(identifiable: Identifiable<Any>): Any = identifiable.id
}
