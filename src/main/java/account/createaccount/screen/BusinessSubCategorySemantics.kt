package account.createaccount.screen

import kotlin.jvm.internal.Lambda
import semantics.SemanticsScope
import semantics.SemanticsSetters

// Tags the business sub-category field and, when set, exposes its value.
internal class BusinessSubCategorySemantics(
    private val value: String?
) : Lambda<Unit>(1), Function1<SemanticsScope, Unit> {
    override fun invoke(scope: SemanticsScope) {
        SemanticsSetters.setTestTag(scope, "CreateOAForm_businessSubCategory_field")
        // With no value, only the test tag is set and no value description is exposed.
        value?.let {
            SemanticsSetters.setValueDescription(scope, it)
        }
    }
}
