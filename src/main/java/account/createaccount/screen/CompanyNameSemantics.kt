/*
 * Sets only the test tag on the company name field's semantics; unlike the selector field
 * semantics, no value description is set.
 */
package account.createaccount.screen

import kotlin.jvm.internal.Lambda
import semantics.SemanticsScope
import semantics.SemanticsSetters

// Tags the company name field.
internal object CompanyNameSemantics : Lambda<Unit>(1), Function1<SemanticsScope, Unit> {
    override fun invoke(scope: SemanticsScope) {
        SemanticsSetters.setTestTag(scope, "CreateOAForm_companyName_field")
    }
}
