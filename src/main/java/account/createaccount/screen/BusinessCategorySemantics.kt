package account.createaccount.screen

import kotlin.jvm.internal.Lambda
import semantics.SemanticsScope
import semantics.SemanticsSetters

// Tags the business category field and, when set, exposes its value.
internal class BusinessCategorySemantics(
    private val value: String?
) : Lambda<Unit>(1), Function1<SemanticsScope, Unit> {
    override fun invoke(scope: SemanticsScope) {
        SemanticsSetters.setTestTag(scope, "CreateOAForm_businessCategory_field")
        // With no value, no description is set and only the test tag remains.
        value?.let {
            SemanticsSetters.setValueDescription(scope, it)
        }
    }
}
